/*
 * Checks level bookkeeping without a running game: best stars and scores, saving and reloading,
 * the opening of levels and worlds, and the Limiter's rules for weapon upgrades and modes. levels
 * builds a new LevelsManager with the game's levels on the shared in-memory registry, so a second
 * call reads back whatever the first manager serialized.
 */
package com.weldevia.bloodyshooter.rules;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.game.Limiter;
import com.weldevia.bloodyshooter.game.levels.LevelsCreator;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.levels.World;
import com.weldevia.storage.Registry;

import org.junit.Test;

/** Results, unlocks and limits on the game's own levels; the registry has no file (values stay in memory). */
public class LevelRulesTest {
	/**
	 * Shared by every levels() call in one test, which lets a new manager read what an earlier one
	 * saved.
	 */
	private final Registry registry = Registry.openRegistry(null, null);

	private LevelsManager levels() {
		LevelsManager manager = new LevelsManager(null, registry);
		LevelsCreator.createLevels(manager);
		return manager;
	}

	@Test
	public void starsAndBestScoresAreKeptOnlyWhenBeatenAndSurviveSaving() {
		LevelsManager manager = levels();
		Level level = manager.getWorld(1).getLevel(2);
		// Lower values set after higher ones are ignored: stars 2 then 1 keeps 2, 5000 then 4999
		// keeps 5000, and 70 then 60 keeps 70.
		level.setStars(2);
		level.setStars(1);
		manager.getWorld(1).setBestScore(5000);
		manager.getWorld(1).setBestScore(4999);
		manager.getLevel("endless").setBestScore(70);
		manager.getLevel("endless").setBestScore(60);
		manager.getWorld(1).setLevelsAvailable(3);
		// Writes the state to the registry, and the manager built next reads it from there.
		manager.serializeLevelsManager();

		LevelsManager again = levels();
		assertEquals(2, again.getWorld(1).getLevel(2).getStars());
		assertEquals(0, again.getWorld(1).getLevel(3).getStars());
		assertEquals(5000, again.getWorld(1).getBestScore());
		assertEquals(70, again.getLevel("endless").getBestScore());
		assertEquals(3, again.getWorld(1).getLevelsAvailable());
		assertTrue(again.getWorld(1).getLevel(3).isAvailable());
		assertFalse(again.getWorld(1).getLevel(4).isAvailable());
	}

	@Test
	public void successOpensTheNextLevelOnceAndAWorldsLastLevelOpensTheNextWorld() {
		LevelsManager manager = levels();
		World world1 = manager.getWorld(1);
		World world2 = manager.getWorld(2);
		assertEquals(1, world1.getLevelsAvailable());
		assertFalse(world2.isAvailable());

		manager.setLevelToPlay(1, 1);
		// Level 2 is closed at the start.
		assertFalse(manager.isNextLevelToPlayAvailable());
		manager.setNextLevelToPlayAvailable();
		manager.setNextLevelToPlayAvailable(); // a second win of the same level opens nothing more
		assertEquals(2, world1.getLevelsAvailable());
		assertTrue(world1.getLevel(2).isAvailable());
		assertFalse(world1.getLevel(3).isAvailable());
		assertTrue(manager.isNextLevelToPlayAvailable());
		manager.setNextLevelToPlay();
		assertSame(world1.getLevel(2), manager.getCurrentLevelToPlay());

		world1.setLevelsAvailable(6);
		manager.setLevelToPlay(1, 6);
		// isCurrentLevelIsLastLevel is false for world 1, level 6, so it marks only the game's
		// last level, world 3, level 6.
		assertFalse(manager.isCurrentLevelIsLastLevel());
		// Winning world 1's sixth level leaves world 1 at 6 and opens world 2 at level 1.
		manager.setNextLevelToPlayAvailable();
		assertEquals(6, world1.getLevelsAvailable());
		assertEquals(1, world2.getLevelsAvailable());
		assertTrue(world2.isAvailable());
		manager.setNextLevelToPlay();
		assertSame(world2.getLevel(1), manager.getCurrentLevelToPlay());

		manager.getWorld(3).setLevelsAvailable(6);
		manager.setLevelToPlay(3, 6);
		assertTrue(manager.isCurrentLevelIsLastLevel());
		manager.setNextLevelToPlayAvailable();
		// Winning the game's last level opens nothing further.
		assertFalse(manager.isNextLevelToPlayAvailable());
	}

