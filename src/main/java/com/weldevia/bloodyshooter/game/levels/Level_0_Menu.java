/*
 * Sets up the menu scene: background 0, one life and a single MenuZombie generator entry, passed
 * to initLevel as a non-game level.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.MenuZombie;
import com.weldevia.game.main.Game;

final class Level_0_Menu extends BaseLevel {
    @Override
    public void setupLevel(Game game) {
        int enemyLevel = 1;
        int numberOfLives = 1;
        int backgroundNumber = 0;
        GeneratorEventCounters generatorEventCounters = new GeneratorEventCounters();
        final GameObjectGenerator.GameObjectGeneratorData[] gameObjectGeneratorData = new GameObjectGenerator.GameObjectGeneratorData[] {
                new GameObjectGenerator.GameObjectGeneratorData(
                        MenuZombie.class, 1) };
        final GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes = new GameObjectGenerator.GameObjectGeneratorTimes[] {
                new GameObjectGenerator.GameObjectGeneratorTimes(500, 600,
                        enemyLevel, true, gameObjectGeneratorData) };

        // With isGame false, initLevel creates no top bar or referee and stops the weapon proxy,
        // so getStars returns 1 unless an earlier initLevel on this instance set up stats.
        initLevel(game, backgroundNumber, numberOfLives, false,
                gameObjectGeneratorTimes, generatorEventCounters);
    }
}
