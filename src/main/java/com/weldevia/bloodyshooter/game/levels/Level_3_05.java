/*
 * Sets up one level by filling a GeneratorEventCounters with the BaseLevel taunt-time and power-up
 * count ranges, building an array of generator timelines that all use enemy level 17, and passing
 * both to the inherited initLevel along with background 3 and the default life count. The class is
 * package-private and final, so only code in this package, such as LevelsCreator, can create it.
 * Nothing is kept between calls: each call to setupLevel builds a new counters object and a new
 * array.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.game.main.Game;

final class Level_3_05 extends BaseLevel {

	@Override
	public void setupLevel(final Game game) {
		int backgroundNumber = 3;
		// Every timeline below receives this value. Level_3_06 uses 18, so changing it here
		// affects only this level.
		int enemyLevel = 17;
		int numberOfLives = NUMBER_OF_LIVES;

		GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
		// In each of the three two-slot arrays, index 0 takes the MIN constant and index 1 takes
		// the MAX constant.
		generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
		generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
		generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
		generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
		generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
		generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;

		// Entries follow the inline comments. Mixed single waves alternate with weapon or item
		// blocks. Then come before, in and after horde timelines for PoliceMan, ZombieThin and
		// Skeleton, each trio followed by one item block. More mixed waves follow, and End_3 is
		// the last element.
		GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[] {

				// PoliceMans singles
				SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
        			SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.DYNAMITE)),
        			
        			// PoliceMans before, in and after the horde
        			SB.timelineBH(enemyLevel, PoliceMan.class),
        			SB.timelineHH(enemyLevel, PoliceMan.class),
        			SB.timelineAH(enemyLevel, PoliceMan.class),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
        			
        			// ZombieThins
        			SB.timelineBH(enemyLevel, ZombieThin.class),
        			SB.timelineHH(enemyLevel, ZombieThin.class),
        			SB.timelineAH(enemyLevel, ZombieThin.class),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
        			
        			// Skeletons
        			SB.timelineBH(enemyLevel, Skeleton.class),
        			SB.timelineHH(enemyLevel, Skeleton.class),
        			SB.timelineAH(enemyLevel, Skeleton.class),
        			SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
        			
					// singles - mixed
					SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
					SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
					SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
					SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
					SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
					SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
					
				// END of level
				SB.timeline(enemyLevel, SB.SPEED_3B, SB.block(SB.End_3)),
			};

		// The fourth argument is true, as in Level_3_06. The counters and the array exist only as
		// locals and are not stored in fields of this level.
		initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
	}
}
