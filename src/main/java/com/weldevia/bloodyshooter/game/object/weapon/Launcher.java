/*
 * Turns a bullet weapon into a launcher whose hits do no direct damage. Each hit target is instead
 * offered a pooled Explosive, set up with the weapon's damage and proxy, which deals the damage
 * when its fuse runs out.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.BackgroundGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPool;

public class Launcher extends WeaponWithBullets
{
	protected ObjectPool explosivePool = null;
	
	public Launcher(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final String soundName)
	{
		super(gameGOD, camera, soundManager, -1f, soundName);
	}

	@Override
	protected float getHitPointsDamage(final int diffTimeMs)
	{
		return 0;
	}
	
	@Override
	protected BackgroundGameObject getDecorator()
	{
		final Explosive explosive = (Explosive)explosivePool.get();
		explosive.init(hitPointsDamage, weaponProxy);
		
		return explosive;
	}
}
