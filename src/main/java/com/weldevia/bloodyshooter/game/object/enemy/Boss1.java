/*
 * The first boss, a grenade thrower. It keeps one BossGrenadeLauncher built in the constructor and
 * re-initialises it on every init with the boss's removal range narrowed. Each frame runs the Boss
 * update, then the launcher, then the throw animation if the launcher reports a launch.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.BossGrenadeLauncher;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Boss1 extends Boss {

	private BossGrenadeLauncher bossGrenadeLauncher = null;

	public Boss1(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] walkDecoratorOffset) {
		super(	
				gameGOD,
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "deathBlood", "boss1b", "boss1", "guts"},
				new String[] {"deathBlood", "boss1b"},
				walkDecoratorOffset
				);
		setMovingSoundName("boss", 100, 10000, 14000);
		bossGrenadeLauncher = new BossGrenadeLauncher(this, soundManager);
	}

	@Override
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI, int enemyLevel) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI, enemyLevel);
		// The launch range is pulled 1.5 inside each removal bound, e.g. -5..5 becomes -3.5..3.5.
		float bossRealOffset = 1.5F;
		bossGrenadeLauncher.init(objectGenerator, removeLeftXCord + bossRealOffset, removeRightXCord - bossRealOffset);
	}

	@Override
	public void process(int timeDiff) {
		super.process(timeDiff);
		bossGrenadeLauncher.process(timeDiff);
		// Checked after the launcher's process call, so a launch made this frame shows its throw
		// animation in the same frame.
		if (bossGrenadeLauncher.checkIfLaunched()) {
			playThrowAnimation();
		}
	}
	
}
