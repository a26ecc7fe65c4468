/*
 * Builds BossTNT objects, each with a progress bar. The constructor stores the game, pool, effect
 * and sound references and a ProgressBarObjectCreator, and builds one Model from the texture. Each
 * createObject call wraps that Model in a new RenderableObject and creates the BossTNT. It then
 * attaches a progress bar through the stored creator before returning the object.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.weapon.BossTNT;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class BossTNTObjectCreator implements ObjectCreator{
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	/**
	 * Supplied by the caller and used on every createObject call rather than built here.
	 */
	private ProgressBarObjectCreator progressBarObjectCreator = null;
	private Model model = null;
	
	public BossTNTObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, ProgressBarObjectCreator progressBarObjectCreator){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		this.progressBarObjectCreator = progressBarObjectCreator;
		ModelCreator modelCreator = new ModelCreator(0.6f,0.6f, texture, 4, 4, 0.21875f, 0.1875f, -0.4375f, 0.5625f,new float[]{0.5f, 0.0f,0.0f}, null);
		model = modelCreator.createNewModel(7,false);
	}
	
	public Object createObject(){
		RenderableObject renderableObject = new RenderableObject(model);
		BossTNT bossTNT = new BossTNT(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		// The bar can be attached only once the BossTNT exists. A new float array is allocated on
		// each call, so no two instances share it.
		bossTNT.createProgressBar(progressBarObjectCreator, new float[]{0.0f, 0.55f, 0.0f}, 0.6f);
		return bossTNT;
	}
}
