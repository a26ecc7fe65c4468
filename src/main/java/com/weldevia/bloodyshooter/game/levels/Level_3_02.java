/*
 * Builds a background-3 level at enemy level 14 with a nineteen-entry schedule at SPEED_3 that
 * ends in End_3. Two BH, HH, AH triples are placed in it: Zombie near the start and PoliceMan
 * after the BOMB block. The Zombie and PoliceMan imports appear in this file only as the class
 * literals passed to those triples. The counters and life count are set up in the standard way.
 * The result is passed to initLevel once.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_02 extends BaseLevel {
    /**
     * Every call creates new counters and a new array, and the class has no fields of its own.
     */
    @Override
    public void setupLevel(Game game) {
        int backgroundNumber = 3;
        // The value 14 sits between Level_3_01 (13) and Level_3_03 (15), and each array entry
        // receives it.
        int enemyLevel = 14;
        // The life count is the inherited constant, with no override for this level.
        int numberOfLives = NUMBER_OF_LIVES;

        // The MIN constant goes to slot 0 and the MAX constant goes to slot 1 for each of the
        // three pairs. Reversing them would invert each range. The braces just group the writes.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // Source order is kept. The Zombie triple comes between two DYNAMITE blocks, and the
        // PoliceMan triple comes right after BOMB and before SHOT_GUN. Mix blocks other than the
        // first pass 3 and 2, while PoliceMan_Bird_Bat passes 0 and 1.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timelineBH(enemyLevel, Zombie.class),
                SB.timelineHH(enemyLevel, Zombie.class),
                SB.timelineAH(enemyLevel, Zombie.class),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timelineBH(enemyLevel, PoliceMan.class),
                SB.timelineHH(enemyLevel, PoliceMan.class),
                SB.timelineAH(enemyLevel, PoliceMan.class),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_3, SB.block(SB.End_3))
        };

        // The literal true is passed fourth, and both the array and the counters are complete
        // before the call.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
