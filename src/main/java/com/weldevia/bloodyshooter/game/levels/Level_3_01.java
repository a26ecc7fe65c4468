/*
 * Configures the first background-3 level, at enemy level 13. Its schedule is thirteen entries,
 * all at SPEED_3, and it has no BH, HH or AH triples. Enemy-mix blocks sit at odd positions and
 * item blocks at even ones, and End_3 comes last. The counters and life count follow the same
 * pattern as the other levels. All the values are passed together to initLevel.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_01 extends BaseLevel {
    /**
     * The setup lives entirely in locals, and nothing persists after initLevel returns.
     */
    @Override
    public void setupLevel(Game game) {
        // Background 3 starts the Level_3 classes, and the enemy level goes up to 13 with it.
        int backgroundNumber = 3;
        int enemyLevel = 13;
        int numberOfLives = NUMBER_OF_LIVES;

        // Each pair stores its MIN constant at index 0 and its MAX constant at index 1. The
        // surrounding braces add no scope.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // Example of the alternation: PoliceMan_Bird_Bat at position 1, SHOT_GUN at 2,
        // PoliceMan_ZombieThin_Bat at 3, BOMB at 4, and so on to End_3 at 13. Only the first mix
        // passes 0 and 1, and every later mix passes 3 and 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.End_3))
        };

        // The fourth argument is true, and the fully built array and counters are passed in the
        // same call.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
