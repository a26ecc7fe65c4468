/*
 * Builds progress bars drawn from two layered models, a background and a progress layer. The
 * constructor makes both from the same texture, size and block counts. The progress layer's
 * texture origin is shifted by one translation block, and it is drawn with a small position
 * offset. Each createObject call wraps the shared models and offsets in a new MultiModel and
 * RenderableObject. It then hands that object, with the stored pool factory, effect and sound
 * managers, to a new ProgressBar.
 */
package com.weldevia.bloodyshooter.game.creator;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.MultiModel;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.item.ProgressBar;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class ProgressBarObjectCreator implements ObjectCreator
{
	private GameGOD gameGOD=null;
	private ObjectPoolFactory objectPoolFactory=null;
	private EffectManager effectManager=null;
	private SoundManager soundManager=null;
	private Model[] models=null;
	/**
	 * One x, y, z triple per model, indexed like models. Row 0 stays all zeros by Java default, so
	 * only models[1] is shifted.
	 */
	private float [][] modelsOffsets=null;
	
	//Konstruktor obiektu
	public ProgressBarObjectCreator(GameGOD gameGOD,
			Texture texture,
			ObjectPoolFactory objectPoolFactory,
			EffectManager effectManager,
			SoundManager soundManager)
	{
		this.gameGOD=gameGOD;
		this.objectPoolFactory=objectPoolFactory;
		this.effectManager=effectManager;
		this.soundManager=soundManager;
		
		float width=1.05f;
		// ncg uses 0.5 on x and 0.0 on y, so the offset differs from the centred 0.5, 0.5 used by
		// the effect creators.
		float height=0.35f;
		//Znormalizowane przesunięcie modelu
		float ncg[]={0.5f,0.0f,0.0f};
		int verticalBlocksCount=8;
		int horizontalBlocksCount=2;
		
		float downLeftTextureCoordinateX=0.104166666666667f;
		float downLeftTextureCoordinateY=0.083333333333333f;
		float lengthTextureCoordinateX=0.3125f;
		float lengthTextureCoordinateY=0.375f;
		//Globalne przycięcie tekstury
		float []gtc=new float[4];
		gtc[0]=0.0f;
		gtc[1]=0.25f;
		gtc[2]=0.0f;
		gtc[3]=0.0f;
		
		ModelCreator modelCreatorBackground=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			gtc,
	 			downLeftTextureCoordinateX,downLeftTextureCoordinateY,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,null);
		
		// 1/64.0f is 0.015625, used both as a texture coordinate shift and, scaled by the bar
		// size, as a position offset.
		float translationBlock=1/64.0f;
		
		// Identical to the background creator except the texture origin, which moves by 0.015625
		// on both axes.
		ModelCreator modelCreatorProgress=new ModelCreator(width, height,
				texture, verticalBlocksCount,horizontalBlocksCount,
	 			gtc,
	 			downLeftTextureCoordinateX+translationBlock,downLeftTextureCoordinateY+translationBlock,
				lengthTextureCoordinateX,lengthTextureCoordinateY,
				ncg,null);
		
		this.models=new Model[2];
		
		// The order matters: modelsOffsets[1] applies to models[1], so swapping these would move
		// the background instead of the progress layer.
		this.models[0]=modelCreatorBackground.createNewModel(13,false);
		this.models[1]=modelCreatorProgress.createNewModel(15,false);
		
		this.modelsOffsets=new float [2][3];
		
		// With width 1.05 and height 0.35 the progress layer shifts by 0.015625*1.05 = 0.01640625
		// on x and by -0.015625*0.35 = -0.00546875 on y.
		this.modelsOffsets[1][0]=translationBlock*width;
		this.modelsOffsets[1][1]=-translationBlock*height;
	}
	
	@Override
	public Object createObject()
	{
		// A new MultiModel is made per call, but every bar gets the same models and modelsOffsets
		// arrays.
		RenderableObject rvRO=new RenderableObject(new MultiModel(this.models,this.modelsOffsets));
		
		ProgressBar rv=new ProgressBar(gameGOD, rvRO,
				this.objectPoolFactory,
				this.effectManager,
				this.soundManager);
		
		return rv;
	}
}
