/*
 * Sets up a level on background 2 at enemy level 11, using the same counter ranges and inherited
 * life count as its neighbours. The schedule array has twenty entries and closes with End_2.
 * DYNAMITE block entries make up seven of them and are placed between the enemy groups. All values
 * are locals created on each call, and they reach the game only through the final initLevel call.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_05 extends BaseLevel {
    /**
     * The whole setup is rebuilt on every call, and no field keeps a result between calls.
     */
    @Override
    public void setupLevel(Game game) {
        int backgroundNumber = 2;
        // This value is 11, one above Level_2_04 and one below Level_2_06, and every entry in the
        // array below receives it.
        int enemyLevel = 11;
        // The life count is taken unchanged from the inherited constant rather than set per level.
        int numberOfLives = NUMBER_OF_LIVES;

        // Slot 0 of each pair takes the MIN constant and slot 1 takes the MAX constant, for taunt
        // times, coin counts and life counts. Swapping the slots would reverse every range. The
        // braces are a plain block with no locals.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        {
            generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
            generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
            generatorEventCounters.powerUpCoin[0] = POWER_UP_COINS_MIN_COUNT;
            generatorEventCounters.powerUpCoin[1] = POWER_UP_COINS_MAX_COUNT;
            generatorEventCounters.powerUpLive[0] = POWER_UP_LIVES_MIN_COUNT;
            generatorEventCounters.powerUpLive[1] = POWER_UP_LIVES_MAX_COUNT;
        }

        // The entries run in source order. Skeleton, Bird and Zombie each get a BH, HH, AH triple
        // in that order. Each triple is preceded by a DYNAMITE block, and only the two
        // ZombieThin_Zombie_Bat blocks pass the extra numbers 3 and 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.Skeleton_Bird_Bat, 0, 1)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(enemyLevel, Skeleton.class),
                SB.timelineHH(enemyLevel, Skeleton.class),
                SB.timelineAH(enemyLevel, Skeleton.class),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(enemyLevel, Bird.class),
                SB.timelineHH(enemyLevel, Bird.class),
                SB.timelineAH(enemyLevel, Bird.class),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(enemyLevel, Zombie.class),
                SB.timelineHH(enemyLevel, Zombie.class),
                SB.timelineAH(enemyLevel, Zombie.class),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(enemyLevel, SB.SPEED_2, SB.block(SB.End_2))
        };

        // The literal true is the fourth argument. All six values are final before this call, and
        // none is changed after it.
        initLevel(game, backgroundNumber, numberOfLives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
