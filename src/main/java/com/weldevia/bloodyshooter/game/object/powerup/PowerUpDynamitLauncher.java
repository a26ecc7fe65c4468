/*
 * Weapon pickup that switches the player to the dynamite launcher when shot. All of its behaviour
 * comes from PowerUpWeapon, and this class only fixes the weapon type.
 */
package com.weldevia.bloodyshooter.game.object.powerup;

import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpDynamitLauncher extends PowerUpWeapon
{
	public PowerUpDynamitLauncher(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) 
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, WeaponProxy.WeaponType.DYNAMIT_LAUNCHER);
	}
}
