/*
 * Spawns flying enemies. The constructor stores each flying plane's visible bounds at its depth,
 * widened by 0.5 per side and indexed like Datas.FLYING_ENEMY_GAME_PLANE_IDS. enemyInit picks a
 * random plane, side, height within an upper band and speed, configures a pooled MovingAIimpl with
 * the plane's bounds and adds the enemy to the generator.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAIimpl;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.graph.Camera;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.Random;

public final class EnemyInitFly {
	private class FlyMovingAIData {
		private float left = -1.0f;
		private float right = 1.0f;
		
		private float bottom = -1.0f;
		private float top = 1.0f;
	}

	private Random random = new Random();
	
	private ObjectPool movingAIPool = null;
	private GamePlaneComposition gamePlaneComposition = null;
	private Referee referee = null;
	
	private FlyMovingAIData[] flyMovingAIData = null;
	
	public EnemyInitFly(ObjectPool movingAIPool, GamePlaneComposition gamePlaneComposition,
			Camera camera, Referee referee) {
		this.movingAIPool = movingAIPool;
		this.gamePlaneComposition = gamePlaneComposition;
		this.referee = referee;
		
		flyMovingAIData = new FlyMovingAIData[Datas.FLYING_ENEMY_GAME_PLANE_IDS.length];
		for (int i = 0, size = Datas.FLYING_ENEMY_GAME_PLANE_IDS.length; i < size; ++i) {
			float zCord = gamePlaneComposition.getPlane(Datas.FLYING_ENEMY_GAME_PLANE_IDS[i]).getZCord();
			flyMovingAIData[i] = new FlyMovingAIData();			
			// Widening by 0.5 lets an enemy spawned at an edge start just outside the visible
			// area.
			flyMovingAIData[i].left = camera.getVisibleLeft(zCord) - 0.5f;
			flyMovingAIData[i].right = camera.getVisibleRight(zCord) + 0.5f;			
			flyMovingAIData[i].bottom = camera.getVisibleBottom(zCord);
			flyMovingAIData[i].top = camera.getVisibleTop(zCord);
		}
	}
	
	public void enemyInit(GameObjectGenerator gameObjectGenerator, 
			EnemyFly enemy, Datas.EnemyDatas enemyDatas, int enemyLevel) {
		
		int planeNumber = random.nextInt(0, Datas.FLYING_ENEMY_GAME_PLANE_IDS.length - 1);
		GamePlane gamePlane = this.gamePlaneComposition.
				getPlane(Datas.FLYING_ENEMY_GAME_PLANE_IDS[planeNumber]);
		Enemy.Orientation orientation;
		
		// The random orientation also picks the side: LEFT starts at the left edge, RIGHT at the
		// right edge.
		if(random.nextBoolean()) {
			orientation =  Enemy.Orientation.LEFT;
		} else {
			orientation =  Enemy.Orientation.RIGHT;				
		}
		
		float cordX = orientation == Enemy.Orientation.LEFT? 
				flyMovingAIData[planeNumber].left : flyMovingAIData[planeNumber].right;
		
		// Spawn height lies between 60% and 75% of the plane's visible height, e.g. bottom -3 and
		// top 3 give a range of 0.6 to 1.5.
		float height = flyMovingAIData[planeNumber].top - flyMovingAIData[planeNumber].bottom; 
		float cordY = random.nextFloat(flyMovingAIData[planeNumber].bottom + 0.6f*height, 
				flyMovingAIData[planeNumber].top - 0.25f*height);
		
		float speedX = random.nextFloat(enemyDatas.getMinSpeedX(enemyLevel), 
				enemyDatas.getMaxSpeedX(enemyLevel));
		
		// RIGHT-oriented enemies start at the right edge, so their speed is negated and a positive
		// drawn speed moves them toward smaller x.
		if (orientation == Enemy.Orientation.RIGHT) {
			speedX = -speedX;
		}
		// The cast requires the pool to hold MovingAIimpl objects.
		MovingAIimpl movingAI = (MovingAIimpl) this.movingAIPool.get();
		
		//< set enemy parameters
		enemy.setCords(cordX, cordY, gamePlane.getZCord());
		enemy.init(gameObjectGenerator, gamePlane, flyMovingAIData[planeNumber].left, 
				flyMovingAIData[planeNumber].right, this.referee, enemyDatas.getHP(enemyLevel), 
				enemyDatas.getScorePoints(enemyLevel), movingAI);

		// Must follow init, which forces RIGHT orientation.
		enemy.setOrientation(orientation);
		// Vertical speed of 0 keeps the drawn height until the AI changes it.
		movingAI.init(flyMovingAIData[planeNumber].left, flyMovingAIData[planeNumber].right, 
				flyMovingAIData[planeNumber].bottom, flyMovingAIData[planeNumber].top, 
				enemy.getPhysicsModel(), speedX, 0);
		
		//< add enemy to generator
		gameObjectGenerator.addGameObject(enemy);
	}
}
