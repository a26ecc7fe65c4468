/*
 * The third boss throws both grenades and TNT and keeps the two apart in time. Whenever one
 * launcher fires, the other is paused, its break timer is restarted and speedUpLaunch is called on
 * it with the break length. Two flags gate which launcher is processed each frame, and a paused
 * flag comes back on when its break timer's processTimer returns true or on init. Order in process
 * matters: timers first, then grenades, then TNT.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.BossGrenadeLauncher;
import com.weldevia.bloodyshooter.game.object.weapon.BossTNTLauncher;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Boss3 extends Boss {
	
	/**
	 * Break lengths in milliseconds: after a TNT launch grenades pause for 1000, after a grenade
	 * launch TNT pauses for 3000.
	 */
	private static final int GRENADE_BREAK_MS = 1000;
	private static final int TNT_BREAK_MS = 3000;
	private BossGrenadeLauncher bossGrenadeLauncher = null;
	private BossTNTLauncher bossTNTLauncher = null;
	private ProcessTimer launchGrenadeBreakTimer = new ProcessTimer(GRENADE_BREAK_MS, 1);
	private ProcessTimer launchTNTBreakTimer = new ProcessTimer(TNT_BREAK_MS, 1);
	/**
	 * Gates for the two launchers; init turns both on again.
	 */
	private boolean processGrenadeLauncher = true;
	private boolean processTNTLauncher = true;
	
	public Boss3(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] walkDecoratorOffset) {
		super(	
				gameGOD,	
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "deathBlood", "boss3b", "boss3", "guts"},
				new String[] {"deathBlood", "boss3b"},
				walkDecoratorOffset
				);
		setMovingSoundName("boss", 100, 10000, 14000);
		bossGrenadeLauncher = new BossGrenadeLauncher(this, soundManager);
		bossTNTLauncher = new BossTNTLauncher(this, soundManager);
	}

	@Override
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI, int enemyLevel) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI, enemyLevel);
		float bossRealOffset = 1.5F;
		bossGrenadeLauncher.init(objectGenerator, removeLeftXCord + bossRealOffset, removeRightXCord - bossRealOffset);
		bossTNTLauncher.init(objectGenerator, removeLeftXCord + bossRealOffset, removeRightXCord - bossRealOffset, enemyLevel);
		processGrenadeLauncher = true;
		processTNTLauncher = true;
	}

	// after one launcher fires, the other one pauses for a break so both don't launch at once
	@Override
	public void process(int timeDiff) {
		super.process(timeDiff);
		// Timers are checked before the launchers, so a launcher re-enabled here runs in this same
		// frame.
		if (launchGrenadeBreakTimer.processTimer(timeDiff)) {
			processGrenadeLauncher = true;
		}
		if (launchTNTBreakTimer.processTimer(timeDiff)) {
			processTNTLauncher = true;
		}
		if (processGrenadeLauncher) {
			bossGrenadeLauncher.process(timeDiff);
			if (bossGrenadeLauncher.checkIfLaunched()) {
				playThrowAnimation();
				// A grenade launch pauses TNT and calls speedUpLaunch(3000) on it; if TNT is then
				// close to launch, grenades pause too so that the TNT goes next.
				processTNTLauncher = false;
				launchTNTBreakTimer.reset();
				bossTNTLauncher.speedUpLaunch(TNT_BREAK_MS);
				if (bossTNTLauncher.isCloseToLaunch()) {
					processGrenadeLauncher = false;
				}
			}
		}
		if (processTNTLauncher) {
			bossTNTLauncher.process(timeDiff);
			if (bossTNTLauncher.checkIfLaunched()) {
				playThrowAnimation();
				// Mirror case, where TNT pauses grenades for 1000 ms; because the grenade branch
				// runs first, a grenade launch in this frame has already switched this branch off.
				processGrenadeLauncher = false;
				launchGrenadeBreakTimer.reset();
				bossGrenadeLauncher.speedUpLaunch(GRENADE_BREAK_MS);
				if (bossGrenadeLauncher.isCloseToLaunch()) {
					processTNTLauncher = false;
				}
			}
		}
	}

}
