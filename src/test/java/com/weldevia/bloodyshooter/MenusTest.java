/*
 * Drives the running game through its start-up and menu screens, and checks what each screen shows
 * and where taps and the back key lead. startGame installs two recorders before the game starts:
 * one collects every media player the game creates, and one labels every screen view added to the
 * activity's content. The tests can then read the order of screens and the state of the music
 * afterwards. The steps helper turns short "view State" strings into a tap or a back key, then
 * waits for the named GameState class. image and zombies read views and moving targets back as
 * strings that can be compared.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.weldevia.bloodyshooter.game.*;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.World;
import com.weldevia.game.main.GameState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class MenusTest extends GameTest {
	/**
	 * Screen labels in the order the views were added: "loading", "main menu" or "other". The
	 * hierarchy listener installed in startGame fills this list.
	 */
	private final List<String> screens = new ArrayList<String>();
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Override
	public void startGame() {
		// record the players and the screens the game makes
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Registered before super.startGame, so the activity created there reaches
		// onActivityPostCreated with the recorder already in place.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityPostCreated(Activity activity, Bundle state) {
				// Child 1 of the content view is taken as the container that screens are added to.
				// Only additions to it are classified; removals are ignored.
				ViewGroup content = activity.findViewById(android.R.id.content);
				((ViewGroup) content.getChildAt(1)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
					public void onChildViewAdded(View parent, View child) {
						// A view holding loadingTextView is the loading screen, and one holding
						// the play button is the main menu. Anything else, such as the ad
						// container, is "other".
						screens.add(child.findViewById(R.id.loadingTextView) != null ? "loading"
								: child.findViewById(R.id.play) != null ? "main menu" : "other");
					}
					public void onChildViewRemoved(View parent, View child) {}
				});
			}
			// Only the post-create hook does any work; the remaining callbacks are required by the
			// interface and are left empty.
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
		// List.remove(Object) drops only the first "other", so the next assertion allows at most
		// one such screen.
		screens.remove("other"); // the ad container
		assertEquals(List.of("loading", "main menu"), screens);
		// The menu runs a level of its own, named "menu", and every target collected from it must
		// be a MenuZombie.
		assertEquals("menu", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
		List<String> names = new ArrayList<String>();
		assertTrue(device.runUntil(10000, () -> !device.shootables(names).isEmpty()));
		assertTrue(names.stream().allMatch("MenuZombie"::equals));
		// Two snapshots of the targets taken 500 ms apart must differ, which shows that the
		// zombies move.
		List<String> before = zombies();
		device.run(500);
		assertNotEquals(before, zombies());
		// Exactly one player was created, and it is playing the menu track.
		assertEquals(1, players.size());
		assertEquals(R.raw.music_menu, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void menusStepForwardAndBackAndBackOnMainMenuAsksToQuit() throws Exception {
		// In each step, "back" taps the screen's back button and BACK presses the device key.
		// Either one returns to the previous menu.
		steps("play ModeMenu", "mode1 StageMenu", "stage1 LevelMenu", "back StageMenu", "BACK ModeMenu", "mode1 StageMenu",
				"stage1 LevelMenu", "BACK StageMenu", "back ModeMenu", "back MainMenu", "play ModeMenu", "BACK MainMenu");
		assertTrue(device.runUntil(5000, () -> device.view("play") != null));
		// Back on the main menu opens a quit dialog instead of leaving. Answering no keeps the
		// main menu, and the activity is not finishing.
		device.back();
		assertEquals("Are you sure you want to quit?", device.text("dialog_text"));
		assertEquals("Quit", device.text("dialog_yes"));
		tap("dialog_no");
		assertNull(device.dialog());
		assertTrue(inState(GameStateMainMenu.class));
		assertFalse(device.getActivity().isFinishing());
	}

	@Test
	public void lockedModesSayWhyAndStayPut() throws Exception {
		steps("play ModeMenu");
		// Each locked mode shows the locked image and explains itself in a dialog. Once the dialog
		// is dismissed, the mode menu stays current.
		for (String mode : new String[] { "mode2", "mode3" }) {
			assertEquals("mode_locked", image(mode));
			tap(mode);
			assertEquals("Mode available after killing first Boss.", device.text("dialog_text"));
			tap("dialog_yes");
			assertNull(device.dialog());
		}
		device.run(300);
		assertTrue(inState(GameStateModeMenu.class));
	}

	@Test
	public void openModesShowBestScoresAndStartTheirLevels() throws Exception {
		// seed stores progress before the menus read it: world 2 is opened at one level, and the
		// two special levels get best scores.
		seed(g -> {
			g.getLevelsManager().getWorld(2).setLevelsAvailable(1);
			g.getLevelsManager().getLevel("endless").setBestScore(1234);
			g.getLevelsManager().getLevel("bomberMan").setBestScore(567);
		});
		steps("play ModeMenu");
		assertEquals("mode2 mode3 1234 567", image("mode2") + " " + image("mode3") + " " + device.text("mode2best") + " " + device.text("mode3best"));
		steps("mode2 GamePlay");
		assertEquals("endless", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
		// BACK during play opens the resume menu, and its menu button leads to the main menu.
		steps("BACK Resume", "menu MainMenu", "play ModeMenu", "mode3 GamePlay");
		assertEquals("bomberMan", game.getLevelsManager().getCurrentLevelToPlay().getLevelName());
	}

	@Test
	public void stageAndLevelMenusShowSavedProgress() throws Exception {
		seed(g -> {
			World world1 = g.getLevelsManager().getWorld(1);
			world1.setLevelsAvailable(3);
			world1.setBestScore(4321);
			world1.getLevel(1).setStars(3);
			world1.getLevel(2).setStars(1);
			g.getLevelsManager().getWorld(2).setLevelsAvailable(1);
			g.getLevelsManager().getWorld(2).setBestScore(99);
		});
		steps("play ModeMenu", "mode1 StageMenu");
		// World 1 shows its seeded best score. World 2, now open, shows its image and score. World
		// 3 stays locked.
		assertEquals("4321 stage2 99 stage3_locked", device.text("stage1best") + " " + image("stage2") + " " + device.text("stage2best") + " " + image("stage3"));
		// Tapping a locked stage must not move on, because the next step still taps stage1 from
		// the stage menu.
		tap("stage3");
		device.run(300);
		steps("stage1 LevelMenu");
		String seen = "";
		// Each slot reads as "image 'number' stars"; for example, level 1 with 3 stars gives
		// "level '1' stars3". With 3 levels available, level 4 is locked and shows no number.
		for (int i = 1; i <= 4; i++)
			seen += image("level" + i) + " '" + device.text("level" + i) + "' " + image("image_stars" + i) + ", ";
		assertEquals("level '1' stars3, level '2' stars1, level '3' stars0, level_locked '' stars0, ", seen);
		// The locked level 4 ignores the tap, so the level menu stays current.
		tap("level4");
		device.run(300);
		assertTrue(inState(GameStateLevelMenu.class));
		// An open level goes to the tip screen first, with that level set as the one to play.
		steps("level3 Tip");
		assertEquals(3, game.getLevelsManager().getCurrentLevelToPlay().getLevelNumber());
	}

	/** Each "view StateName" taps the view (BACK: the back key) and waits for GameState{StateName}. */
	@SuppressWarnings("unchecked")
	private void steps(String... steps) throws ClassNotFoundException {
		for (String step : steps) {
			// Splitting on a space gives the view id and the state suffix. A step without a space
			// would throw when s[1] is read.
			String[] s = step.split(" ");
			if (s[0].equals("BACK"))
				device.back();
			else
				tap(s[0]);
			// The state class is looked up by name in GameStateTip's package; for example,
			// "ModeMenu" gives GameStateModeMenu. An unknown name throws ClassNotFoundException.
			awaitState((Class<? extends GameState>) Class.forName(GameStateTip.class.getPackageName() + ".GameState" + s[1]));
		}
	}

	private String image(String idName) {
		return device.imageName(device.view(idName));
	}

	private List<String> zombies() {
		List<String> boxes = new ArrayList<String>();
		for (float[] box : device.shootables(new ArrayList<String>()))
			boxes.add(Math.round(box[0]) + "," + Math.round(box[1]) + " " + Math.round(box[2] * 2) + "x" + Math.round(box[3] * 2));
		return boxes;
	}
}
