/*
 * A flying enemy with no behaviour of its own: it only hands EnemyFly a blood effect list and a
 * death list of deathBlood, bird and guts, and sets the raven moving sound.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Bird extends EnemyFly {

	public Bird(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] flyDecoratorOffset) {
		super(	
				gameGOD,
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "bird", "guts"},
				flyDecoratorOffset
				);
		setMovingSoundName("raven");
	}

}
