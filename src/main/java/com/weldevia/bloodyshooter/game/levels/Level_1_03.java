/*
 * Configures background 1 at enemyLevel 3, with the coin range filled and the life pair at -1. Its
 * eight generator entries alternate an SB.SHOT_GUN block with an enemy block, stepping from
 * ZombieThin_Bird to ZombieThin_Zombie to ZombieThin_Zombie_Bird, which appears twice. Every entry
 * uses SB.SPEED_1, and the array goes to initLevel with the standard lives.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_03 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		// enemyLevel 3 follows the 2 of Level_1_02.
		final int enemyLevel = 3;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = -1;
		generatorEventCounters.powerUpLive[1] = -1;
		// Unlike Level_1_04, no entry here passes a second argument to SB.block, and there is no
		// closing SB.End_1 entry.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Bird)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
