package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_05 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        // Background 2 pairs with the SPEED_2 and End_2 constants used in the entries.
        int _backgroudNumber = 2;
        // Level 11, one after Level_2_04. Every timeline entry below gets this same value.
        int _levelInfo = 11;
        int _levelLives = 3;

        // A new counter object per call; its pairs match the other levels: 3000/5000, 2/4, 4/8.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // DYNAMITE blocks sit between the enemy entries throughout. Three BH/HH/AH triples appear,
        // for Skeleton, Bird and Zombie, each in that BH, HH, AH order. The list closes with
        // End_2, matching background 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.Skeleton_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(_levelInfo, Skeleton.class),
                SB.timelineHH(_levelInfo, Skeleton.class),
                SB.timelineAH(_levelInfo, Skeleton.class),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(_levelInfo, Bird.class),
                SB.timelineHH(_levelInfo, Bird.class),
                SB.timelineAH(_levelInfo, Bird.class),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timelineBH(_levelInfo, Zombie.class),
                SB.timelineHH(_levelInfo, Zombie.class),
                SB.timelineAH(_levelInfo, Zombie.class),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.End_2))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
