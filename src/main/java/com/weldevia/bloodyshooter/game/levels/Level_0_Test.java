package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.game.main.Game;

// Test

final class Level_0_Test extends BaseLevel {

    /**
     * Uses mbg 1 and lEnt 1, the same values as Level_1_01, so it shares that level's background
     * and object level.
     */
    @Override
	public void setupLevel(Game game) {
        int mbg = 1;
        int lEnt = 1;
        int lives = 3;
        GeneratorEventCounters geCounters = new GeneratorEventCounters();
        geCounters.taunt[0] = 3000;
        geCounters.taunt[1] = 5000;
        // Coin and life counters here are positive pairs, each with index 0 the smaller: 2 then 4,
        // and 6 then 12.
        geCounters.powerUpCoin[0] = 2;
        geCounters.powerUpCoin[1] = 4;
        geCounters.powerUpLive[0] = 6;
        geCounters.powerUpLive[1] = 12;
        // A single timeline holding one PowerUpPlasmaGun entry with the value 15, and no enemy or
        // End block.
        GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
                new GameObjectGenerator.GameObjectGeneratorTimes[]{
                        SB.timeline(lEnt, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
                                new GameObjectGenerator.GameObjectGeneratorData(PowerUpPlasmaGun.class, 15)
                        }))
                };

        initLevel(game, mbg, lives, true, gOGTs, geCounters);
    }
}
