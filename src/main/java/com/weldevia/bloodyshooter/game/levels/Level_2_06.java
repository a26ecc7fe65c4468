/*
 * Prepares a background-2 level at enemy level 12 whose schedule changes speed part-way through.
 * The first six of its sixteen entries use SPEED_2. From the BOSS2 block to the End_2 block, every
 * entry uses SPEED_BOSS_2. The counters and life count are set the same way as in the other
 * levels. Everything is handed to initLevel at the end of setupLevel.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_06 extends BaseLevel {
    /**
     * Each call builds fresh locals and finishes with one initLevel call, and no other work
     * follows it.
     */
    @Override
    public void setupLevel(Game game) {
        int backgroundNumber = 2;
        // This is 12, the last enemy level on background 2, because the next class moves to
        // background 3 at 13.
        int enemyLevel = 12;
        int numberOfLives = NUMBER_OF_LIVES;

        // Index 0 of each pair gets the MIN constant and index 1 gets the MAX constant. The block
        // braces only group the six writes.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // After the Skeleton triple, the speed constant switches to SPEED_BOSS_2 at the BOSS2
        // entry and stays there through End_2. Enemy-mix blocks here pass 3 and 1, except
        // Skeleton_Bird_Bat, which passes only 3. The array order is the order initLevel receives.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 1)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timelineBH(enemyLevel, Skeleton.class),
                SB.timelineHH(enemyLevel, Skeleton.class),
                SB.timelineAH(enemyLevel, Skeleton.class),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.BOSS2)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_Bird_Bat, 3)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 1)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 1)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 1)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(enemyLevel, SB.SPEED_BOSS_2, SB.block(SB.End_2))
        };

        // The literal true is passed fourth, after the life count, and the filled array and
        // counters follow it.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
