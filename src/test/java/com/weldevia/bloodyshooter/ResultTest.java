/*
 * Plays levels to their end and checks the result screen. A win opens the next level and leads to
 * it. A loss shows the failure and one full-screen ad. Losing a world's last level asks for a
 * rating instead of showing the ad, and answering yes opens the store page.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldevia.bloodyshooter.game.GameStateGameOverLevel;
import com.weldevia.bloodyshooter.game.GameStateTip;

import org.junit.Test;

import java.util.List;

public class ResultTest extends GameTest {

	@Test
	public void winningALevelShowsTheResultAndOpensTheNext() {
		playLevel(1, 1);
		playToTheEnd();
		assertEquals("Level complete", device.text("level_result"));
		// On fresh progress, the first win makes this score the best score.
		assertEquals(device.text("score"), device.text("best_score"));
		assertTrue(game.getLevelsManager().getWorld(1).getLevel(2).isAvailable());
		tap("next");
		awaitState(GameStateTip.class);
		assertEquals(2, game.getLevelsManager().getCurrentLevelToPlay().getLevelNumber());
	}

	@Test
	public void losingAllLivesShowsTheFailureAndAFullScreenAd() {
		// Level 3 is opened first so that playLevel can start it.
		seed(g -> g.getLevelsManager().getWorld(1).setLevelsAvailable(3));
		playLevel(1, 3);
		loseAllLives();
		assertEquals("Level failed", device.text("level_result"));
		assertNull(device.view("next"));
		assertEquals("stars0", device.imageName(device.view("image_stars1")));
		assertEquals(1, game.getFullScreenAds().shows);
		assertNull(device.dialog());
	}

	@Test
	public void afterAWorldsLastLevelTheRatingDialogOpensTheMarketPage() {
		seed(g -> g.getLevelsManager().getWorld(1).setLevelsAvailable(6));
		playLevel(1, 6);
		loseAllLives();
		assertEquals("Like the game? Wanna help us? Rate it.", device.text("dialog_text"));
		// Here the rating dialog takes the ad's place, so no full-screen ad is shown.
		assertEquals(0, game.getFullScreenAds().shows);
		// Called only to discard the intents started so far, so the next call returns just those
		// from the yes tap.
		device.startedIntents();
		tap("dialog_yes");
		List<Intent> intents = device.startedIntents();
		assertEquals(1, intents.size());
		assertEquals(Intent.ACTION_VIEW, intents.get(0).getAction());
		assertEquals("market://details?id=com.weldevia.bloodyshooter", String.valueOf(intents.get(0).getData()));
	}

	/**
	 * Shoots nothing, so the enemies get through.
	 */
	private void loseAllLives() {
		fast(15);
		awaitState(GameStateGameOverLevel.class);
	}
}
