/*
 * Configures the plasma gun, a thin-beam weapon (its impact width is negative) whose shots pierce.
 * Weapon.doShot keeps damaging every target along the beam instead of stopping at the first hit,
 * and each shot leaves a BulletPlasmaGun mark at the pointer.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.creator.weapon.BulletPlasmaGunObjectCreator;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PlasmaGun extends WeaponWithBullets
{
	public PlasmaGun(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final ObjectPoolFactory objectPoolFactory, final BulletPlasmaGunObjectCreator bulletPlasmaGunObjectCreator)
	{
		super(gameGOD, camera, soundManager, -1f, "plasmagun");

		bulletsPool = objectPoolFactory.createObjectPool(BulletPlasmaGun.class, ObjectCache.WEAPON_SCRATCH_POOL_SIZE, bulletPlasmaGunObjectCreator);
	}
	
	@Override
	protected boolean checkIfShotPierce()
	{
		return true;
	}
}
