/*
 * Checks that the music and sound toggles switch their icons and the music player, and that their
 * state holds across menus. Also checks that these settings, a shop purchase and level progress
 * are read back after the app is closed and started again. startGame records every media player
 * the game creates, so the newest one in the list belongs to the latest start.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.game.*;
import com.weldevia.game.levels.World;
import com.weldevia.host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends GameTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Override
	public void startGame() {
		// record the players the game creates
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		super.startGame();
	}

	@Test
	public void musicAndSoundTogglesSwitchTheirIconsAndStayAcrossMenus() {
		assertTrue(device.runUntil(5000, () -> device.view("music") != null));
		assertEquals("music fx", images());
		// Turning the music off pauses the one player.
		tap("music", "fx");
		assertEquals("music_off fx_off", images());
		assertEquals(State.PAUSED, players.get(0).getState());
		tap("play");
		awaitState(GameStateModeMenu.class);
		tap("back");
		awaitState(GameStateMainMenu.class);
		assertEquals("music_off fx_off", images());
		tap("music");
		assertEquals("music fx_off", images());
		assertEquals(State.STARTED, players.get(0).getState());
	}

	@Test
	public void progressSurvivesARestart() {
		seed(g -> {
			World world1 = g.getLevelsManager().getWorld(1);
			world1.setLevelsAvailable(3);
			world1.setBestScore(2500);
			world1.getLevel(1).setStars(2);
			g.getShop().setPoints(10);
		});
		assertTrue(device.runUntil(5000, () -> device.view("music") != null));
		// Ten seeded points minus 3 for the gun upgrade leaves the 7 checked after the restart.
		tap("music", "fx", "shop", "gun"); // the gun's next level costs 3
		awaitState(GameStateShopMenu.class);
		tap("back");
		awaitState(GameStateMainMenu.class);
		// leaving the app saves; the next start reads it back
		device.pause();
		// A new Device starts the game afresh, and game is reassigned so that the helpers act on
		// the new game.
		device.close();
		device = new Device();
		game = device.getGame();
		awaitState(GameStateMainMenu.class);
		assertTrue(device.runUntil(5000, () -> device.view("music") != null));
		assertEquals("music_off fx_off", images());
		// The newest player, made by the second start, is prepared but not started, because the
		// music is off.
		assertEquals(State.PREPARED, players.get(players.size() - 1).getState());
		tap("shop");
		awaitState(GameStateShopMenu.class);
		assertEquals("7 level 02", device.text("coins_saved") + " " + device.text("gun_level"));
		tap("back");
		awaitState(GameStateMainMenu.class);
		tap("play", "mode1");
		awaitState(GameStateStageMenu.class);
		assertEquals("2500", device.text("stage1best"));
		tap("stage1");
		awaitState(GameStateLevelMenu.class);
		assertEquals("stars2 level level_locked", images("image_stars1", "level3", "level4"));
	}

	private String images(String... idNames) {
		String images = "";
		// With no ids given, the music and fx buttons are read. Names are joined with single
		// spaces, for example "music fx".
		for (String idName : idNames.length > 0 ? idNames : new String[] { "music", "fx" })
			images += (images.isEmpty() ? "" : " ") + device.imageName(device.view(idName));
		return images;
	}
}
