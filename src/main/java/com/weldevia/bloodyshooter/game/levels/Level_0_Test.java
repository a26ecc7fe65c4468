/*
 * Sets up a level whose single generator entry holds one PowerUpPlasmaGun data item, given the
 * number 15, at enemyLevel 1 and SB.SPEED_1. That entry goes to initLevel together with the
 * standard lives and the taunt range. The coin and life ranges are taken from the ENDLESS_
 * constants, not the plain POWER_UP_ ones.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.game.main.Game;

// Test

final class Level_0_Test extends BaseLevel {

    /**
     * Uses backgroundNumber 1 and enemyLevel 1, the same values as Level_1_01, so it shares that level's background
     * and object level.
     */
    @Override
	public void setupLevel(Game game) {
        int backgroundNumber = 1;
        int enemyLevel = 1;
        int lives = NUMBER_OF_LIVES;
        // Each counter is a two-slot pair, with [0] filled from a MIN constant and [1] from a MAX
        // constant. Here the coin and life pairs take the ENDLESS_ variants, which Level_1_01
        // through Level_2_03 do not use.
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        generatorEventCounters.taunt[0] = TAUNT_MIN_TIME_MS;
        generatorEventCounters.taunt[1] = TAUNT_MAX_TIME_MS;
        generatorEventCounters.powerUpCoin[0] = ENDLESS_POWER_UP_COINS_MIN_COUNT;
        generatorEventCounters.powerUpCoin[1] = ENDLESS_POWER_UP_COINS_MAX_COUNT;
        generatorEventCounters.powerUpLive[0] = ENDLESS_POWER_UP_LIVES_MIN_COUNT;
        generatorEventCounters.powerUpLive[1] = ENDLESS_POWER_UP_LIVES_MAX_COUNT;
        GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes =
                new GameObjectGenerator.GameObjectGeneratorTimes[]{
                        SB.timeline(enemyLevel, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
                                new GameObjectGenerator.GameObjectGeneratorData(PowerUpPlasmaGun.class, 15)
                        }))
                };

        initLevel(game, backgroundNumber, lives, true, gameObjectGeneratorTimes, generatorEventCounters);
    }
}
