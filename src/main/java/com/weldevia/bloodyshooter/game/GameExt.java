package com.weldevia.bloodyshooter.game;

import com.weldevia.ads.FullScreenAds;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameData;

/**
 * What this game's states and levels take from the game beside Game's own managers.
 */
public abstract class GameExt extends Game {

	public GameExt(GameData gameData) {
		super(gameData);
	}

	public abstract ObjectCache getObjectCache();

	public abstract ScoresAndAchievements getScoresAndAchievements();

	public abstract Limiter getLimiter();

	public abstract FullScreenAds getFullScreenAds();

	/**
	 * Runs on the worker thread before each level is set up.
	 */
	public abstract void loadSounds();

	public abstract void playMusic();

	public abstract void playCongratulationMusic();

	public abstract void resumeMusicAfterCongratulation();

	public abstract BloodyShooterGameConf getBloodyShooterGameConf();
}
