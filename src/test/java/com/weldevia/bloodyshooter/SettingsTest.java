package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateLevelMenu;
import com.weldevia.bloodyshooter.game.GameStateMainMenu;
import com.weldevia.bloodyshooter.game.GameStateModeMenu;
import com.weldevia.bloodyshooter.game.GameStateShopMenu;
import com.weldevia.bloodyshooter.game.GameStateStageMenu;
import com.weldevia.game.levels.World;
import com.weldevia.host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends GameTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Override
	public void startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		super.startGame();
	}

	@Test
	public void musicAndSoundTogglesSwitchTheirIconsAndStayAcrossMenus() {
		assertTrue(device.runUntil(5000, () -> device.view("music") != null));
		assertEquals("music", image("music"));
		assertEquals("fx", image("fx"));
		tap("music", "fx");
		assertEquals("music_off", image("music"));
		assertEquals("fx_off", image("fx"));
		assertEquals(0f, game.getSoundManager().getMusicVolume(), 0f);
		assertEquals(0f, game.getSoundManager().getSoundVolume(), 0f);
		assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
		tap("play");
		awaitState(GameStateModeMenu.class);
		tap("back");
		awaitState(GameStateMainMenu.class);
		assertEquals("music_off", image("music"));
		assertEquals("fx_off", image("fx"));
		tap("music");
		assertEquals("music", image("music"));
		assertEquals(1f, game.getSoundManager().getMusicVolume(), 0f);
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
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
		tap("music", "fx", "shop", "gun");
		awaitState(GameStateShopMenu.class);
		tap("back");
		awaitState(GameStateMainMenu.class);
		// leaving the app saves; the next start reads it back
		device.pause();
		device.close();
		device = new Device();
		game = device.getGame();
		awaitState(GameStateMainMenu.class);
		assertTrue(device.runUntil(5000, () -> device.view("music") != null));
		assertEquals("music_off", image("music"));
		assertEquals("fx_off", image("fx"));
		assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(players.size() - 1).getState());
		tap("shop");
		awaitState(GameStateShopMenu.class);
		assertEquals("" + (10 - 3), device.text("coins_saved"));
		assertEquals("level 02", device.text("gun_level"));
		tap("back");
		awaitState(GameStateMainMenu.class);
		tap("play", "mode1");
		awaitState(GameStateStageMenu.class);
		assertEquals("2500", device.text("stage1best"));
		tap("stage1");
		awaitState(GameStateLevelMenu.class);
		assertEquals("stars2", image("image_stars1"));
		assertEquals("level", image("level3"));
		assertEquals("level_locked", image("level4"));
	}

	private String image(String idName) {
		return device.imageName(device.view(idName));
	}
}
