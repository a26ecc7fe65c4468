/*
 * Configures EnemyWalk as the skeleton, using "bloodWhite" on hits and "deathBloodWhite" among its
 * removal effects, plus its own moving and taunt sound names; behaviour is otherwise EnemyWalk's.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Szkielet
 */
public final class Skeleton extends EnemyWalk {

	public Skeleton(GameGOD gameGOD, RenderableObject renderableBoxIn, ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager, float[] walkDecoratorOffset, float[] tauntDecoratorOffset) {
		super(gameGOD, renderableBoxIn, objectPoolFactory, effectManager, soundManager,
				new String[] { "bloodWhite" }, new String[] {
				"deathBloodWhite", "skeleton", "guts" }, walkDecoratorOffset,
				tauntDecoratorOffset);
		setMovingSoundName("skeleton");
		// checkIfStartTaunt plays this name when a taunt begins, and a fatal shot stops the
		// playing sound.
		setTauntSoundName("taunt_skeleton");
	}
}
