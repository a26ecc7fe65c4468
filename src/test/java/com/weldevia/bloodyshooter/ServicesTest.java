/*
 * Checks the outside services the screens reach: store and social pages opened as view intents,
 * the banner and remove-ads button in the resume menu, the full-screen ad after leaving play, and
 * Play Games sign-in, screens, scores and achievements. page returns the one intent started since
 * the previous read. awaitShown searches the visible view tree while the device runs, waiting up
 * to 5 s.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.weldevia.bloodyshooter.game.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

public class ServicesTest extends GameTest {

	@Test
	public void rateFacebookAndRemoveAdsOpenTheirPages() {
		assertTrue(device.runUntil(5000, () -> device.view("rate") != null));
		// Clears earlier intents, so page sees only the one started by the rate tap.
		device.startedIntents();
		tap("rate");
		assertEquals("market://details?id=com.weldevia.bloodyshooter", page());
		tap("facebook");
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/weldevia", page());
		playLevel(1, 1);
		device.back();
		awaitState(GameStateResume.class);
		// The remove-ads button is found by its image rather than by an id, and is clicked
		// directly.
		awaitShown(v -> "remove_ads".equals(device.imageName(v))).performClick();
		assertTrue(page().startsWith("market://details?id="));
	}

	@Test
	public void theBannerLoadsWithTheRemoveAdsButtonAndAFullScreenAdFollowsPlay() {
		playLevel(1, 1);
		// The ad count is read before leaving play, and the menu tap must raise it by exactly one.
		int shows = game.getFullScreenAds().shows;
		// Pausing and resuming the app brings up the resume menu, which shows the banner.
		device.pause();
		device.resume();
		awaitState(GameStateResume.class);
		View banner = awaitShown(v -> v instanceof AdView && "AD".contentEquals(((AdView) v).getText()));
		awaitShown(v -> "remove_ads".equals(device.imageName(v)));
		tap("menu");
		awaitState(GameStateMainMenu.class);
		assertTrue(device.runUntil(5000, () -> game.getFullScreenAds().shows == shows + 1));
		assertTrue(device.runUntil(5000, () -> device.view("play") != null));
		// The same banner view is still shown once the main menu is up.
		assertTrue(banner.isShown());
	}

	@Test
	public void playGamesSignsInTakesScoresAndAchievementsAndShowsThem() {
		assertTrue(device.runUntil(5000, () -> device.view("show_achievements") != null));
		assertTrue(game.getGameHelper().isSignedIn());
		PlusOneButton plusOne = (PlusOneButton) awaitShown(v -> v instanceof PlusOneButton);
		assertEquals(BloodyShooterGameConf.GOOGLE_PAGE, plusOne.url);
		device.startedIntents();
		tap("show_achievements");
		assertEquals("stand-in.games.SHOW_ACHIEVEMENTS", device.startedIntents().get(0).getAction());
		tap("show_score_boards");
		assertEquals("stand-in.games.SHOW_ALL_LEADERBOARDS", device.startedIntents().get(0).getAction());
		// The counts are read before play, with 0 when a key is absent, so the later checks hold
		// whatever earlier runs left in the static maps.
		String kills = "CgkI_achievement_100_enemy_kill", stage1 = "CgkI_leaderboard_stage1";
		int steps = Games.achievementSteps.getOrDefault(kills, 0);
		long best = Games.bestScores.getOrDefault(stage1, 0L);
		playLevel(1, 1);
		playToTheEnd();
		long score = Long.parseLong(device.text("score"));
		assertEquals("submit score " + score + " ...", ShadowToast.getTextOfLatestToast());
		// The stored best is the greater of this score and the earlier best.
		assertEquals((Long) Math.max(score, best), Games.bestScores.get(stage1));
		assertTrue(score > 0 && Games.achievementSteps.get(kills) > steps);
	}

	/** The URI of the one page (ACTION_VIEW) opened since the last call. */
	private String page() {
		List<Intent> intents = device.startedIntents();
		assertEquals(1, intents.size());
		assertEquals(Intent.ACTION_VIEW, intents.get(0).getAction());
		return intents.get(0).getDataString();
	}

	/** The first shown view in the activity that matches, waiting up to 5 s for it. */
	private View awaitShown(Predicate<View> match) {
		View[] found = { null };
		// found is an array so the lambda can store the match. The search starts from the window's
		// decor view.
		assertTrue(device.runUntil(5000, () -> (found[0] = find(device.getActivity().getWindow().getDecorView(), match)) != null));
		return found[0];
	}

	private static View find(View view, Predicate<View> match) {
		// A hidden view is neither matched nor descended into, so its whole subtree is skipped.
		// The search is depth-first, and the first match in child order wins.
		if (view.isShown() && match.test(view))
			return view;
		for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), match);
			if (found != null)
				return found;
		}
		return null;
	}
}
