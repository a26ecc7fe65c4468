package com.weldevia.game.levels;

import com.weldevia.game.main.Game;

/**
 * Per-level callbacks that LevelsManager runs on the level currently chosen to play.
 */
public interface LevelSetup
{
    /**
     * Level setup.
     *
     * @param game the game to use
     */
    void setupLevel(Game game);

    /**
     * Pause level.
     */
    void pauseLevel();

    /**
     * Play level.
     */
    void playLevel();
}
