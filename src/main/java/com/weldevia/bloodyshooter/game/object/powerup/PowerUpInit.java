/*
 * Places newly made power-ups in the world. Each entry point initialises the object on a power-up
 * plane, sets its start position and motion, and then hands it to the generator through
 * addGameObject. The constructor caches each plane's visible camera bounds once, and every start
 * position and removal limit is derived from that cache. There are three launch styles: tossed
 * from an enemy or box position, fired in from a screen side, and dropped from above.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventData;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.graph.Camera;
import com.weldevia.physics.PhysicsModel;
import com.weldevia.util.Random;

public final class PowerUpInit
{
	/**
	 * Vertical accelerations. gravity is used for sky drops, gravityCatapult for side launches,
	 * and gravityPowerUpFromEnemy for every powerUpInit launch, whether from an enemy or a box.
	 */
	private static final float gravity = -0.000003f;
	private static final float gravityCatapult = -0.000001f;
	private static final float gravityPowerUpFromEnemy = -0.000002f;
	/**
	 * Angles are in degrees, with 90 pointing straight up. Both enemy speed entries are equal, so
	 * enemy drops always launch at 0.0014.
	 */
	private static final float [] angles = {45, 135};
	private static final float [] speeds = {0.0014f, 0.0014f};
	private static final float [] fromBoxAngles = {60, 120};
	private static final float [] fromBoxSpeeds = {0.0026f, 0.0032f};
	
	private Random random = new Random();
	
	// injected
	private GamePlaneComposition gamePlaneComposition = null;
	private Referee referee = null;
	private WeaponProxy weaponProxy = null;
	
	/**
	 * Holds one entry per POWER_UP_GAME_PLANE_IDS element, in the same order, so a single plane
	 * number indexes both arrays.
	 */
	private GamePlaneData [] gamePlaneData = null;
	private int liveIncreaseNumber = 1;
	private int coinIncreaseNumber = 1;
	
	private class GamePlaneData
	{
		private int planeIdx = -1;
		private float left = -1.0f;
		private float right = 1.0f;
		private float bottom = -1.0f;
		private float top = 1.0f;
	}
	
	public PowerUpInit
	(
		GamePlaneComposition gamePlaneComposition,
		Camera camera,
		Referee referee,
		WeaponProxy weaponProxy,
		int liveIncreaseNumber,
		int coinIncreaseNumber
	)
	{
		this.gamePlaneComposition = gamePlaneComposition;
		this.referee = referee;
		this.weaponProxy = weaponProxy;
		this.liveIncreaseNumber = liveIncreaseNumber;
		this.coinIncreaseNumber = coinIncreaseNumber;
	
		// precalculate camera boundaries
		gamePlaneData = new GamePlaneData[Datas.POWER_UP_GAME_PLANE_IDS.length];
		for (int i = 0; i < Datas.POWER_UP_GAME_PLANE_IDS.length; ++i)
		{
			float zCord = gamePlaneComposition.getPlane(Datas.POWER_UP_GAME_PLANE_IDS[i]).getZCord();
			gamePlaneData[i] = new GamePlaneData();
			gamePlaneData[i].planeIdx = Datas.POWER_UP_GAME_PLANE_IDS[i];
			// Left and right bounds reach 1 unit past the visible edge at the plane's depth, while
			// top and bottom stay exactly at the visible edge.
			gamePlaneData[i].left = camera.getVisibleLeft(zCord) - 1.0f;
			gamePlaneData[i].right = camera.getVisibleRight(zCord) + 1.0f;
			gamePlaneData[i].bottom = camera.getVisibleBottom(zCord);
			gamePlaneData[i].top = camera.getVisibleTop(zCord);
		}
 	}
	
	public void powerUpInit(GameObjectGenerator gameObjectGenerator, PowerUp powerUp, GeneratorEventData generatorEventData)
	{
		int planeNumber = 0;
		
		int planeIdx = generatorEventData.gamePlane.getIdx();
		// A source on a plane that is not a power-up plane maps to the index just below it. If no
		// cached entry matches, planeNumber stays 0, the first power-up plane.
		if (!Datas.isPowerUpPlaneIdx(planeIdx)) --planeIdx;
		
		for (int i = 0; i < gamePlaneData.length; ++i)
		{
			if (gamePlaneData[i].planeIdx == planeIdx)
			{
				planeNumber = i;
				break;
			}
		}
		
		powerUpInitObject(gameObjectGenerator, powerUp, null, planeNumber);
		powerUp.setCords(generatorEventData.cords[0], generatorEventData.cords[1], generatorEventData.cords[2]);
		
		float angle;
		double speed;
		
		if (generatorEventData.generatedFromEnemy)
		{
			angle = random.nextFloat(angles[0], angles[1]);
			speed = random.nextFloat(speeds[0], speeds[1]);
		}
		else
		{
			angle = random.nextFloat(fromBoxAngles[0], fromBoxAngles[1]);
			speed = random.nextFloat(fromBoxSpeeds[0], fromBoxSpeeds[1]);
		}
		
		// Example: an angle of 60 and a speed of 0.003 give vx 0.0015 and vy of about 0.0026, so
		// the object rises while moving right.
		double vx = Math.cos(angle * Math.PI / 180.0) * speed;
		double vy = Math.sin(angle * Math.PI / 180.0) * speed;
	
		PhysicsModel physicsModel = powerUp.getPhysicsModel();
		
		physicsModel.setSpeedX((float) vx);
		physicsModel.setSpeedY((float) vy);
		physicsModel.setAccelerationY(gravityPowerUpFromEnemy);
		
		gameObjectGenerator.addGameObject(powerUp);
	}
	
	public void powerUpInitCatapult(GameObjectGenerator gameObjectGenerator, PowerUp powerUp)
	{
		int planeNumber = 0;
		// Catapult launches always use the first power-up plane.
		GamePlane gamePlane = gamePlaneComposition.getPlane(Datas.POWER_UP_GAME_PLANE_IDS[planeNumber]);
		
		powerUpInitObject(gameObjectGenerator, powerUp, gamePlane, planeNumber);
		
		// init
		float height = gamePlaneData[planeNumber].top - gamePlaneData[planeNumber].bottom;
		
		float cordX;
		if (random.nextBoolean())
		{
			cordX = gamePlaneData[planeNumber].left;
		}
		else
		{
			cordX = gamePlaneData[planeNumber].right;
		}	
		
		// The start height is 20% of the visible height above the bottom. For example, a bottom of
		// -3 and a top of 3 give y = -1.8.
		float cordY = gamePlaneData[planeNumber].bottom + 0.2f * height;
		
		powerUp.setCords(cordX, cordY, gamePlane.getZCord());
		
		float angle = random.nextFloat(34, 40);
		double speed = 0.003f;

		double vx = Math.cos(angle * Math.PI / 180.0) * speed;
		double vy = Math.sin(angle * Math.PI / 180.0) * speed;
		
		// A launch from the right edge negates vx so that the arc always heads into the screen.
		if (cordX == gamePlaneData[planeNumber].right) vx = -vx;
	
		PhysicsModel physicsModel = powerUp.getPhysicsModel();
		
		physicsModel.setSpeedX((float) vx);
		physicsModel.setSpeedY((float) vy);
		physicsModel.setAccelerationY(gravityCatapult);
		
		gameObjectGenerator.addGameObject(powerUp);
	}
	
	public void powerUpInitFromSky(GameObjectGenerator gameObjectGenerator, PowerUp powerUp, Datas.EnemyDatas enemyDatas, int enemyLevel)
	{
		int planeNumber = random.nextInt(0, Datas.POWER_UP_GAME_PLANE_IDS.length - 1);
		GamePlane gamePlane = gamePlaneComposition.getPlane(Datas.POWER_UP_GAME_PLANE_IDS[planeNumber]);
		
		// The coins box gets its hit points and score from the enemy data at the given level.
		powerUpInitObject(gameObjectGenerator, powerUp, gamePlane, planeNumber, enemyDatas.getHP(enemyLevel), enemyDatas.getScorePoints(enemyLevel));
	
		// The cached edges sit 1 unit past the visible area, so a margin of 2 keeps the drop
		// position at least 1 unit inside the screen.
		float cordX = random.nextFloat(gamePlaneData[planeNumber].left + 2.0f, gamePlaneData[planeNumber].right - 2.0f);
		float cordY = gamePlaneData[planeNumber].top + 0.5f;
		powerUp.setCords(cordX, cordY, gamePlane.getZCord());
	
		// This path sets no speed, only gravity, for a fall that starts 0.5 above the visible top.
		powerUp.getPhysicsModel().setAccelerationY(gravity);
		
		gameObjectGenerator.addGameObject(powerUp);
	}

	private void powerUpInitObject(GameObjectGenerator gameObjectGenerator, PowerUp powerUp, GamePlane gamePlane, int planeNumber)
	{
		// Hit points and score are used only in the PowerUpCoinsBox branch, so zero is harmless
		// for every other type.
		powerUpInitObject(gameObjectGenerator, powerUp, gamePlane, planeNumber, 0, 0);
	}
	
	private void powerUpInitObject(GameObjectGenerator gameObjectGenerator, PowerUp powerUp, GamePlane gamePlane, int planeNumber, int hitPoints, int scorePoints)
	{
		if (gamePlane == null)
		{
			gamePlane = gamePlaneComposition.getPlane(Datas.POWER_UP_GAME_PLANE_IDS[planeNumber]);
		}
		
		// Removal limits lie 2 units beyond the cached bounds, which is 3 beyond the visible edge.
		// This way a catapult start at a cached edge is not removed at once.
		float removeLeft = gamePlaneData[planeNumber].left - 2.0f;
		float removeRight = gamePlaneData[planeNumber].right + 2.0f;
		
		// Each branch calls the subclass's own init overload, and every PowerUpWeapon subclass
		// matches the weapon branch.
		if (powerUp instanceof PowerUpLive)
		{
			((PowerUpLive)powerUp).init(gameObjectGenerator, gamePlane, removeLeft, removeRight, referee, liveIncreaseNumber);
		}
		else if (powerUp instanceof PowerUpCoin)
		{
			((PowerUpCoin)powerUp).init(gameObjectGenerator, gamePlane, removeLeft, removeRight, referee, coinIncreaseNumber);
		}
		else if (powerUp instanceof PowerUpWeapon)
		{
			((PowerUpWeapon)powerUp).init(gameObjectGenerator, gamePlane, removeLeft, removeRight, referee, weaponProxy);
		}
		else if (powerUp instanceof PowerUpCoinsBox)
		{
			((PowerUpCoinsBox)powerUp).init(gameObjectGenerator, gamePlane, removeLeft, removeRight, referee, hitPoints, scorePoints);
		}
		else
		{
			powerUp.init(gameObjectGenerator, gamePlane, removeLeft, removeRight, referee, 1); // weapon proxy cannot be init here
		}
	}
}
