/*
 * Spawns boss enemies. The constructor precomputes, for each boss plane, the camera's visible
 * bounds at that plane's depth widened by 1 unit per side, indexed like
 * Datas.BOSS_ENEMY_GAME_PLANE_IDS. enemyInit picks a random plane and edge, places the boss on
 * that plane's floor, configures a pooled MovingAIimpl, adds the boss to the generator, then plays
 * a sound and a ground effect. Boss.init takes the enemy level as an extra argument.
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

public final class EnemyInitBoss {
	/**
	 * Per-plane movement bounds; the defaults are replaced in the constructor.
	 */
	private class WalkMovingAIData {
		private float left = -1.0f;
		private float right = 1.0f;
		
		private float bottom = -1.0f;
		private float top = 1.0f;
		
		/**
		 * Midpoint of left and right, used to decide which way a spawned boss walks.
		 */
		private float middle = 0.0f;
	}
	
	private Random random = new Random();
	
	private ObjectPool movingAIPool = null;
	private GamePlaneComposition gamePlaneComposition = null;
	private Referee referee = null;
	private EffectManager effectManager = null;
	private int backgroundNumber = 1;
	private SoundManager soundManager = null;
	
	private EffectData effectData = null;
	
	private WalkMovingAIData[] walkMovingAIData = null;
	
	/**
	 * The camera is read only here to size the bounds and is not stored, so later camera changes
	 * do not update them.
	 */
	public EnemyInitBoss(ObjectPool movingAIPool, GamePlaneComposition gamePlaneComposition,
			Camera camera, Referee referee,
			EffectManager effectManager, int backgroundNumber, 
			SoundManager soundManager) {
		this.movingAIPool = movingAIPool;
		this.gamePlaneComposition = gamePlaneComposition;
		this.referee = referee;
		this.effectManager = effectManager;
		this.backgroundNumber = backgroundNumber;
		this.soundManager = soundManager;
		
		this.effectData = new EffectData();
		
		this.walkMovingAIData = new WalkMovingAIData[Datas.BOSS_ENEMY_GAME_PLANE_IDS.length];
		for (int i = 0, size = Datas.BOSS_ENEMY_GAME_PLANE_IDS.length; i < size; ++i) {
			float zCord = gamePlaneComposition.getPlane(Datas.BOSS_ENEMY_GAME_PLANE_IDS[i]).getZCord();
			walkMovingAIData[i] = new WalkMovingAIData();			
			// Widening by 1 makes a boss spawned at an edge start outside the visible area.
			walkMovingAIData[i].left = camera.getVisibleLeft(zCord) - 1.0f;
			walkMovingAIData[i].right = camera.getVisibleRight(zCord) + 1.0f;
			walkMovingAIData[i].bottom = camera.getVisibleBottom(zCord);
			walkMovingAIData[i].top = camera.getVisibleTop(zCord);
			// E.g. left -6 and right 6 give middle -6 + 12/2 = 0.
			walkMovingAIData[i].middle = walkMovingAIData[i].left + 
					(walkMovingAIData[i].right - walkMovingAIData[i].left)/2.0f; 
		}
	}
	
	public void enemyInit(GameObjectGenerator gameObjectGenerator, 
			Boss enemy, Datas.EnemyDatas enemyDatas, int enemyLevel) {
		
		// Index shared by BOSS_ENEMY_GAME_PLANE_IDS and walkMovingAIData.
		int planeNumber = random.nextInt(0, Datas.BOSS_ENEMY_GAME_PLANE_IDS.length - 1);
		GamePlane gamePlane = this.gamePlaneComposition.
				getPlane(Datas.BOSS_ENEMY_GAME_PLANE_IDS[planeNumber]);
		Enemy.Orientation orientation =  Enemy.Orientation.RIGHT;
		float cordX; 
		if(random.nextBoolean()) {
			cordX = walkMovingAIData[planeNumber].left;
		} else {
			cordX = walkMovingAIData[planeNumber].right;
		}
		
		float speedX = random.nextFloat(enemyDatas.getMinSpeedX(enemyLevel), 
				enemyDatas.getMaxSpeedX(enemyLevel));
		
		// A boss spawned at the right edge faces left and gets a negated speed, e.g. a drawn 1.5
		// becomes -1.5; at the left edge it faces right and keeps the drawn speed.
		if (cordX > walkMovingAIData[planeNumber].middle) {
			orientation = Enemy.Orientation.LEFT;
			speedX = -speedX;
		}
		
		// The cast requires the pool to hold MovingAIimpl objects.
		MovingAIimpl movingAI = (MovingAIimpl) this.movingAIPool.get();
		
		//< set enemy parameters
		enemy.setCords(cordX, gamePlane.getYFloor(), gamePlane.getZCord());
		enemy.init(gameObjectGenerator, gamePlane, 
				walkMovingAIData[planeNumber].left - 0.0f, 
				walkMovingAIData[planeNumber].right + 0.0f, this.referee, enemyDatas.getHP(enemyLevel), 
				enemyDatas.getScorePoints(enemyLevel), movingAI, enemyLevel);

		// Must follow init, which forces RIGHT orientation.
		enemy.setOrientation(orientation);
		// Configured after enemy init with the boss's physics model; the vertical speed of 0 keeps
		// the boss walking horizontally.
		movingAI.init(walkMovingAIData[planeNumber].left, walkMovingAIData[planeNumber].right, 
				walkMovingAIData[planeNumber].bottom, walkMovingAIData[planeNumber].top, 
				enemy.getPhysicsModel(), speedX, 0);
		
		//< add enemy to generator
		gameObjectGenerator.addGameObject(enemy);
		
		//< sound
		soundManager.playSound("boss_ground");		
		
		//< effect
		effectData.setCords(cordX, gamePlane.getYFloor(), gamePlane.getZCord());
		effectManager.playEffect(this.getEffectName(planeNumber, orientation), gamePlane, effectData);
	}
	
	/**
	 * A RIGHT-facing boss, spawned at the left edge, gets the "Left" effect name; a
	 * backgroundNumber outside 0 to 3 leaves the name empty.
	 */
	private String getEffectName(int planeNumber, Enemy.Orientation orientation) {
		String effectName = "";
		
		switch(this.backgroundNumber) {
		case 0:
			effectName = orientation == Enemy.Orientation.RIGHT ? "ground0BossLeft" : 
				"ground0BossRight";
			break;
		case 1:
			effectName = orientation == Enemy.Orientation.RIGHT ? "ground1BossLeft" : 
				"ground1BossRight";
			break;
		case 2:
			effectName = orientation == Enemy.Orientation.RIGHT ? "ground2BossLeft" : 
				"ground2BossRight";
			break;
		case 3:
			effectName = orientation == Enemy.Orientation.RIGHT ? "ground3BossLeft" : 
				"ground3BossRight";
			break;
		}
		
		return effectName;
	}
}
