/*
 * Base for pickups that disappear on the first hit. handleShot reports a fixed power-up score to
 * the referee, plays a sound and returns true so the caller removes the object. The referee's
 * answer is stored so that getScoreForLastShot can return it after the shot. Subclasses extend
 * handleShot by calling it first and then applying their own reward.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class PowerUp extends Shootable
{
	/**
	 * Score the referee granted for the latest shot. It stays 0 when no referee was supplied.
	 */
	private int scoreForLastShot = 0;

	public PowerUp(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, String [] shotEffectsNames, String [] removeEffectsNames) 
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, shotEffectsNames, removeEffectsNames);
	}
	
	public void init
	(
		GameObjectGenerator gameObjectGenerator,
		GamePlane gamePlane,
		float removeLeftXCord,
		float removeRightXCord,
		Referee referee,
		int hitPoints,
		WeaponProxy weaponProxy
	)
	{
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints);
		
		// Cleared on every init so that a reinitialised object does not report the score of an
		// earlier shot.
		scoreForLastShot = 0;
	}
	
	protected boolean handleShot(WeaponSpec weaponSpec)
	{
		boolean removeGameObject = true;
		
		// Scoring comes before the sound, and the method returns true on every shot, so one hit is
		// always enough to remove the pickup.
		notifyRefereeAboutShotPowerUp();
		
		soundManager.playSound("wood");
		
		return removeGameObject;
	}
	
	protected int getScoreForLastShot()
	{
		return scoreForLastShot;
	}

	private void notifyRefereeAboutShotPowerUp()
	{
		if (referee != null)
		{
			// Always uses the fixed power-up score with the no-bonus killing-shot number, whatever
			// weapon fired.
			scoreForLastShot = referee.shotEnemy(Datas.SCORE_POINTS__POWER_UP, Referee.KILLING_SHOT_NUMBER_BONUS__NONE);
		}
	}
}
