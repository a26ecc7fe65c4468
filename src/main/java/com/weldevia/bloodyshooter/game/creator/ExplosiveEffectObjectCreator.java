/*
 * Builds explosion effects made of a single large particle. The constructor sets up a 2.0 by 2.0
 * model split into 2 by 2 blocks and a BoomEffectData built with its no-argument constructor. Each
 * createObject call makes one particle from that model and wraps it in a new BoomEffect. The model
 * and data are shared by every effect it returns.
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

public final class ExplosiveEffectObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	private Model[] models=null;
	private int[] sizes=null;
	private BoomEffectData boomEffectData=null;
	
	//Konstruktor obiektu
	public ExplosiveEffectObjectCreator(GameGOD gameGOD,
			Texture texture)
	{
		this.gameGOD=gameGOD;
		// The no-argument constructor is used, so the values are whatever BoomEffectData sets by
		// default, unlike the gleam and splinter creators that pass explicit values.
		this.boomEffectData=new BoomEffectData();
		
		// Far larger than the 0.3 by 0.3 quads of the blood creators, with only 2 by 2 blocks.
		float width=2.0f;
		float height=2.0f;
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.5f,0.0f};
		int verticalBlocksCount=2;
		int horizontalBlocksCount=2;
		
		float downLeftTextureCoordinateX=0.28125f;
		float downLeftTextureCoordinateY=0.0625f;
		float lengthTextureCoordinateX=0.015625f;
		float lengthTextureCoordinateY=0.3125f;
		//Znormalizowany środek ciężkości domyślny
		float []gtc=null;
		
		ModelCreator modelCreator=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			downLeftTextureCoordinateX,downLeftTextureCoordinateY,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,gtc);
		
		this.models=new Model[1];
		
		this.models[0]=modelCreator.createNewModel(4,false);
		
		this.sizes=new int[1];
		// Fixed at one particle per effect, with no constructor parameter to change it.
		this.sizes[0]=1;
	}
	
	@Override
	public Object createObject()
	{
		Particle[] particles=ParticleFromModel.createParticles(this.models, this.sizes);
		
		// Both integer arguments are 350 here, against 2000 and 1000 in the blood creators.
		BoomEffect rv=new BoomEffect(this.gameGOD,particles,350,350,
				this.boomEffectData);
		
		return rv;
	}
}
