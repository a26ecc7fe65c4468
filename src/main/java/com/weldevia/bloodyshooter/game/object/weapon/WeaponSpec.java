/*
 * Describes what a hit does: its hit-point damage, a decorator object, and whether it explodes.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.BackgroundGameObject;

public interface WeaponSpec
{
	public float getHitPointsDamage();
	public BackgroundGameObject getDecorator();

	public boolean isBoom();
}
