// Stand-in for Google Play services' Games: keeps what the game reports (unlocked achievements,
// steps per achievement, best score per leaderboard) in memory and prints each call.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final Set<String> unlockedAchievements = new HashSet<String>();
	public static final Map<String, Integer> achievementSteps = new HashMap<String, Integer>();
	public static final Map<String, Long> bestScores = new HashMap<String, Long>();

	private Games() {
	}

	/**
	 * The client is what GameHelper.getApiClient returns, null while nobody is signed in. Like a
	 * disconnected client, that throws, and the callers restart the helper.
	 */
	private static void checkClient(Object client) {
		if (client == null)
			throw new IllegalStateException("not signed in");
	}

	public static final class Achievements {
		public static synchronized void unlock(Object client, String id) {
			checkClient(client);
			unlockedAchievements.add(id);
			System.out.println("[stand-in] Games.Achievements.unlock achievement=" + id);
		}

		public static synchronized void increment(Object client, String id, int numSteps) {
			checkClient(client);
			Integer steps = achievementSteps.get(id);
			steps = (steps == null ? 0 : steps) + numSteps;
			achievementSteps.put(id, steps);
			System.out.println("[stand-in] Games.Achievements.increment achievement=" + id + " steps=" + numSteps + " total=" + steps);
		}

		public static Intent getAchievementsIntent(Object client) {
			checkClient(client);
			System.out.println("[stand-in] Games.Achievements.getAchievementsIntent");
			return new Intent("stand-in.games.SHOW_ACHIEVEMENTS");
		}
	}

	public static final class Leaderboards {
		public static synchronized void submitScore(Object client, String id, long score) {
			checkClient(client);
			Long best = bestScores.get(id);
			if (best == null || score > best)
				bestScores.put(id, score);
			System.out.println("[stand-in] Games.Leaderboards.submitScore leaderboard=" + id + " score=" + score + " best=" + bestScores.get(id));
		}

		public static Intent getAllLeaderboardsIntent(Object client) {
			checkClient(client);
			System.out.println("[stand-in] Games.Leaderboards.getAllLeaderboardsIntent");
			return new Intent("stand-in.games.SHOW_ALL_LEADERBOARDS");
		}
	}
}
