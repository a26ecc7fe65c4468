/*
 * Builds BulletPlasmaGun objects on demand. Construction stores the game, pool, effect and sound
 * references and derives one Model from the texture. Each createObject call wraps that Model in a
 * fresh RenderableObject and hands it, with the stored references, to a new BulletPlasmaGun.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.object.weapon.BulletPlasmaGun;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class BulletPlasmaGunObjectCreator implements ObjectCreator{
	
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	private Model model = null;
	
	public BulletPlasmaGunObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		// The surrounding arguments match BulletObjectCreator's, but the four floats after the
		// grid size are all equal here.
		ModelCreator modelCreator = new ModelCreator(0.3f,0.3f,texture,8,8,0.3125f,0.3125f,0.3125f,0.3125f, new float[]{0.5f,0.5f,0.0f}, null);
		model = modelCreator.createNewModel(14,false);
	}
	
	public Object createObject(){
		RenderableObject renderableObject = new RenderableObject(model);
		BulletPlasmaGun bulletPlasmaGun = new BulletPlasmaGun(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		return bulletPlasmaGun;
	}		
}
