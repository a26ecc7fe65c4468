/*
 * Configures background 1 at enemyLevel 4 with the same counter setup as Level_1_03: the taunt
 * range, the coin range, and -1 for lives. Its ten entries keep that level's shot-gun and enemy
 * alternation but pass 2 as an extra argument to each enemy block. They finish with SB.SHOT_GUN
 * and then SB.End_1, all at SB.SPEED_1, before one initLevel call.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_04 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		// enemyLevel 4 follows the 3 of Level_1_03.
		final int enemyLevel = 4;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = -1;
		generatorEventCounters.powerUpLive[1] = -1;
		// Entries 0, 2, 4, 6 and 8 are SB.SHOT_GUN, entries 1, 3, 5 and 7 are enemy blocks called
		// with 2, and entry 9 is SB.End_1, ten entries in all.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.End_1)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
