/*
 * A BossLauncher that fires BossGrenade objects from the given boss, with launch periods drawn
 * between 3000 and 4000 ms.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.enemy.Boss;
import com.weldevia.media.SoundManager;

public final class BossGrenadeLauncher extends BossLauncher
{
    public BossGrenadeLauncher( Boss parent, SoundManager soundManager )
    {
	super( parent, soundManager, BossGrenade.class, 3000, 4000 );
    }
}