	@Test
	public void weaponUpgradesAndModesOpenWithProgress() {
		LevelsManager manager = levels();
		Limiter limiter = new Limiter(manager);
		// Upgrades open with the number of world 1 levels open: the gun from 3, the shotgun from 4
		// and the bomb from 6. While only world 1 is open, both modes and the plasma gun stay
		// closed.
		for (int open = 1; open <= 6; open++) {
			manager.getWorld(1).setLevelsAvailable(open);
			assertEquals(open >= 3, limiter.isUpgradeGunAvailable());
			assertEquals(open >= 4, limiter.isUpgradeShotGunAvailable());
			assertEquals(open >= 6, limiter.isUpgradeBombAvailable());
			assertFalse(limiter.isUpgradePlasmaGunAvailable());
			assertFalse(limiter.isEndlessModeAvailable());
			assertFalse(limiter.isBombermanModeAvailable());
		}
		manager.setLevelToPlay(1, 6);
		manager.setNextLevelToPlayAvailable(); // world 2 opens
		// Once world 2 is open, both modes are available. The plasma gun opens at 4 of world 2's
		// levels and dynamite at 6.
		for (int open = 1; open <= 6; open++) {
			manager.getWorld(2).setLevelsAvailable(open);
			assertTrue(limiter.isEndlessModeAvailable());
			assertTrue(limiter.isBombermanModeAvailable());
			assertEquals(open >= 4, limiter.isUpgradePlasmaGunAvailable());
			assertEquals(open >= 6, limiter.isUpgradeDynamiteAvailable());
		}
	}

	@Test
	public void weaponLevelsAreCappedByLevelsOpenUntilWorld3Level6HasAStar() {
		LevelsManager manager = levels();
		Limiter limiter = new Limiter(manager);
		// An upgrade level counts as limited when it is at least the number of levels open. With
		// one level open, level 0 passes and level 1 is limited.
		assertFalse(limiter.isUpgradeGunLimited(0));
		assertTrue(limiter.isUpgradeGunLimited(1));

		manager.getWorld(1).setLevelsAvailable(6);
		manager.getWorld(2).setLevelsAvailable(1); // 7 levels open
		// With 7 levels open, every weapon's level 6 passes and level 7 is limited.
		for (int level : new int[] { 6, 7 }) {
			boolean limited = level >= 7;
			assertEquals(limited, limiter.isUpgradeGunLimited(level));
			assertEquals(limited, limiter.isUpgradeShotGunLimited(level));
			assertEquals(limited, limiter.isUpgradePlasmaGunLimited(level));
			assertEquals(limited, limiter.isUpgradeBombLimited(level));
			assertEquals(limited, limiter.isUpgradeDynamiteLimited(level));
		}

		manager.getWorld(2).setAllLevelsAvailable();
		manager.getWorld(3).setAllLevelsAvailable();
		// With the three worlds fully open, bomb level 18 stays limited until world 3, level 6 has
		// a star. Stars on level 5 do not lift the limit.
		manager.getWorld(3).getLevel(5).setStars(3);
		assertTrue(limiter.isUpgradeBombLimited(18));
		manager.getWorld(3).getLevel(6).setStars(1);
		assertFalse(limiter.isUpgradeBombLimited(18));
		// After that star, dynamite level 28 is not limited either.
		assertFalse(limiter.isUpgradeDynamiteLimited(28));
	}
}
