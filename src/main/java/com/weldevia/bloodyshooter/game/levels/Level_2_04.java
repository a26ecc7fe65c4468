package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.game.main.Game;

/* package */
final class Level_2_04 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int _backgroudNumber = 2;
        // Level 10, sequential across the level classes; every timeline entry gets this same
        // value.
        int _levelInfo = 10;
        int _levelLives = 3;

        // Each call builds a new counter object, so values set here reach no other level.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            // Each counter is set as a pair, first entry lower than second: 3000/5000, 2/4, 4/8.
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // Array order is the order the entries reach initLevel. BH, HH and AH entries come as a
        // triple for one enemy class, here ZombieThin and then Zombie. The list closes with End_2,
        // matching background 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.Skeleton_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timelineBH(_levelInfo, ZombieThin.class),
                SB.timelineHH(_levelInfo, ZombieThin.class),
                SB.timelineAH(_levelInfo, ZombieThin.class),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.BOMB)),
                SB.timelineBH(_levelInfo, Zombie.class),
                SB.timelineHH(_levelInfo, Zombie.class),
                SB.timelineAH(_levelInfo, Zombie.class),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_2, SB.block(SB.End_2))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
