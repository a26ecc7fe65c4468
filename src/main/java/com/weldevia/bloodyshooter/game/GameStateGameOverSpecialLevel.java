/*
 * Shows the result screen for this game-over variant: restart and menu buttons, music, sound and
 * shop controls, and score, best score and coins, with no next button, stars or pass/fail text.
 * start inflates the view, queues a message that pauses the level, and fills in the texts. It then
 * attaches the view and shows the banner and a full-screen ad on every start. Coin achievements
 * and score submission follow, guarded by the oldState test. stop releases the view references, so
 * initView must run again before the next use.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.Button;
import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateGameOverSpecialLevel extends GameStateImpl {
	
	/**
	 * View fields are set by initView and cleared by deinitView.
	 */
	private Button musicButton = null;
	private Button soundButton = null;
	private Button shopButton = null;
	
	private TextView bestScoreView = null;
	private TextView scoreView = null;
	private TextView coinsView = null;
	private ScoresAndAchievements scoresAndAchievements = null;
	
	
	public GameStateGameOverSpecialLevel(Game game) {
		super(game);
		
		// Obtained once, when the state is constructed, and kept across every start.
		this.scoresAndAchievements = ((GameExt)game).getScoresAndAchievements();
		
	}
	
	
	@Override
	public void start(Game game, String oldState, Object[] da) {
		
		initView();
		super.start(game, oldState, da);
		
		
		game.addMessage(new GameMessage() {
			
			@Override
			public void processMessage(Game game, Object[] da) {
				if( checkGameState(game) == false )
					return;
				
				// Runs when the queued message is processed, after start has returned.
				LevelsManager levelsManager = game.getLevelsManager();
				levelsManager.pauseLevel();
			}
		});
		
		initMusicSoundButton(this.musicButton, this.soundButton);
		refreshShopButton(this.shopButton);
		
		initTextViews(game, da);
		
		game.addContentView(view);
		adMobReloadAndReshow(game, oldState);
		
		((GameExt)game).getFullScreenAds().showFullScreenAdd();
		
		if( oldState == null || oldState != "menu.shop" ) {
			scoresAndAchievements.checkAchiCoins(getCoins(da));
			
			scoresAndAchievements.submitScore(getScore(da));
		}
	}
	
	
	@Override 
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		
		deinitView();
		
	}

	@Override
	public boolean handleBackButton(Game game) {
		super.handleBackButton(game);
		
		game.setState("menu.main");
		
		return true;
	}

	private void initView() {	
		view = activity.getLayoutInflater().inflate(R.layout.game_over_special, null);
		
		Button restart = (Button) view.findViewById(R.id.restart);
		setupStageButton(restart, "menu.game_loading", true, GameStateGameLoading.LEVEL_RESTART);
		styleManager.setupTypeface(restart);
		
		Button menu = (Button) view.findViewById(R.id.menu);
		// The cast selects the Object[] overload of setupStageButton and passes no arguments.
		setupStageButton(menu, "menu.main", true, (Object[])null);
		styleManager.setupTypeface(menu);
		
		Button facebook = (Button) view.findViewById(R.id.facebook);
		setupFacebookButton(facebook);
		
		Button rate = (Button) view.findViewById(R.id.rate);
		setupRateButton(rate);
		
		this.musicButton = (Button) view.findViewById(R.id.music);
		this.soundButton = (Button) view.findViewById(R.id.fx);
		setupMusicSoundButtons(this.musicButton, this.soundButton);
		
		this.shopButton = (Button) view.findViewById(R.id.shop);
		setupShopButton(this.shopButton);
		
		
		TextView scoreTextView = (TextView) view.findViewById(R.id.textView1);
		styleManager.setupTypeface("shadow", scoreTextView);
		TextView bestScoreTextView = (TextView) view.findViewById(R.id.textView2);
		styleManager.setupTypeface(bestScoreTextView);
		TextView coinsTextView = (TextView) view.findViewById(R.id.textView3);
		styleManager.setupTypeface(coinsTextView);
		TextView nextStageTextView = (TextView) view.findViewById(R.id.textView4);
		styleManager.setupTypeface(nextStageTextView);
		

		TextView scoreView = (TextView) view.findViewById(R.id.score);
		styleManager.setupTypeface(scoreView);
		this.scoreView = scoreView;
		
		TextView bestScoreView = (TextView) view.findViewById(R.id.best_score);
		styleManager.setupTypeface(bestScoreView);
		this.bestScoreView = bestScoreView;
		
		TextView coinsView = (TextView) view.findViewById(R.id.coins);
		styleManager.setupTypeface(coinsView);
		this.coinsView = coinsView;
		
	}
	

	private void deinitView() {
		view = null;
		
		this.musicButton = null;
		this.soundButton = null;
		this.shopButton = null;
		
		this.scoreView = null;
		this.bestScoreView = null;
		this.coinsView = null;
		
	}

	/**
	 * The best score is stored on the level itself here, whereas the regular game-over screen
	 * stores it on the world.
	 */
	private void initTextViews(Game game,  Object[] da) {

		int score = getScore(da);
		int coins = getCoins(da);
		
		LevelsManager levelsManager = game.getLevelsManager();
		Level level = levelsManager.getCurrentLevelToPlay();
		
		level.setBestScore(score);
		int bestScore = level.getBestScore();

		this.scoreView.setText("" + score);
		this.bestScoreView.setText("" + bestScore);
		this.coinsView.setText("" + coins);
		
	}
	
	/**
	 * Only da[1] (score) and da[2] (coins) are read; this screen never uses da[0].
	 */
	private int getScore(Object[] da) {
		int score = (Integer)da[1];
		return score;
	}
	
	private int getCoins(Object[] da) {
		int coins = (Integer)da[2];
		return coins;
	}

}
