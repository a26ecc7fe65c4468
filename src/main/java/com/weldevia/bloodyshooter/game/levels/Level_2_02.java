/*
 * Configures background 2 at enemyLevel 8 with full counter ranges. Its sixteen entries mix plain
 * SB.timeline calls at SB.SPEED_2 with two groups of SB.timelineBH, SB.timelineHH and
 * SB.timelineAH calls, one group given Skeleton.class and the other Bird.class. Those group calls
 * take only enemyLevel and a class, so no speed constant is passed to them. The enemy blocks here
 * pass two extra numbers, 3 and 2, and the last entry is SB.End_2.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.game.main.Game;

final class Level_2_02 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		// backgroundNumber stays at 2 for world 2, and enemyLevel moves on to 8.
		final int backgroundNumber = 2;
		final int enemyLevel = 8;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
		// Entry 0 is SB.BOMB and entries 1 to 3 are the Skeleton group. Entries 4 to 8 run BOMB,
		// Skeleton_Zombie_Bird, SHOT_GUN, Skeleton_ZombieThin_Bat and SHOT_GUN. Entries 9 to 11
		// are the Bird group, and 12 to 15 are SHOT_GUN, ZombieThin_Zombie_Bat, SHOT_GUN and
		// End_2.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),

						SB.timelineBH(enemyLevel, Skeleton.class),
						SB.timelineHH(enemyLevel, Skeleton.class),
						SB.timelineAH(enemyLevel, Skeleton.class),

						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),

						SB.timelineBH(enemyLevel, Bird.class),
						SB.timelineHH(enemyLevel, Bird.class),
						SB.timelineAH(enemyLevel, Bird.class),

						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.End_2)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
