/*
 * Builds the dynamite launcher by filling the two pools Launcher uses: Pointer marks for the shot
 * spot, and Dynamit charges that getDecorator hands out to hit targets.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.creator.weapon.DynamitObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.PointerObjectCreator;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class DynamitLauncher extends Launcher
{
	public DynamitLauncher(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final ObjectPoolFactory objectPoolFactory,
			final PointerObjectCreator pointerObjectCreator, final DynamitObjectCreator dynamitObjectCreator)
	{
		super(gameGOD, camera, soundManager, "launcher");

		bulletsPool = objectPoolFactory.createObjectPool(Pointer.class, ObjectCache.WEAPON_SCRATCH_POOL_SIZE, pointerObjectCreator);
		// The charge pool holds 64, a size of its own rather than the shared scratch pool size.
		explosivePool = objectPoolFactory.createObjectPool(Dynamit.class, 64, dynamitObjectCreator);
	}
}
