/*
 * A BossLauncher that fires BossTNT objects from the given boss, with periods drawn between 4500
 * and 5500 ms.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.enemy.Boss;
import com.weldevia.media.SoundManager;

public final class BossTNTLauncher extends BossLauncher
{
    public BossTNTLauncher( Boss parent, SoundManager soundManager )
    {
	super( parent, soundManager, BossTNT.class, 4500, 5500 );
    }
}
