/*
 * Plays world 1 levels to check power-ups. Picking up a shotgun shows ammo that falls with each
 * touch until it runs out. The last level brings the boss and its launcher, and drops a life and
 * coins; the coins earned are added to the shop's points.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateGameOverLevel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class WeaponsTest extends GameTest {

	@Test
	public void aWeaponPowerUpGivesItsWeaponUntilTheAmmoRunsOut() {
		seed(g -> g.getLevelsManager().getWorld(1).setLevelsAvailable(3));
		playLevel(1, 3);
		assertFalse(hudShows("BulletsViewIcon"));
		// Keeps shooting the shotgun power-up until the bullets icon appears within 500 ms of a
		// shot.
		assertTrue(device.runUntil(30000, () -> shoot("PowerUpShotGun") && device.runUntil(500, () -> hudShows("BulletsViewIcon"))));
		assertEquals("22", hud("WeaponTextView"));
		// A touch costs one round, taking 22 down to 21.
		device.touch(400, 300);
		assertTrue(device.runUntil(3000, () -> "21".equals(hud("WeaponTextView"))));
		assertTrue(device.runUntil(20000, () -> {
			device.touch(400, 300);
			return !hudShows("BulletsViewIcon") && !hudShows("WeaponTextView");
		}));
	}

	@Test
	public void aWorldsLastLevelHasItsBossAndLauncherAndPowerUpsGiveALifeAndCoins() {
		seed(g -> {
			g.getLevelsManager().getWorld(1).setLevelsAvailable(6);
			g.getShop().setItemLevel("gun", 10);
		});
		int points = game.getShop().getPoints();
		playLevel(1, 6);
		fast(15);
		List<String> seen = new ArrayList<String>();
		// Each pass shoots a life power-up if one is present, and otherwise coins and enemies. It
		// stops once the boss, the launcher and an extra life have all been seen, or once the
		// level is over.
		device.runUntil(60000, () -> {
			List<String> names = new ArrayList<String>();
			device.shootables(names);
			seen.addAll(names);
			if (names.contains("PowerUpLive")) {
				int lives = Integer.parseInt(hud("LivesTextView"));
				if (shoot("PowerUpLive") && device.runUntil(500, () -> Integer.parseInt(hud("LivesTextView")) > lives))
					seen.add("a life more");
			} else {
				shoot("PowerUpCoin", "ZombieThin", "Zombie", "Bird");
			}
			return seen.containsAll(List.of("Boss1", "BossGrenade", "a life more")) || inState(GameStateGameOverLevel.class);
		});
		assertTrue("seen " + new TreeSet<String>(seen), seen.containsAll(List.of("Boss1", "BossGrenade", "a life more")));
		// then the player stops shooting
		awaitState(GameStateGameOverLevel.class);
		// Closes the rating dialog that the end of a world's last level opens.
		tap("dialog_no");
		int coins = Integer.parseInt(device.text("coins"));
		assertTrue(coins > 0);
		// The coins earned are added to the points read before play.
		assertEquals(points + coins, game.getShop().getPoints());
	}
}
