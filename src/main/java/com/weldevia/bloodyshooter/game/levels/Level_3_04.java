package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_04 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int _backgroudNumber = 3;
        // Level 16. Every timeline entry gets this same value.
        int _levelInfo = 16;
        int _levelLives = 3;

        // A new counter object per call, holding the same pairs as the other levels: 3000/5000,
        // 2/4, 4/8.
        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // Speed is mixed here. SPEED_3B goes on the PoliceMan_Bird_Bat, PoliceMan_Zombie_Bird and
        // both PoliceMan_Skeleton_ZombieThin_Bat blocks and on End_3. Every other plain entry uses
        // SPEED_3. One PoliceMan BH/HH/AH triple sits midway.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3B, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(_levelInfo, SB.SPEED_3B, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timelineBH(_levelInfo, PoliceMan.class),
                SB.timelineHH(_levelInfo, PoliceMan.class),
                SB.timelineAH(_levelInfo, PoliceMan.class),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_3B, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3B, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3B, SB.block(SB.End_3))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
