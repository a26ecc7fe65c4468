/*
 * Builds white blood burst effects the same way as the blood creator. One texture region becomes a
 * single particle model in the constructor. Each createObject call then makes particleCount
 * particles from it and wraps them in a new BoomEffect. The models, sizes and BoomEffectData given
 * at construction are shared by every effect returned.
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

//Klasa tworzy obiekt BoomEffect czyli wybuch białej krwi
public final class BloodWhiteEffectObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	/**
	 * A one-element array, so ParticleFromModel receives one model, paired with the single count
	 * in sizes.
	 */
	private Model[] models=null;
	private int[] sizes=null;
	private BoomEffectData boomEffectData=null;
	
	//Konstruktor obiektu
	public BloodWhiteEffectObjectCreator(GameGOD gameGOD,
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
		
		// Only these four texture values differ from BloodEffectObjectCreator, so the two creators
		// sample different parts of the same kind of texture. Size, block counts and centred
		// offset are identical.
		float downLeftTextureCoordinateX=0.1875f;
		float downLeftTextureCoordinateY=0.3125f;
		float lengthTextureCoordinateX=0.0625f;
		float lengthTextureCoordinateY=0.8125f;
		//Znormalizowany środek ciężkości domyślny
		float []gtc=null;
		
		ModelCreator modelCreator=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			downLeftTextureCoordinateX,downLeftTextureCoordinateY,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,gtc);
		
		this.models=new Model[1];
		
		this.models[0]=modelCreator.createNewModel(7,false);
		
		this.sizes=new int[1];
		// The count comes from the constructor argument and is not validated here.
		this.sizes[0]=particleCount;
	}
	
	@Override
	public Object createObject()
	{
		// Each call makes a fresh particle set, so two effects from this creator never share
		// Particle objects.
		Particle[] particles=ParticleFromModel.createParticles(this.models, this.sizes);
		
		BoomEffect rv=new BoomEffect(this.gameGOD,particles,2000,1000,
				this.boomEffectData);
		
		return rv;
	}
}
