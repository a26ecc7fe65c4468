/*
 * Weapon with a fixed magazine and fixed damage per shot. init sets damage and magazine size, and
 * start refills the magazine each time the weapon is selected. Each completed shot plays the
 * weapon's sound, uses one bullet and updates the ammo display. When the magazine is empty, it
 * asks the proxy to switch back to the gun unless another switch is already pending.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPool;

public class WeaponWithBullets extends Weapon
{
	/**
	 * Source of the scratch marks returned by getWeaponScratch; its objects must be WeaponScratch
	 * instances for that cast to succeed.
	 */
	protected ObjectPool bulletsPool = null;
	protected int hitPointsDamage = 0;
	protected int numberOfBullets = 0;

	private String soundName = null;
	private int bulletsLeft = 0;

	public WeaponWithBullets(GameGOD gameGOD, Camera camera,
										SoundManager soundManager,
										float impactWidth, String soundName)
	{
		super(gameGOD, camera, soundManager, impactWidth);

		this.soundName = soundName;
	}

	public void init(int hitPointsDamage, int numberOfBullets)
	{
		this.hitPointsDamage = hitPointsDamage;
		this.numberOfBullets = numberOfBullets;
	}

	@Override
	protected void start()
	{
		// The magazine is refilled every time the weapon becomes active, including when it is
		// selected again.
		this.bulletsLeft = this.numberOfBullets;
	}

	@Override
	protected void processShot(float pointerX,
			float pointerY, int diffTimeMs, boolean shotDone, boolean miss)
	{
		if (shotDone)
		{
			soundManager.playSound(this.soundName);

			this.bulletsLeft--;

			this.weaponProxy.showAmmoLeft(this.bulletsLeft);

			// For example, with a 6-bullet magazine the sixth shot leaves 0, the gun is requested,
			// and checkIfShotPossible then returns false until the next start.
			if (this.bulletsLeft <= 0)
			{
				// Keeps a switch the player chose on the same frame from being overwritten by the
				// fallback to the gun.
				if (!this.weaponProxy.checkIfChangingWeapon())
				{
					this.weaponProxy.changeWeapon(WeaponProxy.WeaponType.GUN);
				}
			}
		}
	}

	@Override
	protected boolean checkIfShotPossible()
	{
		return (this.bulletsLeft > 0);
	}

	@Override
	protected float getHitPointsDamage(int diffTimeMs)
	{
		return this.hitPointsDamage;
	}

	@Override
	protected WeaponScratch getWeaponScratch()
	{
		return (WeaponScratch)this.bulletsPool.get();
	}

	/**
	 * Returns the magazine size, not the bullets left; the proxy reads it right after start, when
	 * the two are equal.
	 */
	@Override
	protected int getAmmoCount()
	{
		return this.numberOfBullets;
	}
}
