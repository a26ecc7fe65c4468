/*
 * Places a pooled walking enemy into the scene. The constructor measures the camera-visible x and
 * y range at each walking plane's depth. Later, enemyInit uses those bounds to pick a plane, a
 * start x, a facing and a speed. The enemy and a MovingAIimpl taken from movingAIPool are both
 * initialised with the same left and right limits, then the enemy is added to the generator and
 * started. Spawns inside the view also play the "ground" sound and a ground effect whose name
 * depends on backgroundNumber and the plane.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAIimpl;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.game.effect.EffectData;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.Random;

/**
 * Inicjalizuje przeciwników poruszających się.
 */
public final class EnemyInitWalk {

	/**
	 * Per-plane bounds in world units, indexed like Datas.WALKING_ENEMY_GAME_PLANE_IDS; the
	 * constructor overwrites these defaults.
	 */
	private class WalkMovingAIData {
		private float left;
		private float right;
		private float bottom;
		private float top;
		private float middle;

		private WalkMovingAIData() {
			left = -1.0f;
			right = 1.0f;
			bottom = -1.0f;
			top = 1.0f;
			middle = 0.0f;
		}
	}

	private Random random;
	private ObjectPool movingAIPool;
	private GamePlaneComposition gamePlaneComposition;
	private Referee referee;
	private EffectManager effectManager;
	private int backgroundNumber;
	private SoundManager soundManager;
	/**
	 * A single instance reused for every ground effect; only its coordinates change per spawn.
	 */
	private EffectData effectData;
	private WalkMovingAIData[] walkMovingAIData;

	public EnemyInitWalk(ObjectPool movingAIPool,
			GamePlaneComposition gamePlaneComposition, Camera camera,
			Referee referee, EffectManager effectManager, int backgroundNumber,
			SoundManager soundManager) {
		random = new Random();
		this.movingAIPool = null;
		this.gamePlaneComposition = null;
		this.referee = null;
		this.effectManager = null;
		this.backgroundNumber = 1;
		this.soundManager = null;
		effectData = null;
		walkMovingAIData = null;

		this.movingAIPool = movingAIPool;
		this.gamePlaneComposition = gamePlaneComposition;
		this.referee = referee;
		this.effectManager = effectManager;
		this.backgroundNumber = backgroundNumber;
		this.soundManager = soundManager;

		effectData = new EffectData();

		// One entry per walking plane ID; enemyInit indexes this with the same random plane number
		// it uses for the ID table.
		walkMovingAIData = new WalkMovingAIData[Datas.WALKING_ENEMY_GAME_PLANE_IDS.length];
		for (int i = 0; i < Datas.WALKING_ENEMY_GAME_PLANE_IDS.length; i++) {
			float zCord;

			zCord = gamePlaneComposition
					.getPlane(Datas.WALKING_ENEMY_GAME_PLANE_IDS[i]).getZCord();
			// Left and right are widened by 0.5 beyond the visible edges, so an enemy spawned at a
			// limit starts just off-screen; bottom and top stay at the visible edges.
			walkMovingAIData[i] = new WalkMovingAIData();

			// lewy rog
			walkMovingAIData[i].left = camera.getVisibleLeft(zCord) - 0.5f;
			// prawy rog
			walkMovingAIData[i].right = camera.getVisibleRight(zCord) + 0.5f;
			// dolny rog
			walkMovingAIData[i].bottom = camera.getVisibleBottom(zCord);
			// górny rog
			walkMovingAIData[i].top = camera.getVisibleTop(zCord);

			// Midpoint of the widened range, used to decide the facing of a new enemy; for a
			// visible span of -3 to 3, left -3.5 and right 3.5 give a middle of 0.
			walkMovingAIData[i].middle = walkMovingAIData[i].left
					+ (walkMovingAIData[i].right - walkMovingAIData[i].left)
					/ 2.0f;
		}
	}

	public void enemyInit(GameObjectGenerator gameObjectGenerator,
			EnemyWalk enemy, Datas.EnemyDatas enemyDatas, int enemyLevel) {
		enemyInit(gameObjectGenerator, enemy, enemyDatas, enemyLevel, false);
	}

