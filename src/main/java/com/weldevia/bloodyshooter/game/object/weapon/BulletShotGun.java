/*
 * Marks the spot of a shotgun shot. ShotGun fills its bullet pool with these, and all drawing and
 * lifetime behaviour comes unchanged from WeaponScratch.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class BulletShotGun extends WeaponScratch
{
	public BulletShotGun(final GameGOD gameGOD, final RenderableObject renderableObject, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager)
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
	}
}
