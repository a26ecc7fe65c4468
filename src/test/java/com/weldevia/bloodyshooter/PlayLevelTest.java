package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateGamePlay;
import com.weldevia.bloodyshooter.game.GameStateTip;

import org.junit.Test;

public class PlayLevelTest extends GameTest {

	@Test
	public void aTouchOnAnEnemyKillsItAndScores() {
		tap("play", "mode1", "stage1", "level1");
		awaitState(GameStateTip.class);
		device.run(1500);
		tap("imageTip");
		awaitState(GameStateGamePlay.class);
		assertEquals("00000000", hud("ScoreTextView"));
		assertEquals("3", hud("LivesTextView"));
		assertTrue(device.runUntil(20000, () -> shoot()));
		assertTrue(device.runUntil(3000, () -> !"00000000".equals(hud("ScoreTextView"))));
	}
}
