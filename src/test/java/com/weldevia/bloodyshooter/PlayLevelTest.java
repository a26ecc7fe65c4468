/*
 * Plays world 1, level 1 and checks that touching a target raises the score and that touching
 * beside one lowers it.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PlayLevelTest extends GameTest {

	@Test
	public void aTouchOnAnEnemyHitsItAndATouchBesideItMisses() {
		playLevel(1, 1);
		assertEquals("00000000", hud("ScoreTextView"));
		assertEquals("3", hud("LivesTextView"));
		assertTrue(device.runUntil(20000, () -> shoot()));
		assertTrue(device.runUntil(3000, () -> score() > 0));

		int score = score();
		List<float[]> pixels = new ArrayList<float[]>();
		assertTrue(device.runUntil(20000, () -> pixels.addAll(device.shootables(new ArrayList<String>()))));
		float[] box = pixels.get(0);
		// Touches 1.5 times box[2] plus 10 to the right of the target's x, at its y. For example,
		// x 200 with box[2] 20 gives 240, which the test expects to miss.
		device.touch(box[0] + 1.5f * box[2] + 10, box[1]);
		assertTrue(device.runUntil(3000, () -> score() < score));
	}

	private int score() {
		return Integer.parseInt(hud("ScoreTextView"));
	}
}
