/*
 * Pause screen shown during a level. start inflates the layout and wires the resume, restart,
 * menu, social, music, sound and shop buttons, then runs the base start. After that it queues a
 * game message that pauses the current level when the game processes it, but only if
 * checkGameState passes. It then refreshes the music, sound and shop buttons, adds the view and
 * reloads the ad. stop clears every view reference.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.Button;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateResume extends GameStateImpl {

	/**
	 * These three buttons are stored because their state is refreshed in start, after initView has
	 * created them.
	 */
	private Button	musicButton	= null;
	private Button	soundButton	= null;
	private Button	shopButton	= null;

	public GameStateResume(Game game) {
		super(game);
	}

	@Override
	public void start(Game game, String oldState, Object[] params) {
		// create view
		initView();
		// super
		super.start(game, oldState, params);
		// add message to pause game
		game.addMessage(new GameMessage() {

			@Override
			public void processMessage(Game game, Object[] params) {
				if (checkGameState(game)) {
					// pause game
					LevelsManager levelsManager = game.getLevelsManager();
					levelsManager.pauseLevel();
				}
			}
		});
		// music, sound buttons
		initMusicSoundButton(musicButton, soundButton);
		// refresh shop
		refreshShopButton(shopButton);
		// show
		game.addContentView(view);

		// reload and show
		adMobReloadAndReshow(game, oldState);

	}

	@Override
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		// destroy view
		deinitView();
	}

	private void initView() {
		// load resources
		view = activity.getLayoutInflater().inflate(R.layout.resume, null);
		// resume button
		Button button = (Button) view.findViewById(R.id.resume);
		// Resume returns to "game.play" without parameters. Restart passes LEVEL_RESTART to the
		// loading state so that the current level is loaded again.
		setupStageButton(button, "game.play", true, (Object[]) null);
		styleManager.setupTypeface(button);
		// restart button
		button = (Button) view.findViewById(R.id.restart);
		setupStageButton(button, "menu.game_loading", true, GameStateGameLoading.LEVEL_RESTART);
		styleManager.setupTypeface(button);
		// menu button
		button = (Button) view.findViewById(R.id.menu);
		setupStageButton(button, "menu.main", true, (Object[]) null);
		styleManager.setupTypeface(button);
		// facebook
		button = (Button) view.findViewById(R.id.facebook);
		setupFacebookButton(button);
		// rate
		button = (Button) view.findViewById(R.id.rate);
		setupRateButton(button);
		// music, sound
		musicButton = (Button) view.findViewById(R.id.music);
		soundButton = (Button) view.findViewById(R.id.fx);
		// Only listeners are attached here; the on/off look is set later in start by
		// initMusicSoundButton.
		setupMusicSoundButtons(musicButton, soundButton);
		// shop button
		button = (Button) view.findViewById(R.id.shop);
		shopButton = button;
		setupShopButton(button);
	}

	/**
	 * Clears the view and the three stored buttons so the next start builds fresh ones.
	 */
	private void deinitView() {
		view = null;
		musicButton = null;
		soundButton = null;
		shopButton = null;
	}

}
