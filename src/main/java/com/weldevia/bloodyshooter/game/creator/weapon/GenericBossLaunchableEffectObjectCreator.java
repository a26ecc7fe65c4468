/*
 * Builds BoomEffect objects from models and sizes that subclasses assign in their own
 * constructors. Both fields stay null otherwise, so a subclass must set them before createObject
 * runs. Each call makes a fresh set of particles from the same models and wraps them, with the
 * stored BoomEffectData, in a new BoomEffect.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromModel;
import com.weldevia.graph.Model;
import com.weldevia.util.ObjectCreator;

public class GenericBossLaunchableEffectObjectCreator implements ObjectCreator{
	
	private GameGOD gameGOD = null;
	protected Model[] models = null;
	protected int[] sizes = null; 
	private BoomEffectData boomEffectData = null;
	
	public GenericBossLaunchableEffectObjectCreator(GameGOD gameGOD){
		this.gameGOD = gameGOD;
		boomEffectData = new BoomEffectData(0.002f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0.0f, 0.72f);
	}
	
	/**
	 * Lets a subclass supply its own BoomEffectData in place of the default set by the other
	 * constructor.
	 */
	public GenericBossLaunchableEffectObjectCreator(GameGOD gameGOD, BoomEffectData boomEffectData){
		this.gameGOD = gameGOD;
		this.boomEffectData = boomEffectData;
	}
	
	public Object createObject(){
		Particle[] particles = ParticleFromModel.createParticles(models, sizes);
		
		BoomEffect boomEffect = new BoomEffect(gameGOD, particles, 2000, 1000, boomEffectData);
		return boomEffect;
	}

}
