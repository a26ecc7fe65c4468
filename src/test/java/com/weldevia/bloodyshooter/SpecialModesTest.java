/*
 * Plays endless mode and then bomberman mode until game over, and checks each result screen. The
 * endless score must match the last score the HUD showed.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateGameOverSpecialLevel;
import com.weldevia.bloodyshooter.game.GameStateGamePlay;

import org.junit.Test;

public class SpecialModesTest extends GameTest {

	@Test
	public void endlessAndBombermanPlayUntilTheLivesAreGoneThenShowTheirResult() {
		seed(g -> g.getLevelsManager().getWorld(2).setLevelsAvailable(1));
		tap("play", "mode2");
		awaitState(GameStateGamePlay.class);
		fast(15);
		assertTrue(device.runUntil(30000, () -> shoot() && !"00000000".equals(hud("ScoreTextView"))));
		// then the player stops shooting; a touch still on its way may miss and a combo pays later
		String[] score = { null };
		assertTrue(device.runUntil(30000, () -> {
			// Keeps the last score the HUD showed. Once play ends, the HUD reads null, and a null
			// read keeps the earlier value.
			String shown = hud("ScoreTextView");
			score[0] = shown != null ? shown : score[0];
			return inState(GameStateGameOverSpecialLevel.class);
		}));
		assertEquals("Game Over", device.text("textView4"));
		assertEquals(Integer.parseInt(score[0]), Integer.parseInt(device.text("score")));
		assertEquals(device.text("score"), device.text("best_score"));
		assertTrue(device.text("coins").matches("\\d+"));

		tap("menu", "play", "mode3");
		awaitState(GameStateGamePlay.class);
		// Bomberman shows "-" as the weapon text, along with the bomb icon.
		assertTrue(device.runUntil(5000, () -> "-".equals(hud("WeaponTextView")) && hudShows("BombViewIcon")));
		fast(15);
		awaitState(GameStateGameOverSpecialLevel.class);
		assertEquals("Game Over", device.text("textView4"));
		// Nothing is shot in bomberman, so the score stays at 0.
		assertEquals("0", device.text("score"));
	}
}
