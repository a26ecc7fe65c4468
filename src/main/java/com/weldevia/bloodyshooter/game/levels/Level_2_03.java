/*
 * Configures background 2 at enemyLevel 9 with full counter ranges, using SB.PLASMA_GUN as its
 * only non-enemy block where Level_1_03 to Level_2_02 use SB.SHOT_GUN or SB.BOMB. Its sixteen
 * entries open with SB.PLASMA_GUN and repeat it after each enemy block or group. They include one
 * SB.timelineBH, HH and AH group given Bat.class and end with SB.End_2, with every plain entry at
 * SB.SPEED_2.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.game.main.Game;

final class Level_2_03 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 2;
		final int enemyLevel = 9;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
		// Entries 0, 2, 4, 6, 8, 12 and 14 are SB.PLASMA_GUN, and entry 1 is Skeleton_Bat with no
		// extra arguments. Entries 3, 5, 7 and 13 pass 3 and 2, entries 9 to 11 are the Bat group,
		// and entry 15 is SB.End_2.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Bat)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timelineBH(enemyLevel, Bat.class),
						SB.timelineHH(enemyLevel, Bat.class),
						SB.timelineAH(enemyLevel, Bat.class),

						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.End_2)),
				};


		// The background, lives and counter values are the same as in Level_2_02, so only
		// enemyLevel and the generator array differ between the two levels.
		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
