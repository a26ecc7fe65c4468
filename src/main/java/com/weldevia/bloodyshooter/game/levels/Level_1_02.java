/*
 * Configures a level on background 1 at enemyLevel 2 with three generator entries at SB.SPEED_1,
 * which pass SB.ZombieThin_Bird, SB.ZombieThin_Zombie and SB.ZombieThin_Zombie_Bird in that order.
 * Coin power-ups get the POWER_UP_COINS_MIN_COUNT to MAX_COUNT range while the life pair stays at
 * -1, and initLevel receives everything in one call.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_02 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		// enemyLevel rises by one per level, from 1 in Level_1_01 to 18 in Level_3_06, and does not
		// restart at world 2.
		final int enemyLevel = 2;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		// Lives stay at -1 here and in Level_1_03 and Level_1_04, and the life pair first gets its
		// constants in Level_1_05.
		generatorEventCounters.powerUpLive[0] = -1;
		generatorEventCounters.powerUpLive[1] = -1;

		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Bird)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
