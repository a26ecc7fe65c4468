/*
 * Builds BossGrenade objects on demand. The constructor keeps the game, pool, effect and sound
 * references and builds one Model from the texture. Each createObject call wraps that Model in a
 * new RenderableObject and passes it, with the stored references, to a new BossGrenade.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.object.weapon.BossGrenade;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public class BossGrenadeObjectCreator implements ObjectCreator{
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	private Model model = null;
	
	public BossGrenadeObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		// The ModelCreator is only needed to produce the model and is not kept after the
		// constructor returns.
		ModelCreator modelCreator = new ModelCreator(0.6f,0.6f, texture, 4, 4, 0.65625f, -0.34375f, 0.0625f, 0.15625f,new float[]{0.5f, 0.2f,0.0f}, null);
		model = modelCreator.createNewModel(14,false);
	}
	
	public Object createObject(){
		// No per-object model is built, so every grenade from this creator is handed the same
		// Model reference.
		RenderableObject renderableObject = new RenderableObject(model);
		BossGrenade bossGrenade = new BossGrenade(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		return bossGrenade;
	}
	
}
