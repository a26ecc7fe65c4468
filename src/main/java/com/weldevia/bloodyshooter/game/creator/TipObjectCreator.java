/*
 * Builds Tip objects that share one model. The constructor prepares a single textured model with a
 * crop array and a bottom-centred offset. Each createObject call wraps that model in a new
 * RenderableObject. It passes it, with the stored GameGOD, pool factory, effect manager and sound
 * manager, to a new Tip.
 */
package com.weldevia.bloodyshooter.game.creator;

import com.weldevia.bloodyshooter.game.object.Tip;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class TipObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	private ObjectPoolFactory objectPoolFactory=null;
	private EffectManager effectManager=null;
	private SoundManager soundManager=null;
	/**
	 * A single model rather than an array, because a tip has only one layer.
	 */
	private Model model=null;
	
	//Konstruktor obiektu
	public TipObjectCreator(GameGOD gameGOD,
			Texture texture,
			ObjectPoolFactory objectPoolFactory,
			EffectManager effectManager,
			SoundManager soundManager)
	{
		this.gameGOD=gameGOD;
		this.objectPoolFactory=objectPoolFactory;
		this.effectManager=effectManager;
		this.soundManager=soundManager;
		
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.0f,0.0f};
		int verticalBlocksCount=2;
		int horizontalBlocksCount=1;
		//Globalne przycięcie tekstury
		float []gtc=new float[4];
		gtc[0]=0.0f;
		// Same crop values as ProgressBarObjectCreator's gtc.
		gtc[1]=0.25f;
		gtc[2]=0.0f;
		gtc[3]=0.0f;
		
		float downLeftTextureCoordinateX=0.104166666666667f;
		float downLeftTextureCoordinateY=0.0f;
		float lengthTextureCoordinateX=0.104166666666667f;
		float lengthTextureCoordinateY=0.125f;
		
		float width=0.8f;
		// Keeps a 6 to 4 width to height ratio: 0.8*4/6 is about 0.5333.
		float height=width*4/6;
		
		ModelCreator modelCreator=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			gtc,
	 			downLeftTextureCoordinateX,downLeftTextureCoordinateY,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,null);
		
		// Built once, so every Tip from this creator renders the same model.
		this.model=modelCreator.createNewModel(1,false);
	}

	@Override
	public Object createObject() 
	{
		// Each Tip gets its own RenderableObject wrapping the shared model.
		RenderableObject rvRO=new RenderableObject(this.model);
		
		Tip rv=new Tip(gameGOD, rvRO,
				this.objectPoolFactory,
				this.effectManager,
				this.soundManager);
		
		return rv;
	}
}
