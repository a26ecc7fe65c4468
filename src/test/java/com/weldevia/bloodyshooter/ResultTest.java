package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateGameOverLevel;
import com.weldevia.bloodyshooter.game.GameStateTip;

import org.junit.Test;

public class ResultTest extends GameTest {

	@Test
	public void winningALevelShowsTheResultAndOpensTheNext() {
		playLevel(1, 1);
		playToTheEnd();
		assertEquals("Level complete", device.text("level_result"));
		assertEquals(device.text("score"), device.text("best_score"));
		assertTrue(game.getLevelsManager().getWorld(1).getLevel(2).isAvailable());
		tap("next");
		awaitState(GameStateTip.class);
		assertEquals(2, game.getLevelsManager().getCurrentLevelToPlay().getLevelNumber());
	}
}
