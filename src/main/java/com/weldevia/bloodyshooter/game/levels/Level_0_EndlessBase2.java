/*
 * Builds a shorter endless schedule with bossLevel 6 and passes it to initLevel as a game level.
 * The schedule alternates the weapon group with enemy groups using the values 1 to 5, then adds a
 * boss group and a closing group. Unlike Level_0_EndlessBase, this class extends BaseLevel
 * directly, so initLevel sums the enemy counts for the top bar and referee.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;
import com.weldevia.util.Random;

class Level_0_EndlessBase2 extends BaseLevel {
    Level_0_EndlessBase2(boolean bomberManMode) {
        super(bomberManMode);
       }

    @Override
    public void setupLevel(Game game) {
        int backgroundNumber = new Random().nextInt(
                1, 3);
        final int GENERATING_TIME_STEP_MS = 100;
        int bossLevel = 6;
        int numberOfLives = NUMBER_OF_LIVES;
        final GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
        generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
        generatorEventCounters.powerUpCoin[0] = ENDLESS_POWER_UP_COINS_MIN_COUNT;
        generatorEventCounters.powerUpCoin[1] = ENDLESS_POWER_UP_COINS_MAX_COUNT;
        generatorEventCounters.powerUpLive[0] = ENDLESS_POWER_UP_LIVES_MIN_COUNT;
        generatorEventCounters.powerUpLive[1] = ENDLESS_POWER_UP_LIVES_MAX_COUNT;
        final GameObjectGenerator.GameObjectMultiGeneratorTimes WEAPON;
        // These weapon timelines use the value 1 instead of bossLevel; bomber-man mode again
        // leaves out SB.BOMB.
        if (bomberManMode) {
            WEAPON = SB.multiTimeline(SB.timeline(1,
                            SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                    SB.timeline(1, SB.SPEED_3,
                            SB.block(SB.PLASMA_GUN)),
                    SB.timeline(1, SB.SPEED_3,
                            SB.block(SB.DYNAMITE)));
        } else {
            WEAPON = SB
                    .multiTimeline(SB.timeline(1, SB.SPEED_3,
                                    SB.block(SB.SHOT_GUN)),
                            SB.timeline(1, SB.SPEED_3,
                                    SB.block(SB.PLASMA_GUN)),
                            SB.timeline(1, SB.SPEED_3,
                                    SB.block(SB.DYNAMITE)),
                            SB.timeline(1, SB.SPEED_3,
                                    SB.block(SB.BOMB)));
        }

        // All three bosses are always included, with no check on how many levels are available.
        final GameObjectGenerator.GameObjectMultiGeneratorTimes BOSS = SB.multiTimeline(
                SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                        SB.block(SB.BOSS1)),
                SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                        SB.block(SB.BOSS2)),
                SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                        SB.block(SB.BOSS3)));
        // WEAPON is a single object reused in every weapon slot. The last group passes 0,
        // bossLevel and GENERATING_TIME_STEP_MS to SB.multiTimeline.
        final GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = {
                WEAPON,
                SB.multiTimelineBlock(1, 1,
                        SB.SPEED_2, 1, 1),
                WEAPON,
                SB.multiTimelineBlock(2, 2,
                        SB.SPEED_3, 2, 1),
                WEAPON,
                SB.multiTimelineBH(3),
                SB.multiTimelineHH(3),
                SB.multiTimelineAH(3),
                WEAPON,
                SB.multiTimelineBlock(3, 4,
                        SB.SPEED_2, 3, 2),
                WEAPON,
                SB.multiTimelineBlock(4, 5,
                        SB.SPEED_3, 3, 2),
                WEAPON,
                BOSS,
                SB.multiTimelineBlock(3, bossLevel,
                        SB.SPEED_BOSS_3, 3, 1),
                SB.multiTimeline(0, bossLevel, GENERATING_TIME_STEP_MS,
                        SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                                SB.block(SB.End_1)),
                        SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                                SB.block(SB.End_2)),
                        SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                                SB.block(SB.End_3))) };
        initLevel(game, backgroundNumber, numberOfLives, true,
                gameObjectGeneratorTimes, generatorEventCounters);

    }
}
