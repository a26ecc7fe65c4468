/*
 * Pickup that changes the player's weapon when shot. The parent's handleShot scores the hit and
 * plays its sound, then the WeaponProxy given to init switches to the type fixed in the
 * constructor. The weapon subclasses differ only in that type.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class PowerUpWeapon extends PowerUp 
{
	/**
	 * Fixed per subclass at construction. The proxy, by contrast, is replaced on every init.
	 */
	protected WeaponProxy.WeaponType weaponType = null;
	private WeaponProxy weaponProxy = null;

	public PowerUpWeapon(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, WeaponProxy.WeaponType weaponType) 
	{
		// Has no shot effects and uses the same powerUpBoom removal effect as the coin and life
		// pickups.
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, null, new String[] {"powerUpBoom"});
	
		this.weaponType = weaponType;
	}
	
	public void init
	(
		GameObjectGenerator gameObjectGenerator,
		GamePlane gamePlane,
		float removeLeftXCord,
		float removeRightXCord,
		Referee referee,
		WeaponProxy weaponProxy
	)
	{
		// Always starts with one hit point, so the first shot removes the pickup.
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, 1);
		this.weaponProxy = weaponProxy;
	}
	
	protected boolean handleShot(WeaponSpec weaponSpec)
	{
		super.handleShot(weaponSpec);
		
		boolean removeGameObject = true;
		
		// weaponProxy must be set by init before the first shot, because the weapon change happens
		// after the parent has already scored it.
		weaponProxy.changeWeapon(weaponType);
		
		return removeGameObject;
	}
}
