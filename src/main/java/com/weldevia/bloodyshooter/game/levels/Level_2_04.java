/*
 * Builds one level's settings in local variables and passes them all to the inherited initLevel in
 * a single call. The settings are a background number, an enemy level, a life count, a counters
 * object holding three min/max pairs, and an ordered array of seventeen generator-time entries.
 * Every entry in the array is built with the same enemyLevel, and the last one is the End_2 block.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_04 extends BaseLevel {
    /**
     * Each call creates a new counters object and a new array, and the class stores nothing in
     * fields, so repeated calls never share these objects.
     */
    @Override
    public void setupLevel(Game game) {
        // Background 2 is shared by every Level_2 class in this package.
        int backgroundNumber = 2;
        // Enemy levels go up by one per class here, from 10 in this class to 16 in Level_3_04, so
        // this is the lowest value in the run.
        int enemyLevel = 10;
        // The life count is copied from the inherited NUMBER_OF_LIVES constant, so a change to
        // that constant reaches this level with no edit here.
        int numberOfLives = NUMBER_OF_LIVES;

        // Each counter field is used as a two-slot array: slot 0 gets the MIN constant and slot 1
        // gets the MAX constant. That pairing has to stay in this order. The bare braces only
        // group the assignments and declare no locals, so they change no scope.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // The array keeps source order, so moving a line changes the order that initLevel
        // receives. Block entries all use SPEED_2. The BH, HH and AH calls come as back-to-back
        // triples for one class, first ZombieThin and then Zombie, and take no speed argument.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Bird_Bat, 0, 1)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timelineBH(enemyLevel, ZombieThin.class),
                SB.timelineHH(enemyLevel, ZombieThin.class),
                SB.timelineAH(enemyLevel, ZombieThin.class),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timelineBH(enemyLevel, Zombie.class),
                SB.timelineHH(enemyLevel, Zombie.class),
                SB.timelineAH(enemyLevel, Zombie.class),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.End_2))
        };

        // The fourth argument is the literal true. Both the array and the counters are complete
        // before this call and are not touched after it.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
