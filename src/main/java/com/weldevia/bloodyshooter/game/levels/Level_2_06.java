package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_06 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int _backgroudNumber = 2;
        // Level 12. Every timeline entry gets this same value.
        int _levelInfo = 12;
        int _levelLives = 3;

        // A new counter object per call, so these values reach no other level.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // The first six entries use SPEED_2. From the BOSS2 block on, every entry, End_2 included,
        // uses SPEED_BOSS_2. A BOSS2 block that moves needs the speed split to move with it. The
        // enemy blocks here pass 3, 1 or just 3, where other levels pass 3, 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 1)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timelineBH(_levelInfo, Skeleton.class),
                SB.timelineHH(_levelInfo, Skeleton.class),
                SB.timelineAH(_levelInfo, Skeleton.class),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.BOSS2)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_Bird_Bat, 3)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 1)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 1)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 1)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_BOSS_2, SB.block(SB.End_2))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
