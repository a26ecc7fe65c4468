/*
 * Configures the shotgun. Its impact width of 0.6 makes Weapon.doShot use wide-beam collision,
 * passing 0.6 as both width and height, and each shot leaves a BulletShotGun mark at the pointer.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.creator.weapon.BulletShotGunObjectCreator;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class ShotGun extends WeaponWithBullets
{
	public ShotGun(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final ObjectPoolFactory objectPoolFactory, final BulletShotGunObjectCreator bulletShotGunObjectCreator)
	{
		super(gameGOD, camera, soundManager, 0.6f, "shotgun");

		bulletsPool = objectPoolFactory.createObjectPool(BulletShotGun.class, ObjectCache.WEAPON_SCRATCH_POOL_SIZE, bulletShotGunObjectCreator);
	}
}
