/*
 * Builds Bullet objects on demand. The constructor stores the game, pool, effect and sound
 * references and builds a single Model from the texture. Every createObject call wraps that Model
 * in a new RenderableObject and passes it, with the stored references, to a new Bullet.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.object.weapon.Bullet;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class BulletObjectCreator implements ObjectCreator{
	
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	private Model model = null;
	
	public BulletObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		ModelCreator modelCreator = new ModelCreator(0.3f,0.3f,texture,8,8,0.125f,0.0625f,0.0625f,0.0625f, new float[]{0.5f,0.5f,0.0f}, null);
		// Built once here, so createObject does no model setup, and all bullets from this creator
		// get the same Model reference.
		model = modelCreator.createNewModel(21,false);
	}
	
	public Object createObject(){
		RenderableObject renderableObject = new RenderableObject(model);
		Bullet bullet = new Bullet(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		return bullet;
	}

}
