/*
 * The second boss, a TNT thrower built like Boss1. It owns one BossTNTLauncher, re-initialised on
 * each init with the narrowed range and the enemy level. The launcher is processed every frame
 * after the Boss update, with a throw animation whenever it reports a launch.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.BossTNTLauncher;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Boss2 extends Boss {

	private BossTNTLauncher bossTNTLauncher = null;
	
	public Boss2(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] walkDecoratorOffset) {
		super(	
				gameGOD,
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "deathBlood", "boss2b", "boss2", "guts"},
				new String[] {"deathBlood", "boss2b"},
				walkDecoratorOffset
				);
		setMovingSoundName("boss", 100, 10000, 14000);
		bossTNTLauncher = new BossTNTLauncher(this, soundManager);
	}
	
	@Override
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI, int enemyLevel) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI, enemyLevel);
		float bossLaunchOffset = 1.5F;
		// Unlike the grenade launcher, the TNT launcher also takes enemyLevel; the range is still
		// 1.5 inside each removal bound, e.g. 0..10 becomes 1.5..8.5.
		bossTNTLauncher.init(objectGenerator, removeLeftXCord + bossLaunchOffset, removeRightXCord - bossLaunchOffset, enemyLevel);
	}

	@Override
	public void process(int timeDiff) {
		super.process(timeDiff);
		bossTNTLauncher.process(timeDiff);
		// The throw animation follows the launch in the same frame, using the current phase's
		// animation set.
		if (bossTNTLauncher.checkIfLaunched()) {
			playThrowAnimation();
		}
	}

}
