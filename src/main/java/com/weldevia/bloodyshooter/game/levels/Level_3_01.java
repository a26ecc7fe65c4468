package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

/* package */
final class Level_3_01 extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        // Background 3 starts here, so entries switch to SPEED_3 and End_3 in place of the SPEED_2
        // and End_2 constants.
        int _backgroudNumber = 3;
        // Level 13, following Level_2_06's 12. Every timeline entry gets this value.
        int _levelInfo = 13;
        int _levelLives = 3;

        GeneratorEventCounters _geCounter = new GeneratorEventCounters();
        {
            _geCounter.taunt[0] = 3000;
            _geCounter.taunt[1] = 5000;
            _geCounter.powerUpCoin[0] = 2;
            _geCounter.powerUpCoin[1] = 4;
            _geCounter.powerUpLive[0] = 4;
            _geCounter.powerUpLive[1] = 8;
        }

        // No BH/HH/AH triple in this level. Enemy blocks alternate with SHOT_GUN, BOMB, PLASMA_GUN
        // or DYNAMITE blocks. The first enemy block passes 0, 1 and the later ones 3, 2.
        GameObjectGenerator.GameObjectGeneratorTimes[] _generatorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[]{
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Bird_Bat, 0, 1)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.BOMB)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.DYNAMITE)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_ZombieThin_Bat, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.SHOT_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PoliceMan_Skeleton_Zombie_Bird, 3, 2)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.PLASMA_GUN)),
                SB.timeline(_levelInfo, SB.SPEED_3, SB.block(SB.End_3))
        };

        initLevel(game, _backgroudNumber, _levelLives, true, _generatorTimes, _geCounter);
    }
}
