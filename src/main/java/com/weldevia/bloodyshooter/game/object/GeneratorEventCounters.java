/*
 * Holds three public two-element int arrays, each starting as {-1, -1}.
 */
package com.weldevia.bloodyshooter.game.object;

public final class GeneratorEventCounters
{
	public int[] taunt = {-1, -1};
	public int[] powerUpLive = {-1, -1};
	public int[] powerUpCoin = {-1, -1};
}
