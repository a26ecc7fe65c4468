/*
 * Plays whole levels on the test device and checks how they end. Winning the last level must show
 * the congratulations screen with its music, then the result screen after world 3's rating dialog.
 * Winning world 1 level 3 must raise the Giftiz mission count by exactly one.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateCongratulations;
import com.weldevia.bloodyshooter.game.GameStateGameOverLevel;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.giftiz.Giftiz;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class EndingsTest extends GameTest {

	@Test
	public void winningTheLastLevelShowsTheCongratulationsThenTheResult() {
		// Seeded on the worker before the menus read it: level 6 of worlds 2 and 3 becomes
		// available and each of the five shop weapons is set to level 29.
		seed(g -> {
			g.getLevelsManager().getWorld(2).setLevelsAvailable(6);
			g.getLevelsManager().getWorld(3).setLevelsAvailable(6);
			for (String weapon : new String[] { "gun", "shotGun", "plasmaGun", "bomb", "dynamite" })
				g.getShop().setItemLevel(weapon, 29);
		});
		List<ShadowMediaPlayer> music = new ArrayList<ShadowMediaPlayer>();
		// Every MediaPlayer created is recorded, so the last entry is the track started for the
		// congratulations screen.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music.add(shadow));
		playLevel(3, 6);
		// Six times real speed, with frames every 4 ms.
		fast(6);
		assertTrue(device.runUntil(180000, () -> {
			// Only these classes are shot. The loop stops at either ending, so a lost level fails
			// on the text check below rather than on a timeout.
			shoot("Boss3", "PoliceMan", "Skeleton", "ZombieThin", "Zombie", "Bird", "Bat", "BossTNT", "BossGrenade",
					"PowerUpShotGun", "PowerUpPlasmaGun", "PowerUpBombLauncher", "PowerUpDynamitLauncher", "PowerUpLive");
			return inState(GameStateCongratulations.class) || inState(GameStateGameOverLevel.class);
		}));
		assertEquals("Congratulations!", device.text("congratulations"));
		ShadowMediaPlayer played = music.get(music.size() - 1);
		assertEquals(R.raw.music_congratulations, played.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
		tap("next");
		awaitState(GameStateGameOverLevel.class);
		// world 3 ends here: its rating dialog, closed with Later
		tap("dialog_no");
		assertNull(device.dialog());
		assertEquals("Level complete", device.text("level_result"));
	}

	@Test
	public void winningWorld1Level3CompletesTheGiftizMission() {
		seed(g -> g.getLevelsManager().getWorld(1).setLevelsAvailable(3));
		playLevel(1, 3);
		// Read after the level has started, so the check counts only the mission completed by this
		// win.
		int missions = Giftiz.missionsCompleted;
		playToTheEnd();
		assertEquals("Level complete", device.text("level_result"));
		assertEquals(missions + 1, Giftiz.missionsCompleted);
	}
}
