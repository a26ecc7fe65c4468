/*
 * Builds gleam effects of 16 small particles. The constructor fixes the BoomEffectData values and
 * prepares one 0.2 by 0.2 model from the texture. Each createObject call makes 16 particles from
 * that model and wraps them in a new BoomEffect with the integer arguments 800 and 500. The model
 * and data are reused for every effect.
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

public final class GleamEffectObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	private Model[] models=null;
	private int[] sizes=null;
	private BoomEffectData boomEffectData=null;
	
	//Konstruktor obiektu
	public GleamEffectObjectCreator(GameGOD gameGOD,
			Texture texture)
	{
		this.gameGOD=gameGOD;
		
		// Values are fixed here rather than passed in, so every gleam shares one BoomEffectData
		// instance. This six-argument form matches the first six values of the splinter creator
		// except 0.0035 against 0.003.
		this.boomEffectData=new BoomEffectData(0.0009f, 0.0035f,
				45, 135, 45, 90);
		
		// Smaller quad than the 0.3 used by the blood and splinter creators.
		float width=0.2f;
		float height=0.2f;
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.5f,0.0f};
		int verticalBlocksCount=8;
		int horizontalBlocksCount=8;
		
		// Same texture rectangle as SplinterEffectObjectCreator, so both effects draw from the
		// same region.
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
		// The count is fixed at 16, unlike the blood creators where the caller chooses it.
		this.sizes[0]=16;
	}
	
	@Override
	public Object createObject()
	{
		Particle[] particles=ParticleFromModel.createParticles(this.models, this.sizes);
		
		BoomEffect rv=new BoomEffect(this.gameGOD,particles,800,500,
				this.boomEffectData);
		
		return rv;
	}
}
