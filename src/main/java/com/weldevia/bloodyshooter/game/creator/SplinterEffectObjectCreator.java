/*
 * Builds splinter effects of 16 particles. The constructor fixes a ten-value BoomEffectData and
 * prepares one 0.3 by 0.3 model from the same texture region the gleam creator uses. Each
 * createObject call makes 16 particles from that model and wraps them in a new BoomEffect with the
 * integer arguments 1200 and 600. Every effect shares the model and data.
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

public final class SplinterEffectObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	private Model[] models=null;
	private int[] sizes=null;
	private BoomEffectData boomEffectData=null;
	
	//Konstruktor obiektu
	public SplinterEffectObjectCreator(GameGOD gameGOD,
			Texture texture)
	{
		this.gameGOD=gameGOD;
		
		// The ten-argument form adds four values after the six that the gleam creator passes. The
		// first six match the gleam values except 0.003 against 0.0035.
		this.boomEffectData=new BoomEffectData(0.0009f, 0.003f,
				45, 135, 45, 90,
				-0.000001f, 0.5f, 0.0f, 0.72f);
		
		float width=0.3f;
		float height=0.3f;
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.5f,0.0f};
		int verticalBlocksCount=8;
		int horizontalBlocksCount=8;
		
		// Same texture rectangle, 8 by 8 blocks and centred offset as GleamEffectObjectCreator.
		// The differences are the quad size, the data and the integer arguments to BoomEffect.
		float downLeftTextureCoordinateX=0.1875f;
		float downLeftTextureCoordinateY=0.1875f;
		float lengthTextureCoordinateX=0.4375f;
		float lengthTextureCoordinateY=0.4375f;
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
		// Fixed at 16 particles, with no constructor parameter to change it.
		this.sizes[0]=16;
	}
	
	@Override
	public Object createObject()
	{
		Particle[] particles=ParticleFromModel.createParticles(this.models, this.sizes);
		
		BoomEffect rv=new BoomEffect(this.gameGOD,particles,1200,600,
				this.boomEffectData);
		
		return rv;
	}
}
