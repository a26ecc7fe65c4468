/*
 * Sets up a level with background 3 and enemy level 18, filling a GeneratorEventCounters with the
 * same BaseLevel range constants as Level_3_05 and passing it with a timeline array to the
 * inherited initLevel. The array opens with PoliceMan waves at SPEED_3 or SPEED_3B and the
 * PoliceMan horde trio. It then switches to SPEED_BOSS_3 for a BOSS3 block, the remaining waves
 * and item blocks, and the closing End_3 block.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.game.main.Game;

final class Level_3_06 extends BaseLevel {

	@Override
	public void setupLevel(final Game game) {
		int backgroundNumber = 3;
		// One higher than the 17 used in Level_3_05; every timeline in this level receives it.
		int enemyLevel = 18;
		int numberOfLives = NUMBER_OF_LIVES;

		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;

		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[] {

				// PoliceMans
				SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
        			SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.PoliceMan_Bird_Bat, 3, 1)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
        			
        			// PoliceMans before, in and after the horde
        			SB.timelineBH(enemyLevel, PoliceMan.class),
        			SB.timelineHH(enemyLevel, PoliceMan.class),
        			SB.timelineAH(enemyLevel, PoliceMan.class),

					// Boss3 + PoliceMan (Bird/Bat)
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.BOSS3)),
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.PoliceMan_Bird_Bat, 3)),
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.SHOT_GUN)),

					// Boss3 + PoliceMan (Zombie/Bird)
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 1)),
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.PLASMA_GUN)),

					// Boss3 + PoliceMan (Skeleton/ZombieThin/Bat)
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 1)),
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.DYNAMITE)),

					// Boss3 + PoliceMan (Skeleton/Zombie/Bird)
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 1)),
					SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.SHOT_GUN)),

				// END of level
				SB.timeline(enemyLevel, SB.SPEED_BOSS_3, SB.block(SB.End_3)),
			};

		// Same call shape as in Level_3_05; only the array and the counters instance built above
		// differ.
		initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
