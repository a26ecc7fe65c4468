/*
 * Mutable holder that GameObjectInitManager passes to the power-up and boss launchable
 * initializers; level defaults to -1.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.game.GamePlane;

public final class GeneratorEventData 
{
	public GamePlane gamePlane = null;
	public float[] cords = null;
	public boolean generatedFromEnemy = true;
	public int launchablesCount = 1;
	public int level = -1;
}
