/*
 * Keeps a registry that maps effect names to object pools of Effect instances. createEffect builds
 * a pool through the factory from the given class, size and creator. playEffect takes one instance
 * from the named pool and starts it. An unknown name, or a pool that returns null, makes
 * playEffect do nothing, and the passed EffectData is then not released by it.
 */
package com.weldevia.game.effect;

import com.weldevia.debug.Debug;
import com.weldevia.game.GamePlane;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

import java.util.HashMap;

public final class EffectManager {
	private static final Debug debug = Debug.getInstance("EffectManager");
	private ObjectPoolFactory objectPoolFactory = null;
	private HashMap<String, ObjectPool> effectPools = new HashMap<String, ObjectPool>();
	
	public EffectManager(ObjectPoolFactory objectPoolFactory) {
		this.objectPoolFactory = objectPoolFactory;
	}
	
	public void createEffect(String name, Class<? extends Effect> classType, int size, ObjectCreator objectCreator) {
		// check if effect not being created, otherwise broken
		if (debug.isDbgAssert()) {
			debug.doAssert(!effectPools.containsKey(name), "try to create effect alredy created -> name = " + name);
		}
		
		ObjectPool objectPool = this.objectPoolFactory.createObjectPool(classType, size, objectCreator, true);
		// With the debug assert off, put replaces any pool already stored under the same name.
		effectPools.put(name, objectPool);
	}
	
	public void playEffect(String name, GamePlane gamePlane, EffectData effectData) {
		ObjectPool objectPool = effectPools.get(name);
		if (objectPool != null) {
			// The cast relies on createEffect having built this pool for an Effect subclass.
			Effect effect = (Effect)objectPool.get();
			if (effect != null) {
				effect.play(gamePlane, effectData);
			}
		}
	}
}
