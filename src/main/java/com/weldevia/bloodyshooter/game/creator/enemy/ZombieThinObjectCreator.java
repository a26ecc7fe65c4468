/*
 * Builds ZombieThin enemies. The constructor prepares three ModelCreator setups from the enemy
 * texture and six right/left AnimationCreator templates, and createObject turns them into new
 * Animation instances for each enemy. Unlike the plain zombie creator, it also takes a
 * TipObjectCreator and hands it to the parent constructor. Every created enemy therefore gets both
 * a progress bar and a tip icon offset above it. createObject relies on the templates, names and
 * offsets that the constructor has stored.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TipObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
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
 * Creador de objetos de tipo {@link ZombieThin}.
 * 
 */
public final class ZombieThinObjectCreator extends GenericEnemyObjectCreator {

	private AnimationCreator animationRightMove = null;
	private AnimationCreator animationLeftMove = null;
	private AnimationCreator animationRightTaunt = null;
	private AnimationCreator animationLeftTaunt = null;
	private AnimationCreator animationRightKilled = null;
	private AnimationCreator animationLeftKilled = null;

	public ZombieThinObjectCreator(GameGOD gameGOD, Texture textureEnemies,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager,
			ProgressBarObjectCreator progressBarObjectCreator,
			TipObjectCreator tipCreator) {

		super(gameGOD, textureEnemies, objectPoolFactory, effectManager,
				soundManager, progressBarObjectCreator, tipCreator);

		// These are read by all three ModelCreator calls below, so they must be assigned first.
		// Changing them also moves the tip, whose height is derived from height.
		this.width = 1.03f;
		this.height = 1.03f;

		long[] timesForMove = { 100, 100, 100, 100, 100, 100 };
		// The first two taunt durations (170) are longer than the rest (100).
		long[] timesForTaunt = { 170, 170, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 };
		long[] timesForKilled = { 1000000 };

		// Margins are reset before each ModelCreator, giving each group its own: move 0.25 and
		// 0.1875, taunt 0.1875 on both sides, killed 0.0625 and 0.125.
		float left = 0.25f;
		float right = 0.1875f;
		float top = 0.0f;
		float bottom = 0.0f;
		float[] offset = null;
		float[] centerOfGravity = null;

		ModelCreator modelCreator = new ModelCreator(width, height,
				textureEnemies, 4, 8, left, right, top, bottom,
				offset, centerOfGravity);

		// Move uses frames 17 to 20. The left version differs only in its final true argument.
		animationRightMove = new AnimationCreator(modelCreator, new int[] { 17,
				18, 19, 20 }, timesForMove, 2, false);
		animationLeftMove = new AnimationCreator(modelCreator, new int[] { 17,
				18, 19, 20 }, timesForMove, 2, true);

		left = 0.1875f;
		right = 0.1875f;
		top = 0.0f;
		bottom = 0.0f;
		offset = null;
		centerOfGravity = null;

		modelCreator = new ModelCreator(width, height, textureEnemies, 4, 8,
				left, right, top, bottom, offset, centerOfGravity);

		// The taunt plays 25 and 26 once, then alternates 27 and 28 three times.
		animationRightTaunt = new AnimationCreator(modelCreator, new int[] { 25,
				26, 27, 28, 27, 28, 27, 28 }, timesForTaunt, 2,
				false);
		animationLeftTaunt = new AnimationCreator(modelCreator, new int[] { 25,
				26, 27, 28, 27, 28, 27, 28 }, timesForTaunt, 2,
				true);

		left = 0.0625f;
		right = 0.125f;
		top = 0.0f;
		bottom = 0.0f;
		offset = null;
		centerOfGravity = null;

		modelCreator = new ModelCreator(width, height, textureEnemies, 4, 8,
				left, right, top, bottom, offset, centerOfGravity);

		// The killed animation holds the single frame 21 for the one long duration in
		// timesForKilled.
		animationRightKilled = new AnimationCreator(modelCreator,
				new int[] { 21 }, timesForKilled, 0, false);
		animationLeftKilled = new AnimationCreator(modelCreator, new int[] { 21 },
				timesForKilled, 0, true);

		// Kept in the same order as the add calls in createObject, so index positions line up.
		this.animationNames = new String[] { "rightMove", "leftMove",
				"rightTaunt", "leftTaunt", "rightKilled", "leftKilled" };

		// Compared with the plain zombie, the walk offset starts further left (-0.2) and the taunt
		// offset is raised by 0.05. The same arrays are passed to every created enemy.
		this.walkDecoratorOffset = new float[] { -0.2f, 0.2f, 0.0f };
		this.tauntDecoratorOffset = new float[] { 0.0f, 0.05f, 0.0f };

	}

	/**
	 * {@inheritDoc}
	 */
	public Object createObject() {

		// animaciones
		ArrayList<Animation> animations = new ArrayList<Animation>();

		// Fresh Animation instances for each enemy, added in animationNames order.
		animations.add(animationRightMove.createNewAnimation());
		animations.add(animationLeftMove.createNewAnimation());
		animations.add(animationRightTaunt.createNewAnimation());
		animations.add(animationLeftTaunt.createNewAnimation());
		animations.add(animationRightKilled.createNewAnimation());
		animations.add(animationLeftKilled.createNewAnimation());

		RenderableObject renderableObject = new RenderableObject(animations,
				animationNames);

		// enemigo
		ZombieThin zombieThin = new ZombieThin(gameGOD, renderableObject,
				objectPoolFactory, effectManager, soundManager,
				walkDecoratorOffset, tauntDecoratorOffset);

		// configuracion de su barra
		initProgressBar(zombieThin);
		
		// icono por encima del enemigo
		float tipOffsetX = 0.0f;
		// The tip height scales with the enemy size: 1.03 / 0.95 ≈ 1.084, slightly above the model
		// height. The horizontal offset stays 0.
		float tipOffsetY = (height / 0.95f);
		initTip(zombieThin, tipOffsetX, tipOffsetY);

		return zombieThin;
	}
}