	/**
	 * Inicjalizuje przeciwnika.
	 */
	public void enemyInit(GameObjectGenerator gameObjectGenerator,
			EnemyWalk enemy, Datas.EnemyDatas enemyDatas, int enemyLevel,
			boolean startedFromBound) {
		int planeNumber;
		GamePlane gamePlane;
		float cordX;
		float speedX;
		Enemy.Orientation orientation;
		MovingAIimpl movingAI;

		// Random plane index between the bounds 0 and length-1; the same index selects the bounds
		// entry.
		planeNumber = random
				.nextInt(0, Datas.WALKING_ENEMY_GAME_PLANE_IDS.length - 1);
		// plansza na której wygeneruje się przeciwnik
		gamePlane = gamePlaneComposition
				.getPlane(Datas.WALKING_ENEMY_GAME_PLANE_IDS[planeNumber]);

		orientation = Enemy.Orientation.RIGHT;

		// For an inside spawn, adding and subtracting 0.5 undoes the widening, so x lies within
		// the visible span; for a bound spawn, a coin flip puts x exactly on the left or right
		// off-screen limit.
		if (!startedFromBound) {
			cordX = random
					.nextFloat(
							walkMovingAIData[planeNumber].left + 0.5f,
							walkMovingAIData[planeNumber].right - 0.5f);
		} else {
			if(random.nextBoolean()) 
				cordX = walkMovingAIData[planeNumber].left;
			else
				cordX = walkMovingAIData[planeNumber].right;
		}
		speedX = random.nextFloat(enemyDatas.getMinSpeedX(enemyLevel),
				enemyDatas.getMaxSpeedX(enemyLevel));

		// Enemies right of the middle face and walk left: with middle 0, cordX 2.0 and a drawn
		// speed of 0.001, orientation becomes LEFT and speedX becomes -0.001, so every enemy heads
		// toward the centre.
		if (cordX > walkMovingAIData[planeNumber].middle) {
			orientation = Enemy.Orientation.LEFT;
			speedX = -speedX;
		}

		// Pobiera AI ruchu z puli.
		movingAI = (MovingAIimpl) movingAIPool.get();

		// The enemy stands on the chosen plane's floor at its z depth; the same left and right
		// limits go to enemy.init as removal bounds and to movingAI.init as movement bounds, and
		// the pool must supply MovingAIimpl objects for the cast above.
		enemy.setCords(cordX, gamePlane.getYFloor(), gamePlane.getZCord());
		enemy.init(gameObjectGenerator, gamePlane,
				walkMovingAIData[planeNumber].left,
				walkMovingAIData[planeNumber].right, referee,
				enemyDatas.getHP(enemyLevel),
				enemyDatas.getScorePoints(enemyLevel), movingAI);
		enemy.setOrientation(orientation);

		// The AI receives the enemy's physics model and drives it with speedX and zero vertical
		// speed; this runs after enemy.init has been handed the same AI instance.
		movingAI.init(walkMovingAIData[planeNumber].left,
				walkMovingAIData[planeNumber].right,
				walkMovingAIData[planeNumber].bottom,
				walkMovingAIData[planeNumber].top, enemy.getPhysicsModel(),
				speedX, 0);

		// startWalkingEnemy runs after registration; in EnemyWalk it starts a 750 ms lighten and a
		// 500 ms window in which shots miss.
		gameObjectGenerator.addGameObject(enemy);
		enemy.startWalkingEnemy();

		// Enemies entering from a bound get no sound or effect; the effect is placed at the spawn
		// point on the floor.
		if (!startedFromBound && (backgroundNumber != 0)) {
			soundManager.playSound("ground");
			effectData.setCords(cordX, gamePlane.getYFloor(),
					gamePlane.getZCord());
			effectManager.playEffect(getEffectName(planeNumber), gamePlane,
					effectData);
		}
	}

	/**
	 * Maps backgroundNumber 0–3 to "groundN", adding a "b" suffix for any plane index other than
	 * 0; any other background number yields an empty name.
	 */
	private String getEffectName(int planeNumber) {
		String result;

		switch (backgroundNumber) {
		case 0:
			if (planeNumber == 0)
				result = "ground0";
			else
				result = "ground0b";
			break;
		case 1:
			if (planeNumber == 0)
				result = "ground1";
			else
				result = "ground1b";
			break;
		case 2:
			if (planeNumber == 0)
				result = "ground2";
			else
				result = "ground2b";
			break;
		case 3:
			if (planeNumber == 0)
				result = "ground3";
			else
				result = "ground3b";
			break;
		default:
			result = "";
		}

		return result;
	}
}
