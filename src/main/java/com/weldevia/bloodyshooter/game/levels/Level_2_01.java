/*
 * Configures the first level on background 2, at enemyLevel 7, with full taunt, coin and life
 * ranges. All nine of its entries use SB.SPEED_2 instead of the SB.SPEED_1 seen on background 1.
 * They alternate the Skeleton_ enemy constants with SB.SHOT_GUN or SB.BOMB and close with SB.End_2
 * instead of SB.End_1.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_2_01 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		// backgroundNumber becomes 2 for world 2, while enemyLevel carries on from 6 to 7.
		final int backgroundNumber = 2; // Main Background
		final int enemyLevel = 7; // Level for GameObjects
		final int lives = NUMBER_OF_LIVES;
		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
		// Only entry 0 calls SB.block without a second argument, while the enemy entries at 2, 4
		// and 6 pass 3. Entry 3 is SB.BOMB, entries 1, 5 and 7 are SB.SHOT_GUN, and entry 8 is
		// SB.End_2.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Bat)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Bat, 3)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.End_2)),
				};

		initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
