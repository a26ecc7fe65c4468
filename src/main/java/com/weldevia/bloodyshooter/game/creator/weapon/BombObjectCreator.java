/*
 * Builds Bomb objects on demand through the ObjectCreator interface. The constructor turns one
 * ModelCreator over the texture into two animation creators. Each createObject call asks both
 * creators for a new animation and wraps the two, with their names, in a new RenderableObject. It
 * then hands that object, along with the stored game, pool, effect and sound references, to a new
 * Bomb.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.bloodyshooter.game.object.weapon.Bomb;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Animation;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.AnimationCreator;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

public final class BombObjectCreator implements ObjectCreator{
	
	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private EffectManager effectManager = null;
	private SoundManager soundManager = null;
	private AnimationCreator animationRightFire = null;
	private AnimationCreator animationLeftFire = null;
	private String[] animationNames = null;
	
	public BombObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager){
		this.gameGOD = gameGOD;
		this.objectPoolFactory = objectPoolFactory;
		this.effectManager = effectManager;
		this.soundManager = soundManager;
		ModelCreator modelCreator = new ModelCreator(0.5f,0.5f,texture,8,8,0.0f,0.0f,0.0f,0.0625f, null, null);
		// The right and left creators get identical frame lists and timings and differ only in the
		// final boolean argument.
		animationRightFire = new AnimationCreator(modelCreator, new int[]{33,34,35,36}, new long[]{60,60,60,60}, 2, true);
		animationLeftFire = new AnimationCreator(modelCreator, new int[]{33,34,35,36}, new long[]{60,60,60,60}, 2, false);
		animationNames = new String[]{"rightFire","leftFire"};
	}
	
	public Object createObject(){
		ArrayList<Animation> animations = new ArrayList<Animation>();
		animations.add(animationRightFire.createNewAnimation());
		animations.add(animationLeftFire.createNewAnimation());
		// Animations are matched to names by position: index 0 is "rightFire" and index 1 is
		// "leftFire". Changing the add order or the names array alone would mislabel them.
		RenderableObject renderableObject = new RenderableObject(animations, animationNames);
		Bomb bomb = new Bomb(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		return bomb;
	}

}
