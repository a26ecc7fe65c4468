/*
 * Marks where a launcher shot landed. It acts as any WeaponScratch except that it clears the
 * inherited drawAngle flag; DynamitLauncher fills its bullet pool with these.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Pointer extends WeaponScratch
{
	public Pointer(final GameGOD gameGOD, final RenderableObject renderableObject, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager)
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
		
		drawAngle = false;
	}
}
