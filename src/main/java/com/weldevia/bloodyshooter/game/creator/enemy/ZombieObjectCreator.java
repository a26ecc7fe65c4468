/*
 * Builds Zombie enemies. The constructor prepares three ModelCreator setups from the shared enemy
 * texture, one each for move, taunt and killed. From them it builds six AnimationCreator
 * templates, a right and a left version of each. createObject turns those templates into fresh
 * Animation instances for every new Zombie, so the constructor must finish before createObject
 * reads the templates, names and offsets it stores. Each created Zombie then gets its progress bar
 * through the inherited initProgressBar.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Animation;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.AnimationCreator;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

/**
 * Creador de objetos de tipo {@link Zombie}.
 * 
 */
public final class ZombieObjectCreator extends GenericEnemyObjectCreator {

	/**
	 * Templates built once in the constructor. Each Right/Left pair shares its frames and model
	 * setup and differs only in the final boolean passed to AnimationCreator: false for right,
	 * true for left.
	 */
	private AnimationCreator animationRightMove = null;
	private AnimationCreator animationLeftMove = null;
	private AnimationCreator animationRightTaunt = null;
	private AnimationCreator animationLeftTaunt = null;
	private AnimationCreator animationRightKilled = null;
	private AnimationCreator animationLeftKilled = null;

	public ZombieObjectCreator(GameGOD gameGOD, Texture textureEnemies,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager,
			ProgressBarObjectCreator progressBarObjectCreator) {

		super(gameGOD, textureEnemies, objectPoolFactory, effectManager,
				soundManager, progressBarObjectCreator);

		// These must be set before any ModelCreator is built, because each one reads width and
		// height. Changing them resizes every frame of every animation.
		this.width = 1.06f;
		this.height = 1.06f;

		long[] timesForMove = { 100, 100, 100, 100, 100, 100 };
		long[] timesForTaunt = { 50, 50, 50, 400, 50, 50 };
		// The killed animation has only one frame (frame 5), so it takes a single duration of
		// 1000000.
		long[] timesForKilled = { 1000000 };

		// The left, right, top and bottom values are reset before each ModelCreator, so each
		// animation group gets its own margins: move uses 0.125 and 0.25, taunt 0.0625 on both
		// sides, killed 0.0625 and 0.125.
		float left = 0.125f;
		float right = 0.25f;
		float top = 0.0f;
		float bottom = 0.0f;
		float[] offset = null;
		float[] centerOfGravity = null;

		ModelCreator modelCreator = new ModelCreator(width, height,
				textureEnemies, 4, 8, left, right, top, bottom,
				offset, centerOfGravity);

		// Move uses frames 1 to 4 of the first model setup.
		animationRightMove = new AnimationCreator(modelCreator, new int[] { 1,
				2, 3, 4 }, timesForMove, 2, false);
		animationLeftMove = new AnimationCreator(modelCreator, new int[] { 1, 2,
				3, 4 }, timesForMove, 2, true);

		left = 0.0625f;
		right = 0.0625f;
		top = 0.0f;
		bottom = 0.0f;
		offset = null;
		centerOfGravity = null;

		modelCreator = new ModelCreator(width, height, textureEnemies, 4, 8,
				left, right, top, bottom, offset, centerOfGravity);

		// Taunt uses frames 9 to 12, with a second model setup whose left and right margins are
		// equal.
		animationRightTaunt = new AnimationCreator(modelCreator, new int[] { 9,
				10, 11, 12 }, timesForTaunt, 2, false);
		animationLeftTaunt = new AnimationCreator(modelCreator, new int[] { 9,
				10, 11, 12 }, timesForTaunt, 2, true);

		left = 0.0625f;
		right = 0.125f;
		top = 0.0f;
		bottom = 0.0f;
		offset = null;
		centerOfGravity = null;

		modelCreator = new ModelCreator(width, height, textureEnemies, 4, 8,
				left, right, top, bottom, offset, centerOfGravity);

		animationRightKilled = new AnimationCreator(modelCreator,
				new int[] { 5 }, timesForKilled, 0, false);
		animationLeftKilled = new AnimationCreator(modelCreator, new int[] { 5 },
				timesForKilled, 0, true);

		// Names follow the same order in which createObject adds the six animations. A new
		// animation must be inserted at the same position in both places.
		this.animationNames = new String[] { "rightMove", "leftMove",
				"rightTaunt", "leftTaunt", "rightKilled", "leftKilled" };

		// The same three-element arrays are passed to every Zombie that createObject builds.
		this.walkDecoratorOffset = new float[] { -0.1f, 0.2f, 0.0f };
		this.tauntDecoratorOffset = new float[] { 0.0f, 0.0f, 0.0f };

	}

	/**
	 * {@inheritDoc}
	 */
	public Object createObject() {

		// animaciones
		ArrayList<Animation> animations = new ArrayList<Animation>();

		// Each call makes new Animation instances from the shared templates, so no two Zombies
		// share an Animation. The add order matches animationNames.
		animations.add(animationRightMove.createNewAnimation());
		animations.add(animationLeftMove.createNewAnimation());
		animations.add(animationRightTaunt.createNewAnimation());
		animations.add(animationLeftTaunt.createNewAnimation());
		animations.add(animationRightKilled.createNewAnimation());
		animations.add(animationLeftKilled.createNewAnimation());

		RenderableObject renderableObject = new RenderableObject(animations,
				animationNames);

		// enemigo
		Zombie zombie = new Zombie(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset, tauntDecoratorOffset);

		// configuracion de su barra
		initProgressBar(zombie);
		
		return zombie;
	}

}
