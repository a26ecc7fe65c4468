package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_02 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int _backgroudNumber = 3;
        // Level 14. Every timeline entry below gets this same value, so it is changed only here.
        int _levelInfo = 14;
        int _levelLives = 3;

        // A new counter object per call. Its pairs match the other levels: 3000/5000, 2/4, 4/8.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // Two BH/HH/AH triples appear, Zombie early and PoliceMan later, each in BH, HH, AH order.
        // Every entry uses SPEED_3, and the list closes with End_3 for background 3.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timelineBH(_levelInfo, Zombie.class),
                SB.timelineHH(_levelInfo, Zombie.class),
                SB.timelineAH(_levelInfo, Zombie.class),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timelineBH(_levelInfo, PoliceMan.class),
                SB.timelineHH(_levelInfo, PoliceMan.class),
                SB.timelineAH(_levelInfo, PoliceMan.class),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.End_3))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
