/*
 * Builds the mode-selection screen each time this state starts and drops its view references when
 * it stops. start inflates the layout and wires the first mode button, then runs the base start.
 * It then asks the limiter whether the second and third modes are unlocked and sets each button to
 * either a stage transition or a locked look with a dialog. Finally it writes the best scores of
 * the "endless" and "bomberMan" levels and adds the view to the game.
 */
package com.weldevia.bloodyshooter.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;

public final class GameStateModeMenu extends GameStateImpl {

	/**
	 * Taken from the game in the constructor, which therefore needs a GameExt; any other Game type
	 * fails the cast.
	 */
	private Limiter			limiter			= null;

	// GUI
	private Button			mode2Button		= null;
	/**
	 * Kept as a field because this button's look and click action are only chosen in initButtons,
	 * after the view is inflated.
	 */
	private Button			mode3Button		= null;
	private TextView		mode2best		= null;
	private TextView		mode3best		= null;

	public GameStateModeMenu(Game game) {
		super(game);
		// store
		limiter = ((GameExt) game).getLimiter();
	}

	/**
	 * initView must run first: initButtons and initBestScores dereference the button and text
	 * fields it fills, and these are null before it runs. The view is added to the game only after
	 * every text and listener is set.
	 */
	@Override
	public void start(Game game, String oldState, Object[] params) {
		// create view
		initView();
		// super
		super.start(game, oldState, params);
		// init buttons
		initButtons();
		// best scores
		initBestScores(game);
		// show
		adMobRefreshSetup(game);
		game.addContentView(view);
	}

	@Override
	public void stop(Game game, String newState) {
		// The base stop runs before the view references are cleared.
		super.stop(game, newState);
		// destroy view
		deinitView();
	}

	private void initView() {
		// load resources
		view = activity.getLayoutInflater().inflate(R.layout.menu_mode, null);
		// inflate views
		// back
		Button back = (Button) view.findViewById(R.id.back);
		setupBackButton(back);
		// modes
		// mode 1
		Button button = (Button) view.findViewById(R.id.mode1);
		// The first mode is never locked here, so it is wired to its stage at once; the other two
		// wait for the limiter check.
		setupStageButton(button, "menu.stage", false);
		styleManager.setupTypeface(button);
		// mode 2
		button = (Button) view.findViewById(R.id.mode2);
		this.mode2Button = button;
		styleManager.setupTypeface(button);
		// mode 3
		button = (Button) view.findViewById(R.id.mode3);
		this.mode3Button = button;
		styleManager.setupTypeface(button);

		// texts
		// mode 1
		TextView text = (TextView) view.findViewById(R.id.textView1);
		styleManager.setupTypeface(text);
		// mode 2
		text = (TextView) view.findViewById(R.id.textView2);
		styleManager.setupTypeface(text);
		// best scores
		// mode 2
		text = (TextView) view.findViewById(R.id.mode2best);
		this.mode2best = text;
		styleManager.setupTypeface(text);
		// mode 3
		text = (TextView) view.findViewById(R.id.mode3best);
		this.mode3best = text;
		styleManager.setupTypeface(text);

	}

	/**
	 * After this, every field set by initView is null until the next start, so initButtons or
	 * initBestScores would throw if called in between.
	 */
	private void deinitView() {
		view = null;
		// buttons
		mode2Button = null;
		mode3Button = null;
		// best scores
		mode2best = null;
		mode3best = null;
	}

	private void initButtons() {
		// Availability is read again on every start, so a mode unlocked during play shows as open
		// the next time this screen opens.
		refreshButton(mode2Button, limiter.isEndlessModeAvailable(), GameStateGameLoading.LEVEL_ENDLESS,
				R.drawable.mode2, R.string.gui_Mode2);
		refreshButton(mode3Button, limiter.isBombermanModeAvailable(), GameStateGameLoading.LEVEL_BOMBER_MAN,
				R.drawable.mode3, R.string.gui_Mode3);
	}

	private void initBestScores(Game game) {
		LevelsManager manager = game.getLevelsManager();
		// String concatenation with "" turns the int into decimal text, so a best score of 1500
		// shows as "1500".
		int endlessBest = manager.getLevel("endless").getBestScore();
		int bomberManBest = manager.getLevel("bomberMan").getBestScore();
		// set texts
		mode2best.setText("" + endlessBest);
		mode3best.setText("" + bomberManBest);
	}

	/**
	 * An unlocked mode gets its own drawable and label, and a click moves to "menu.game_loading"
	 * with modeType as the parameter. A locked mode gets the locked drawable, an empty label and a
	 * listener that only shows a dialog.
	 */
	private void refreshButton(Button button, boolean availability, final int modeType,
			int drawableResId, int textResId) {
		// unlocked or locked mode
		if (availability) {
			button.setBackgroundResource(drawableResId);
			button.setText(textResId);
			setupStageButton(button, "menu.game_loading", true, modeType);
		} else {
			button.setBackgroundResource(R.drawable.mode_locked);
			button.setText("");
			setupButton(button, new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The dialog does not change the game state, so the player stays on this
					// screen.
					game.getCustomDialog().showCustomDialog("Mode available after killing first Boss.",
							"Ok");
				}
			});
		}
	}
}
