/*
 * Sets up a background-3 level at enemy level 15 with the longest schedule in this package:
 * twenty-two entries, all at SPEED_3, ending in End_3. A PLASMA_GUN block comes right before and
 * right after each of the two triples, for Bat and for Bird, which gives four PLASMA_GUN entries
 * in all. The counters and life count follow the shared pattern. The assembled values go to
 * initLevel in one call.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_03 extends BaseLevel {
    /**
     * Every value is rebuilt locally on each call, and the method's only effect is the final
     * initLevel call.
     */
    @Override
    public void setupLevel(Game game) {
        int backgroundNumber = 3;
        // The value 15 continues the one-per-level rise from 13 in Level_3_01.
        int enemyLevel = 15;
        int numberOfLives = NUMBER_OF_LIVES;

        // Slot 0 takes each MIN constant and slot 1 takes each MAX constant, the same layout as
        // the other levels. The braces create no scope that matters.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // Traced positions: PLASMA_GUN at 3, Bat triple at 4 to 6, PLASMA_GUN at 7, then later
        // PLASMA_GUN at 15, Bird triple at 16 to 18, PLASMA_GUN at 19. Inserting a line between
        // these shifts that bracketing. Mix blocks pass 3 and 2, except the first, which passes 0
        // and 1.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timelineBH(enemyLevel, Bat.class),
                SB.timelineHH(enemyLevel, Bat.class),
                SB.timelineAH(enemyLevel, Bat.class),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timelineBH(enemyLevel, Bird.class),
                SB.timelineHH(enemyLevel, Bird.class),
                SB.timelineAH(enemyLevel, Bird.class),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.End_3))
        };

        // The literal true is passed fourth, along with the finished array and counters.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
