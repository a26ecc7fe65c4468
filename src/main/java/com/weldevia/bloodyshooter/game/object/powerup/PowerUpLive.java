/*
 * Pickup that adds lives when shot. The parent's handleShot scores the hit and plays its sound,
 * then the referee's life count grows by the amount given to init. It always starts with one hit
 * point, and each frame it runs ground-hit handling after the parent's processing.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpLive extends PowerUp
{
	private int liveIncreaseNumber = 1;

	public PowerUpLive(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) 
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, null, new String[] {"powerUpBoom"});
	}
	
	public void init
	(
		GameObjectGenerator gameObjectGenerator,
		GamePlane gamePlane,
		float removeLeftXCord,
		float removeRightXCord,
		Referee referee,
		int liveIncreaseNumber
	)
	{
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, 1);
		// Stored after the parent's init. PowerUpInit passes its configured liveIncreaseNumber
		// here for every life pickup it places.
		this.liveIncreaseNumber = liveIncreaseNumber;
	}
	
	public void process(int diffTimeMs)
	{
		super.process(diffTimeMs);
		// Runs after the parent's processing, so ground handling sees the position updated for
		// this frame.
		processHitGround(diffTimeMs);
	}
	
	protected boolean handleShot(WeaponSpec weaponSpec)
	{
		super.handleShot(weaponSpec);
		
		boolean removeGameObject = true;
		
		// This referee call has no null check, unlike the parent's, so init must receive a referee
		// before the first shot.
		referee.increaseNumberOfLives(liveIncreaseNumber);
		
		return removeGameObject;
	}
}
