/*
 * A Launcher set up for bombs: it builds a pool of Pointer objects sized by
 * ObjectCache.WEAPON_SCRATCH_POOL_SIZE and a pool of Bomb objects, each filled through its given
 * creator.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.creator.weapon.BombObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.PointerObjectCreator;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class BombLauncher extends Launcher
{
    public BombLauncher( GameGOD gameGOD, Camera camera, SoundManager soundManager, ObjectPoolFactory objectPoolFactory, PointerObjectCreator pointerObjectCreator, BombObjectCreator bombObjectCreator )
    {
	super( gameGOD, camera, soundManager, "launcher" );
	bulletsPool = objectPoolFactory.createObjectPool(Pointer.class, ObjectCache.WEAPON_SCRATCH_POOL_SIZE, pointerObjectCreator );
	// The Bomb pool size is a fixed 64, separate from the shared scratch size used for the Pointer
	// pool.
	explosivePool = objectPoolFactory.createObjectPool(Bomb.class, 64, bombObjectCreator );
    }
}
