package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_03 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int _backgroudNumber = 3;
        // Level 15. Every timeline entry gets this same value.
        int _levelInfo = 15;
        int _levelLives = 3;

        // A new counter object per call, so setting its pairs here changes no other level's
        // counters.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // Two BH/HH/AH triples appear: Bat near the start and Bird near the end. Every entry,
        // End_3 included, uses SPEED_3. The first enemy block passes 0, 1, and the later enemy
        // blocks 3, 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timelineBH(_levelInfo, Bat.class),
                SB.timelineHH(_levelInfo, Bat.class),
                SB.timelineAH(_levelInfo, Bat.class),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timelineBH(_levelInfo, Bird.class),
                SB.timelineHH(_levelInfo, Bird.class),
                SB.timelineAH(_levelInfo, Bird.class),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.End_3))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
