package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
		String score = hud("ScoreTextView").replaceFirst("^0+", "");
		awaitState(GameStateGameOverSpecialLevel.class);
		assertEquals("Game Over", device.text("textView4"));
		assertTrue(Integer.parseInt(device.text("score")) >= Integer.parseInt(score));
		assertEquals(device.text("score"), device.text("best_score"));
		assertTrue(device.text("coins").matches("\\d+"));

		tap("menu", "play", "mode3");
		awaitState(GameStateGamePlay.class);
		assertTrue(device.runUntil(5000, () -> "-".equals(hud("WeaponTextView")) && hudShows("BombViewIcon")));
		fast(15);
		awaitState(GameStateGameOverSpecialLevel.class);
		assertEquals("Game Over", device.text("textView4"));
		assertEquals("0", device.text("score"));
	}
}
