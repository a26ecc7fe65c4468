/*
 * Configures background 1 at enemyLevel 5, the first of these levels to fill both the coin and
 * life pairs from their POWER_UP_ MIN and MAX constants. Its ten entries match Level_1_04 slot for
 * slot, except that SB.BOMB replaces SB.SHOT_GUN at positions 0, 2, 4, 6 and 8. The array and
 * counters go to initLevel with the standard lives.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_05 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		final int enemyLevel = 5;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		// From this level on, every numbered level up to Level_2_03 uses these life constants
		// instead of -1.
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.End_1)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
