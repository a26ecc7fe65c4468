package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.object.weapon.Pointer;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Creates Pointer objects, one new instance per call.
 */
public final class PointerObjectCreator implements ObjectCreator{
	
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	private Model model = null;
	
	public PointerObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		ModelCreator modelCreator = new ModelCreator(0.25f,0.25f,texture,8,8,0.125f,0.125f,0.125f,0.125f, new float[]{0.5f,0.5f,0.0f}, null);
		// The model is built once and shared by every Pointer's RenderableObject.
		model = modelCreator.createNewModel(13,false);
	}
	
	/**
	 * Only the RenderableObject and the Pointer are new per call. The pool factory and managers
	 * are shared across all of them.
	 */
	public Object createObject(){
		RenderableObject renderableObject = new RenderableObject(model);
		Pointer pointer = new Pointer(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		return pointer;
	}
}
