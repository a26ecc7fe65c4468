package com.weldevia.bloodyshooter;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.game.*;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

public class PauseTest extends GameTest {

	@Test
	public void pauseButtonBackKeyAndLeavingOpenTheResumeMenu() {
		playLevel(1, 1);
		String enemies = hud("EnemyCountTextView");
		// the HUD pause button: Resume goes on
		touchPauseButton();
		awaitState(GameStateResume.class);
		assertTrue(device.runUntil(3000, () -> game.getGameGOD().isPaused()));
		tap("resume");
		awaitState(GameStateGamePlay.class);
		assertTrue(device.runUntil(3000, () -> !game.getGameGOD().isPaused()));
		// the back key: Restart reloads the level
		assertTrue(device.runUntil(20000, () -> shoot()));
		assertTrue(device.runUntil(3000, () -> !"00000000".equals(hud("ScoreTextView"))));
		assertNotEquals(enemies, hud("EnemyCountTextView"));
		device.back();
		awaitState(GameStateResume.class);
		// the tip shown again ignores a back key that comes before its first frame
		CountDownLatch frame = new CountDownLatch(1);
		holdFrameInTip(frame);
		tap("restart");
		awaitState(GameStateTip.class);
		device.back();
		frame.countDown();
		device.run(500);
		assertTrue(inState(GameStateTip.class));
		assertTrue(device.runUntil(5000, () -> device.tap("imageTip") && inState(GameStateGamePlay.class)));
		assertEquals("00000000", hud("ScoreTextView"));
		assertEquals(enemies, hud("EnemyCountTextView"));
		// leaving the app: Menu returns to the main menu
		device.pause();
		device.resume();
		awaitState(GameStateResume.class);
		tap("menu");
		awaitState(GameStateMainMenu.class);
		assertTrue(device.runUntil(5000, () -> device.view("play") != null));
		assertEquals("menu", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
	}

	/**
	 * Holds the display's next event once the tip shows, until the frame latch opens.
	 */
	private void holdFrameInTip(CountDownLatch frame) {
		game.getGraphSurfaceView().queueEvent(() -> {
			if (!inState(GameStateTip.class))
				holdFrameInTip(frame);
			else
				try {
					frame.await();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
		});
	}

	private void touchPauseButton() {
		String[] line = device.hud().stream().filter(l -> l.startsWith("PauseButton at ")).findFirst().get().split(" ");
		device.touch(Float.parseFloat(line[2]), Float.parseFloat(line[3]));
	}
}
