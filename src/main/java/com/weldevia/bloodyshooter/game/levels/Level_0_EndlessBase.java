/*
 * Builds an endless schedule and hands it to initLevel as a game level. The schedule runs one
 * sequence of SB groups with the values 13 to 18, then repeats it with bossLevel, placing the
 * weapon group between the enemy groups. Bomber-man mode leaves the bomb out of the weapon group,
 * and the boss groups depend on how many levels are available. Because initLevel checks instanceof
 * Level_0_EndlessBase, this level's top bar and referee receive an enemy total of 0.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;
import com.weldevia.util.Random;

class Level_0_EndlessBase extends BaseLevel {
    Level_0_EndlessBase(boolean bomberManMode) {
        super(bomberManMode);
       }

    @Override
    public void setupLevel(Game game) {
        // A background is picked at random on each setup, and initLevel also loads that
        // background's ground effect.
        int backgroundNumber = new Random().nextInt(
                1, 3);
        // Both constants are used only in bossLevel and the final SB.multiTimeline call; the step
        // fixes bossLevel at 2 + 18 = 20.
        final int GENERATING_TIME_STEP_MS = 100;
        final int ENEMY_LEVEL_STEP = 2;
        int bossLevel = ENEMY_LEVEL_STEP + 18;
        int numberOfLives = NUMBER_OF_LIVES;
        // Endless counters hold the taunt bounds and the endless power-up pairs, 2 and 4 for coins
        // and 6 and 12 for lives, with the min in index 0 and the max in index 1.
        final GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
        generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
        generatorEventCounters.powerUpCoin[0] = ENDLESS_POWER_UP_COINS_MIN_COUNT;
        generatorEventCounters.powerUpCoin[1] = ENDLESS_POWER_UP_COINS_MAX_COUNT;
        generatorEventCounters.powerUpLive[0] = ENDLESS_POWER_UP_LIVES_MIN_COUNT;
        generatorEventCounters.powerUpLive[1] = ENDLESS_POWER_UP_LIVES_MAX_COUNT;
        final GameObjectGenerator.GameObjectMultiGeneratorTimes WEAPON;
        // Bomber-man mode builds three weapon timelines and leaves out SB.BOMB; normal mode adds
        // it as a fourth.
        if (bomberManMode) {
            WEAPON = SB.multiTimeline(SB.timeline(bossLevel,
                            SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                    SB.timeline(bossLevel, SB.SPEED_3,
                            SB.block(SB.PLASMA_GUN)),
                    SB.timeline(bossLevel, SB.SPEED_3,
                            SB.block(SB.DYNAMITE)));
        } else {
            WEAPON = SB
                    .multiTimeline(SB.timeline(bossLevel, SB.SPEED_3,
                                    SB.block(SB.SHOT_GUN)),
                            SB.timeline(bossLevel, SB.SPEED_3,
                                    SB.block(SB.PLASMA_GUN)),
                            SB.timeline(bossLevel, SB.SPEED_3,
                                    SB.block(SB.DYNAMITE)),
                            SB.timeline(bossLevel, SB.SPEED_3,
                                    SB.block(SB.BOMB)));
        }
        final GameObjectGenerator.GameObjectMultiGeneratorTimes BOSS;
        final GameObjectGenerator.GameObjectMultiGeneratorTimes BOSS_PRELUDIUM;
        // Fewer than 18 available levels gives two boss timelines, and 18 or more adds SB.BOSS3.
        // The prelude uses the literal 18 where BOSS uses bossLevel, which is 20.
        if (game.getLevelsManager()
                .getNumberOfLevelsInWorldsAvailable() < 18) {
            BOSS = SB.multiTimeline(
                    SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS1)),
                    SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS2)));
            BOSS_PRELUDIUM = SB.multiTimeline(
                    SB.timeline(18, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS1)),
                    SB.timeline(18, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS2)));
        } else {
            BOSS = SB.multiTimeline(
                    SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS1)),
                    SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS2)),
                    SB.timeline(bossLevel, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS3)));
            BOSS_PRELUDIUM = SB.multiTimeline(
                    SB.timeline(18, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS1)),
                    SB.timeline(18, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS2)),
                    SB.timeline(18, SB.SPEED_BOSS_3,
                            SB.block(SB.BOSS3)));
        }
        // The same WEAPON object sits in every weapon slot, so changing it changes all of them.
        // Entries use the values 13 to 18 up to BOSS_PRELUDIUM, then repeat with bossLevel, where
        // two groups switch SB.SPEED_3 to SB.SPEED_3B. The schedule ends with a group taking 19,
        // ENEMY_LEVEL_STEP and GENERATING_TIME_STEP_MS.
        final GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = {
                WEAPON,
                SB.multiTimelineBlock(1, 13,
                        SB.SPEED_3, 1, 1),
                WEAPON,
                SB.multiTimelineBlock(2, 14,
                        SB.SPEED_3, 2, 1),
                WEAPON,
                SB.multiTimelineBH(15),
                SB.multiTimelineHH(15),
                SB.multiTimelineAH(15),
                WEAPON,
                SB.multiTimelineBlock(3, 16,
                        SB.SPEED_3, 3, 2),
                WEAPON,
                SB.multiTimelineBlock(4, 17,
                        SB.SPEED_3, 3, 2),
                WEAPON,
                BOSS_PRELUDIUM,
                SB.multiTimelineBlock(1, 18,
                        SB.SPEED_BOSS_3, 3, 1),
                WEAPON,
                SB.multiTimelineBlock(2, 18,
                        SB.SPEED_BOSS_3, 3, 1),
                WEAPON,
                SB.multiTimelineBlock(3, 18,
                        SB.SPEED_BOSS_3, 3, 1),
                WEAPON,
                SB.multiTimelineBlock(1, bossLevel,
                        SB.SPEED_3B, 1, 1),
                WEAPON,
                SB.multiTimelineBlock(2, bossLevel,
                        SB.SPEED_3, 2, 1),
                WEAPON,
                SB.multiTimelineBH(bossLevel),
                SB.multiTimelineHH(bossLevel),
                SB.multiTimelineAH(bossLevel),
                WEAPON,
                SB.multiTimelineBlock(3, bossLevel,
                        SB.SPEED_3B, 3, 2),
                WEAPON,
                SB.multiTimelineBlock(4, bossLevel,
                        SB.SPEED_3, 3, 2),
                WEAPON,
                BOSS,
                SB.multiTimelineBlock(1, bossLevel,
                        SB.SPEED_BOSS_3, 3, 1),
                WEAPON,
                SB.multiTimelineBlock(2, bossLevel,
                        SB.SPEED_BOSS_3, 3, 1),
                WEAPON,
                SB.multiTimelineBlock(3, bossLevel,
                        SB.SPEED_BOSS_3, 3, 1),
                SB.multiTimeline(19, ENEMY_LEVEL_STEP, GENERATING_TIME_STEP_MS,
                        SB.timeline(bossLevel, SB.SPEED_3,
                                SB.block(SB.End_1)),
                        SB.timeline(bossLevel, SB.SPEED_3,
                                SB.block(SB.End_2)),
                        SB.timeline(bossLevel, SB.SPEED_3,
                                SB.block(SB.End_3))) };
        // With isGame true, initLevel adds a top bar and a referee and starts the weapon proxy.
        initLevel(game, backgroundNumber, numberOfLives, true,
                gameObjectGeneratorTimes, generatorEventCounters);

    }
}
