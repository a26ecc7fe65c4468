/*
 * A crate that takes several hits and bursts into coins. Each shot subtracts weapon damage from
 * its hit points and bumps a resting box upward. When hit points reach zero it spawns PowerUpCoin
 * objects at its position and asks to be removed. Every shot is scored through the referee, and
 * after five seconds alive the box dims and removes itself smoothly.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventData;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;
import com.weldevia.util.Random;

public final class PowerUpCoinsBox extends PowerUp
{
	private int scorePoints = 0;
	/**
	 * Shadows the parent's field. The overridden getScoreForLastShot returns this one, because
	 * this class never calls the parent's handleShot.
	 */
	private int scoreForLastShot = 0;

	private Random random = new Random();
	/**
	 * A single event object, built in the constructor and reused for every coin this box spawns.
	 */
	private GeneratorEventData generatorEventData = null;

	private int timeMs = 0;
	private boolean startRemoving = false;
	
	public PowerUpCoinsBox(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) 
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, new String[] {"splinter"}, new String[] {"boxBoom"});
	
		generatorEventData = new GeneratorEventData();
		generatorEventData.gamePlane = null;
		generatorEventData.cords = new float[] {0.0f, 0.0f, 0.0f};
		// Setting generatedFromEnemy to false makes PowerUpInit.powerUpInit launch these coins
		// with its from-box angle and speed ranges.
		generatorEventData.generatedFromEnemy = false;
	}
	
	public void init
	(
		GameObjectGenerator gameObjectGenerator,
		GamePlane gamePlane,
		float removeLeftXCord,
		float removeRightXCord,
		Referee referee,
		int hitPoints,
		int scorePoints
	)
	{
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints);
		
		generatorEventData.gamePlane = gamePlane;
		this.scorePoints = scorePoints;
		
		timeMs = 0;
		startRemoving = false;
	}
	
	public void process(int diffTimeMs)
	{
		super.process(diffTimeMs);
				
		timeMs += diffTimeMs;
		if (timeMs > 5000)
		{
			// The startRemoving flag makes dimming start only on the first frame past 5000 ms,
			// while smooth removal runs on every later frame.
			if (!startRemoving) dimProgressBar(1000);
			processSmoothRemoving(diffTimeMs);
			
			startRemoving = true;
		}	
	}

	protected int getScoreForLastShot()
	{
		return scoreForLastShot;
	}
	
	protected boolean handleShot(WeaponSpec weaponSpec)
	{
		boolean removeGameObject = false;
		
		hitPoints -= weaponSpec.getHitPointsDamage();
		
		// Example: a box with 30 hit points hit for 12 drops to 18, then 6, then -6, so the third
		// shot destroys it.
		if (hitPoints <= 0.0f)
		{
			removeGameObject = true;
			generatePowerUps();
			soundManager.playSound("wood");
		}
		else
		{
			// hit box
			if (physicsModel.getSpeedY() == 0.0f)
			{
				// Only a box at rest, with vertical speed 0, gets the bump, so shots at a box
				// already in the air do not push it again.
				physicsModel.setAccelerationY(-0.000045f);
				physicsModel.hitY(0.0025f);
			}
		}
		
		notifyRefereeAboutShotPowerUp(weaponSpec, removeGameObject);
		
		return removeGameObject;
	}
	
	private void notifyRefereeAboutShotPowerUp(WeaponSpec weaponSpec, boolean powerUpRemoved)
	{
		if (referee != null)
		{
			int killingShotNumber = Referee.KILLING_SHOT_NUMBER_BONUS__NONE;
			// The removal outcome picks the kill bonus, which is why notification waits until that
			// outcome is known.
			if (powerUpRemoved) killingShotNumber = Referee.KILLING_SHOT_NUMBER_BONUS__POWER_UP_COINS_BOX_IMPLOSION;
			
			int score = referee.calculateScorePoints(scorePoints, initHitPoints, weaponSpec, powerUpRemoved);
			scoreForLastShot = referee.shotEnemy(score, killingShotNumber);
		}
	}
	
	private void setupGeneratorEventData()
	{
		float[] centerOfGravity = renderableObject.getCenterOfGravity();
		if (centerOfGravity != null)
		{
			generatorEventData.cords[0] = cords[0];
			// Coins start 1.5 times the centre-of-gravity height above the box. With cords[1] at
			// 2.0 and an offset of 0.4, they start at 2.6.
			generatorEventData.cords[1] = cords[1] + centerOfGravity[1] + 0.5f * centerOfGravity[1];
			generatorEventData.cords[2]	= cords[2];
		}
		else
		{
			generatorEventData.cords[0] = cords[0];
			generatorEventData.cords[1] = cords[1];
			generatorEventData.cords[2]	= cords[2];
		}
	}
	
	private void generatePowerUps()
	{
		setupGeneratorEventData();
		
		// Every coin gets the same event data, so all coins start at one point and differ only in
		// their random launch angle and speed.
		int number = random.nextInt(2, 5);
		for (int i = 0; i < number; ++i)
		{
			gameObjectGenerator.generateGameObject(PowerUpCoin.class, generatorEventData);
		}
	}
}
