/*
 * Builds blood burst effects from one particle model. The model is cut from a region of the given
 * texture once, in the constructor. Each createObject call turns that model into particleCount new
 * particles and wraps them in a fresh BoomEffect. The model array, the count array and the
 * BoomEffectData reference are stored once and passed unchanged to every effect this creator
 * returns.
 */
package com.weldevia.bloodyshooter.game.creator;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromModel;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.util.ObjectCreator;

//Klasa tworzy obiekt BoomEffect czyli wybuch krwi
public final class BloodEffectObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	/**
	 * Holds exactly one model, and sizes runs parallel to it, so sizes[0] is the number of
	 * particles made from models[0].
	 */
	private Model[] models=null;
	private int[] sizes=null;
	private BoomEffectData boomEffectData=null;
	
	//Konstruktor obiektu
	public BloodEffectObjectCreator(GameGOD gameGOD,
			Texture texture, BoomEffectData boomEffectData, int particleCount)
	{
		this.gameGOD=gameGOD;
		this.boomEffectData=boomEffectData;
		
		float width=0.3f;
		float height=0.3f;
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.5f,0.0f};
		int verticalBlocksCount=8;
		int horizontalBlocksCount=8;
		
		float downLeftTextureCoordinateX=0.25f;
		float downLeftTextureCoordinateY=0.25f;
		float lengthTextureCoordinateX=0.8125f;
		float lengthTextureCoordinateY=0.0625f;
		//Znormalizowany środek ciężkości domyślny
		float []gtc=null;
		
		// gtc is null here, so this is the ModelCreator constructor without a texture crop array
		// before the texture coordinates.
		ModelCreator modelCreator=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			downLeftTextureCoordinateX,downLeftTextureCoordinateY,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,gtc);
		
		this.models=new Model[1];
		
		this.models[0]=modelCreator.createNewModel(7,false);
		
		this.sizes=new int[1];
		// particleCount is stored without any check, so the caller's value sets the particle count
		// of every effect this creator makes.
		this.sizes[0]=particleCount;
	}
	
	@Override
	public Object createObject()
	{
		// New particles are built on each call, while the model they come from is reused.
		Particle[] particles=ParticleFromModel.createParticles(this.models, this.sizes);
		
		BoomEffect rv=new BoomEffect(this.gameGOD,particles,2000,1000,
				this.boomEffectData);
		
		return rv;
	}
}
