/*
 * Configures a level with background 1 and enemyLevel 1, the standard lives, and tips switched on.
 * It has four generator entries, all at SB.SPEED_1, that list Bird alone, then ZombieThin alone,
 * then both in one block, then the SB.ZombieThin_Bird constant. The coin and life pairs are -1 at
 * both ends, and the finished array and counters go to initLevel in one call.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.game.main.Game;

final class Level_1_01 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		final int backgroundNumber = 1;
		final int enemyLevel = 1;
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		// addTips is set only here among Level_1_01 to Level_2_03, and it is written before
		// initLevel is called at the end of the method.
		addTips = true;
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		// Both ends of the coin and life pairs are -1, whereas from Level_1_02 on the coin pair
		// takes POWER_UP_COINS_MIN_COUNT and POWER_UP_COINS_MAX_COUNT.
		generatorEventCounters.powerUpCoin[0] = -1;
		generatorEventCounters.powerUpCoin[1] = -1;
		generatorEventCounters.powerUpLive[0] = -1;
		generatorEventCounters.powerUpLive[1] = -1;
        // The first two entries give Bird and ZombieThin separately, each with the number 3, and
        // the third combines both in one inline block. The last entry passes the
        // SB.ZombieThin_Bird constant instead of an inline array.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
					SB.timeline(enemyLevel, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(Bird.class, 3)
					})),
					SB.timeline(enemyLevel, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(ZombieThin.class, 3)
					})),
					SB.timeline(enemyLevel, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(Bird.class, 3),
							new GameObjectGenerator.GameObjectGeneratorData(ZombieThin.class, 3)
					})),
					SB.timeline(enemyLevel, SB.SPEED_1, SB.block(SB.ZombieThin_Bird))
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
