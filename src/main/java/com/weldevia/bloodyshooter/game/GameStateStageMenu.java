/*
 * Stage-selection screen for three worlds. start inflates the layout and wires the stage 1 button
 * to "menu.level" with world 1, then runs the base start. It then checks whether worlds 2 and 3
 * are available: an available world gets its real drawable and a transition carrying its number,
 * and an unavailable one gets only the locked drawable. It writes the best score of each of the
 * three worlds and adds the view; stop clears the references.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.Button;
import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;

public final class GameStateStageMenu extends GameStateImpl {

	/**
	 * Kept as fields because their look and click action depend on world availability, which is
	 * checked after the view is built.
	 */
	private Button	buttonWorld2	= null;
	private Button	buttonWorld3	= null;

	private TextView	stage1best		= null;
	private TextView	stage2best		= null;
	private TextView	stage3best		= null;

	public GameStateStageMenu(Game game) {
		super(game);
	}

	/**
	 * initView must come first, because initViews and initBestScores write into the buttons and
	 * texts it stores.
	 */
	@Override
	public void start(Game game, String oldState, Object[] params) {
		// create view
		initView();
		// super
		super.start(game, oldState, params);
		// init views by availability of levels
		initViews(game);
		// init best scores
		initBestScores(game);
		// show
		adMobRefreshSetup(game);
		game.addContentView(view);
	}

	@Override
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		// destroy view
		deinitView();
	}

	private void initView() {
		// load resources
		view = activity.getLayoutInflater().inflate(R.layout.menu_stage, null);
		// inflate views
		// back
		Button back = (Button) view.findViewById(R.id.back);
		setupBackButton(back);
		// stages
		// stage 1
		Button button = (Button) view.findViewById(R.id.stage1);
		// Stage 1 is always wired. The last argument is the world number, matching getWorld(1)
		// used for its best score.
		setupStageButton(button, "menu.level", false, 1);
		styleManager.setupTypeface(button);
		// stage 2
		button = (Button) view.findViewById(R.id.stage2);
		this.buttonWorld2 = button;
		styleManager.setupTypeface(button);
		// stage 3
		button = (Button) view.findViewById(R.id.stage3);
		this.buttonWorld3 = button;
		styleManager.setupTypeface(button);

		// texts
		// stage 1
		TextView text = (TextView) view.findViewById(R.id.textView1);
		styleManager.setupTypeface(text);
		// stage 2
		text = (TextView) view.findViewById(R.id.textView2);
		styleManager.setupTypeface(text);
		// stage 3
		text = (TextView) view.findViewById(R.id.textView3);
		styleManager.setupTypeface(text);
		// best scores
		// stage 1
		text = (TextView) view.findViewById(R.id.stage1best);
		stage1best = text;
		styleManager.setupTypeface(text);
		// stage 2
		text = (TextView) view.findViewById(R.id.stage2best);
		stage2best = text;
		styleManager.setupTypeface(text);
		// stage 3
		text = (TextView) view.findViewById(R.id.stage3best);
		stage3best = text;
		styleManager.setupTypeface(text);
	}

	/**
	 * Clears every view reference, so the next start builds a fresh view.
	 */
	private void deinitView() {
		view = null;
		buttonWorld2 = null;
		buttonWorld3 = null;
		stage1best = null;
		stage2best = null;
		stage3best = null;
	}

	/**
	 * Availability is read again on each start. A locked world gets only the locked drawable, and
	 * this method sets no click action on it.
	 */
	private void initViews(Game game) {
		LevelsManager levelsManager = game.getLevelsManager();
		// stage 2
		if (levelsManager.getWorld(2).isAvailable()) {
			// set real look
			buttonWorld2.setBackgroundResource(R.drawable.stage2);
			// add click
			setupStageButton(buttonWorld2, "menu.level", false, 2);
		} else {
			// set locked
			buttonWorld2.setBackgroundResource(R.drawable.stage2_locked);
		}
		// stage 3
		if (levelsManager.getWorld(3).isAvailable()) {
			// set real look
			buttonWorld3.setBackgroundResource(R.drawable.stage3);
			// add click
			setupStageButton(buttonWorld3, "menu.level", false, 3);
		} else {
			// set locked
			buttonWorld3.setBackgroundResource(R.drawable.stage3_locked);
		}
	}

	/**
	 * Scores are written for all three worlds, including locked ones. The int is turned into
	 * decimal text, so 0 shows as "0".
	 */
	private void initBestScores(Game game) {
		LevelsManager levelsManager = game.getLevelsManager();
		int stage1Best = levelsManager.getWorld(1).getBestScore();
		int stage2Best = levelsManager.getWorld(2).getBestScore();
		int stage3Best = levelsManager.getWorld(3).getBestScore();
		// set texts
		stage1best.setText("" + stage1Best);
		stage2best.setText("" + stage2Best);
		stage3best.setText("" + stage3Best);
	}
}
