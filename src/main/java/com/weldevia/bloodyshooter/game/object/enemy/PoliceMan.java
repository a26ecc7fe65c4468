/*
 * Configures EnemyWalk as the police man, with one "blood" shot effect, three removal effects, and
 * its own moving and taunt sound names; all other behaviour comes unchanged from EnemyWalk.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Policjant
 */
public final class PoliceMan extends EnemyWalk {

	public PoliceMan(GameGOD gameGOD, RenderableObject renderableBoxIn, ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager, float[] walkDecoratorOffset, float[] tauntDecoratorOffset) {
		super(gameGOD, renderableBoxIn, objectPoolFactory, effectManager, soundManager,
				new String[] { "blood" }, new String[] {
				"deathBlood", "policeMan", "guts" }, walkDecoratorOffset, tauntDecoratorOffset);
		setMovingSoundName("police_man");
		// checkIfStartTaunt plays this name when a taunt begins, and a fatal shot stops the
		// playing sound.
		setTauntSoundName("taunt_police_man");
	}
}
