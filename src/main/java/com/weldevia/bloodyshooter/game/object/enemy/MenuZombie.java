/*
 * Drives a decorative walking enemy for the menu. init picks one of four animations with a
 * matching sound and sets its timers by plane. startWalkingEnemy fades the zombie in and gives it
 * a z speed. process runs the EnemyWalk logic plus three timers that dim it, remove it from the
 * generator and play its sound.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Zombie w menu
 */
public final class MenuZombie extends EnemyWalk {

	private static final int DIM_TIME_MS = 1000;
	private static final int LIGHTEN_TIME_MS = 1000;
	private static final int NORMAL_TIME_1_MS = 750;
	private static final int NORMAL_TIME_2_MS = 2000;
	private static final String ZOMBIE1 = "zombie1";
	private static final String ZOMBIE2 = "zombie2";
	private static final String ZOMBIE3 = "zombie3";
	private static final String ZOMBIE4 = "zombie4";

	private int startDimTimeMs1;
	private int startDimTimeMs2;
	private int removeTimeMs1;
	private int removeTimeMs2;
	private ProcessTimer startDimTimer;
	private ProcessTimer removeTimer;
	private ProcessTimer soundTimer;
	private String sound;

	public MenuZombie(GameGOD gameGOD, RenderableObject box,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager) {
		// The null decorator offsets leave walkLeftDecoratorOffset null as well, so
		// getDecoratorOffset returns null in every state.
		super(gameGOD, box, objectPoolFactory, effectManager, soundManager,
				null, null, null, null);

		// Dimming starts after the 1000 ms lighten plus a visible period: at 1750 ms on the first
		// walking plane and 3000 ms on others. With a 1000 ms dim, removal at 2850 or 4100 ms
		// comes just after the dim ends.
		this.startDimTimeMs1 = NORMAL_TIME_1_MS + LIGHTEN_TIME_MS;
		this.startDimTimeMs2 = NORMAL_TIME_2_MS + LIGHTEN_TIME_MS;
		this.removeTimeMs1 = 2850;
		this.removeTimeMs2 = 4100;

		startDimTimer = new ProcessTimer(startDimTimeMs1, 1);
		removeTimer = new ProcessTimer(removeTimeMs1, 1);

		soundTimer = new ProcessTimer(1000, 1);
		sound = null;
	}

	@Override
	public void init(GameObjectGenerator gameObjectGenerator,
			GamePlane gamePlane, float removeLeftXCord,
			float removeRightXCord, Referee referee, int hitPoints,
			int scorePoints, MovingAI movingAI) {
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord,
				removeRightXCord, referee, hitPoints, scorePoints, movingAI);

		String animation;
		int zombieAnimationIdx;

		animation = null;

		// The drawn index selects both the animation and the sound that soundTimer plays later.
		zombieAnimationIdx = random.nextInt(1, 4);

		switch (zombieAnimationIdx) {
		case 1:
			animation = ZOMBIE1;
			sound = "zombie_thin";
			break;
		case 2:
			animation = ZOMBIE2;
			sound = "zombie";
			break;
		case 3:
			animation = ZOMBIE3;
			sound = "skeleton";
			break;
		case 4:
			animation = ZOMBIE4;
			sound = "police_man";
			break;
		}
		renderableObject.setPlayingAnimation(animation);
		renderableObject.startAnimation();

		// The first ID in the walking plane table gets the shorter timings.
		if (gamePlane.getIdx() == Datas.WALKING_ENEMY_GAME_PLANE_IDS[0]) {
			startDimTimer.setPeriodMs(startDimTimeMs1);
			removeTimer.setPeriodMs(removeTimeMs1);
		} else {
			startDimTimer.setPeriodMs(startDimTimeMs2);
			removeTimer.setPeriodMs(removeTimeMs2);
		}
		startDimTimer.reset();
		removeTimer.reset();
		// Each init draws a fresh sound period between 2000 and 20000 ms.
		soundTimer.setPeriodMs(random.nextInt(2000, 20000));
		soundTimer.reset();
	}

	/**
	 * Left empty, so the setOrientation calls from EnemyInitWalk and from the end of a taunt have
	 * no effect on this zombie.
	 */
	@Override
	public void setOrientation(Orientation orientation) {
		// Omija ustawianie orientacji.
	}

	@Override
	public void startWalkingEnemy() {
		// Unlike EnemyWalk, no spawn delay is set, so EnemyWalk.process runs from the first frame;
		// the z speed of 0.25e-3 moves the zombie in depth.
		renderableObject.lighten(LIGHTEN_TIME_MS);
		physicsModel.setSpeedZ(0.25f * 1e-3f);
	}

	@Override
	public void process(int diffTimeMs) {
		// The timers advance only through these calls, so their periods are measured in processed
		// frame time.
		super.process(diffTimeMs);
		if (startDimTimer.processTimer(diffTimeMs)) {
			renderableObject.dim(DIM_TIME_MS);
		}
		if (removeTimer.processTimer(diffTimeMs)) {
			gameObjectGenerator.removeGameObject(this);
		}
		if (soundTimer.processTimer(diffTimeMs)) {
			soundManager.playSound(sound);
		}
	}
}
