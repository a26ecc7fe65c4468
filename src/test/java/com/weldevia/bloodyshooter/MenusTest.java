package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.weldevia.bloodyshooter.game.GameStateGamePlay;
import com.weldevia.bloodyshooter.game.GameStateLevelMenu;
import com.weldevia.bloodyshooter.game.GameStateMainMenu;
import com.weldevia.bloodyshooter.game.GameStateModeMenu;
import com.weldevia.bloodyshooter.game.GameStateStageMenu;
import com.weldevia.bloodyshooter.game.GameStateTip;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.World;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class MenusTest extends GameTest {
	/** Screens the game put up in its overlay, in order: "loading" or "main menu". */
	private final List<String> screens = new ArrayList<String>();
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Override
	public void startGame() {
		// the device plays any music file for a minute; record the players the game creates
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPostCreated(Activity activity, Bundle state) {
				ViewGroup content = activity.findViewById(android.R.id.content);
				((ViewGroup) content.getChildAt(content.getChildCount() - 1)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
					@Override
					public void onChildViewAdded(View parent, View child) {
						if (child.findViewById(R.id.loadingTextView) != null)
							screens.add("loading");
						if (child.findViewById(R.id.play) != null)
							screens.add("main menu");
					}

					@Override
					public void onChildViewRemoved(View parent, View child) {
					}
				});
			}

			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) {}
		});
		super.startGame();
	}

	@Test
	public void startShowsLoadingThenMainMenuOverWalkingZombiesWithMusic() {
		assertTrue(device.runUntil(5000, () -> device.view("play") != null));
		assertEquals(List.of("loading", "main menu"), screens);
		assertEquals("Play", device.text("play"));
		assertEquals("menu", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
		List<String> names = new ArrayList<String>();
		assertTrue(device.runUntil(10000, () -> !device.shootables(names).isEmpty()));
		assertTrue(names.stream().allMatch("MenuZombie"::equals));
		List<Integer> before = zombiesX();
		device.run(500);
		assertNotEquals(before, zombiesX());
		assertEquals(1, players.size());
		assertEquals(R.raw.music_menu, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	private List<Integer> zombiesX() {
		List<Integer> xs = new ArrayList<Integer>();
		for (float[] pixel : device.shootables(new ArrayList<String>()))
			xs.add(Math.round(pixel[0]));
		return xs;
	}

	@Test
	public void menusStepForwardAndBackAndBackOnMainMenuAsksToQuit() {
		tap("play");
		awaitState(GameStateModeMenu.class);
		tap("mode1");
		awaitState(GameStateStageMenu.class);
		tap("stage1");
		awaitState(GameStateLevelMenu.class);
		tap("back");
		awaitState(GameStateStageMenu.class);
		device.back();
		awaitState(GameStateModeMenu.class);
		tap("mode1", "stage1");
		awaitState(GameStateLevelMenu.class);
		device.back();
		awaitState(GameStateStageMenu.class);
		tap("back");
		awaitState(GameStateModeMenu.class);
		tap("back");
		awaitState(GameStateMainMenu.class);
		tap("play");
		awaitState(GameStateModeMenu.class);
		device.back();
		awaitState(GameStateMainMenu.class);
		assertTrue(device.runUntil(5000, () -> device.view("play") != null));
		device.back();
		assertNotNull(device.dialog());
		assertEquals("Are you sure you want to quit?", device.text("dialog_text"));
		assertEquals("Quit", device.text("dialog_yes"));
		assertEquals("Cancel", device.text("dialog_no"));
		tap("dialog_no");
		assertNull(device.dialog());
		assertTrue(inState(GameStateMainMenu.class));
		assertFalse(device.getActivity().isFinishing());
	}

	@Test
	public void lockedModesSayWhyAndStayPut() {
		tap("play");
		awaitState(GameStateModeMenu.class);
		assertEquals("mode_locked", device.imageName(device.view("mode2")));
		assertEquals("mode_locked", device.imageName(device.view("mode3")));
		tap("mode2");
		assertEquals("Mode available after killing first Boss.", device.text("dialog_text"));
		tap("dialog_yes");
		assertNull(device.dialog());
		tap("mode3");
		assertNotNull(device.dialog());
		tap("dialog_yes");
		device.run(300);
		assertTrue(inState(GameStateModeMenu.class));
	}

	@Test
	public void openModesShowBestScoresAndStartTheirLevels() {
		seed(g -> {
			g.getLevelsManager().getWorld(2).setLevelsAvailable(1);
			g.getLevelsManager().getLevel("endless").setBestScore(1234);
			g.getLevelsManager().getLevel("bomberMan").setBestScore(567);
		});
		tap("play");
		awaitState(GameStateModeMenu.class);
		assertEquals("mode2", device.imageName(device.view("mode2")));
		assertEquals("mode3", device.imageName(device.view("mode3")));
		assertEquals("1234", device.text("mode2best"));
		assertEquals("567", device.text("mode3best"));
		tap("mode2");
		awaitState(GameStateGamePlay.class);
		assertEquals("endless", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
		device.back();
		tap("menu");
		awaitState(GameStateMainMenu.class);
		tap("play", "mode3");
		awaitState(GameStateGamePlay.class);
		assertEquals("bomberMan", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
	}

	@Test
	public void stageAndLevelMenusShowSavedProgress() {
		seed(g -> {
			World world1 = g.getLevelsManager().getWorld(1);
			world1.setLevelsAvailable(3);
			world1.setBestScore(4321);
			world1.getLevel(1).setStars(3);
			world1.getLevel(2).setStars(1);
			g.getLevelsManager().getWorld(2).setLevelsAvailable(1);
			g.getLevelsManager().getWorld(2).setBestScore(99);
		});
		tap("play", "mode1");
		awaitState(GameStateStageMenu.class);
		assertEquals("4321", device.text("stage1best"));
		assertEquals("stage2", device.imageName(device.view("stage2")));
		assertEquals("99", device.text("stage2best"));
		assertEquals("stage3_locked", device.imageName(device.view("stage3")));
		tap("stage3");
		device.run(300);
		assertTrue(inState(GameStateStageMenu.class));
		tap("stage1");
		awaitState(GameStateLevelMenu.class);
		String[] stars = { "stars3", "stars1", "stars0", "stars0" };
		for (int i = 1; i <= 4; i++) {
			assertEquals(i <= 3 ? "level" : "level_locked", device.imageName(device.view("level" + i)));
			assertEquals(i <= 3 ? "" + i : "", device.text("level" + i));
			assertEquals(stars[i - 1], device.imageName(device.view("image_stars" + i)));
		}
		tap("level4");
		device.run(300);
		assertTrue(inState(GameStateLevelMenu.class));
		tap("level3");
		awaitState(GameStateTip.class);
		assertEquals(3, game.getLevelsManager().getCurrentLevelToPlay().getLevelNumber());
	}
}
