/*
 * Configures background 1 at enemyLevel 6 with full coin and life ranges. Its ten entries open
 * with SB.SHOT_GUN and one ZombieThin_Zombie_Bird block at SB.SPEED_1. From the SB.BOSS1 entry
 * through the closing SB.End_1 they switch to SB.SPEED_BOSS_1, mixing enemy blocks with
 * SB.SHOT_GUN and SB.BOMB.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_06 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		final int enemyLevel = 6;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
		// Entries 0 and 1 use SB.SPEED_1 and entries 2 to 9 use SB.SPEED_BOSS_1, so the speed
		// change lines up with SB.BOSS1 at index 2. Moving the boss entry without moving the speed
		// change would separate the two.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),

						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.BOSS1)), // boss
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.SHOT_GUN)),

						SB.timeline(enemyLevel, SB.SPEED_BOSS_1, SB.block(SB.End_1)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
