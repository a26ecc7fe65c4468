/*
 * Shows the result screen after a regular level; the start arguments are lives, score and coins in
 * da[0..2]. When the last level is won and the previous state was neither congratulations nor the
 * shop, start forwards the same args to "menu.congratulations". That screen's Next button returns
 * here with oldState "menu.congratulations", so the redirect happens once. Otherwise start pauses
 * the level, fills in the result, stars and next button, and then asks for a rating or shows a
 * full-screen ad. Achievement checks and score submission follow, guarded by the oldState test.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevia.bloodyshooter.game.levels.BaseLevel;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.levels.World;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateGameOverLevel extends GameStateImpl {
	
	/**
	 * View fields are set by initView and cleared by deinitView.
	 */
	private Button musicButton = null;
	private Button soundButton = null;
	private Button shopButton = null;
	
	/**
	 * initViews treats a child count of 3 as meaning the next button is present at index 2.
	 */
	private LinearLayout buttonsLayout = null;
	private Button nextButton = null;
	private TextView levelResultView = null;

	private TextView bestScoreView = null;
	private TextView scoreView = null;
	private TextView coinsView = null;
	private ImageView stars1 = null;
	private ScoresAndAchievements scoresAndAchievements = null;
	
	
	public GameStateGameOverLevel(Game game) {
		super(game);
		
		// Obtained once, when the state is constructed, and kept across every start.
		this.scoresAndAchievements = ((GameExt)game).getScoresAndAchievements();
		
	}
	
	
	@Override
	public void start(Game game, String oldState, Object[] da) {
		
		initView();
		
		super.start(game, oldState, da);
		
		// The shop check stops a return from the shop from sending the player to the
		// congratulations screen again.
		if( oldState.equals("menu.congratulations") == false && oldState.equals("menu.shop") == false && checkIfLastLevel() == true && getNumberOfLives(da) > 0 ) {
			game.setState("menu.congratulations", true, da);
		}
		else {
			game.addMessage(new GameMessage() {
				
				@Override
				public void processMessage(Game game, Object[] da) {

					if( checkGameState(game) == false )
						return;

					LevelsManager levelsManager = game.getLevelsManager();
					levelsManager.pauseLevel();
				}
			});
			
			
			initMusicSoundButton(this.musicButton, this.soundButton);
			refreshShopButton(this.shopButton);
			
			initViews(game, da);
			
			game.addContentView(this.view);
			adMobReloadAndReshow(game, oldState);
			
			// if the last level of a world was played - ask for rate now... return true if asked
			boolean rateNeeded = requestGameRate();
			
			// if game rate is not needed - show full screen ad instead
			if( rateNeeded == false ) {
				
				showFullScreenAd(game);
				
			}
			
		}
		
		// Runs after both branches, including the redirect to congratulations.
		if( oldState == null || oldState != "menu.shop" ) {
			scoresAndAchievements.checkAchiBosses();
			scoresAndAchievements.checkAchiStages();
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
		
		view = this.activity.getLayoutInflater().inflate(R.layout.game_over, null);
		
		this.buttonsLayout = (LinearLayout) view.findViewById(R.id.buttons_layout);
		
		Button restart = (Button) view.findViewById(R.id.restart);
		setupStageButton(restart, "menu.game_loading", true, GameStateGameLoading.LEVEL_RESTART);
		styleManager.setupTypeface(restart);
		
		Button menu = (Button) view.findViewById(R.id.menu);
		// The cast selects the Object[] overload of setupStageButton and passes no arguments.
		setupStageButton(menu, "menu.main", true, (Object[])null);
		styleManager.setupTypeface(menu);
		
		Button next = (Button) view.findViewById(R.id.next);
		// Kept in a field so that initViews can add the button back after it has been removed from
		// the layout.
		this.nextButton = next;
		setupStageButton(next, "menu.game_loading", true, GameStateGameLoading.LEVEL_NEXT);
		styleManager.setupTypeface(next);
		
		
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
		styleManager.setupTypeface(scoreTextView);
		TextView bestScoreTextView = (TextView) view.findViewById(R.id.textView2);
		styleManager.setupTypeface(bestScoreTextView);
		TextView coinsTextView = (TextView) view.findViewById(R.id.textView3);
		styleManager.setupTypeface(coinsTextView);
		

		TextView levelResultView = (TextView) view.findViewById(R.id.level_result);
		styleManager.setupTypeface("shadow", levelResultView);
		this.levelResultView = levelResultView;
		
		
		TextView scoreView = (TextView) view.findViewById(R.id.score);
		styleManager.setupTypeface(scoreView);
		this.scoreView = scoreView;
		
		TextView bestScoreView = (TextView) view.findViewById(R.id.best_score);
		styleManager.setupTypeface(bestScoreView);
		this.bestScoreView = bestScoreView;
		
		TextView coinsView = (TextView) view.findViewById(R.id.coins);
		styleManager.setupTypeface(coinsView);
		this.coinsView = coinsView;
		
		this.stars1 = (ImageView) view.findViewById(R.id.image_stars1);
	}
	

	private void deinitView() {
		view = null;
		
		this.musicButton = null;
		this.soundButton = null;
		this.shopButton = null;
		
		this.buttonsLayout = null;
		this.nextButton = null;
		this.levelResultView = null;
		this.scoreView = null;
		this.bestScoreView = null;
		this.coinsView = null;
		
		this.stars1 = null;
	}

	private void initViews(Game game,  Object[] da) {

		int numberOfLives = getNumberOfLives(da);
		int score = getScore(da);
		int coins = getCoins(da);		
		
		int stars = 0;
		// Zero or fewer lives means the level failed: stars stay at 0 and the next button is
		// removed.
		if( numberOfLives <= 0 ) {
			this.levelResultView.setText(R.string.gui_LevelFailed);
	
			if( this.buttonsLayout.getChildCount() == 3 ) {
				this.buttonsLayout.removeViewAt(2);
			}
		}
		else {
			this.levelResultView.setText(R.string.gui_LevelSuccess);
			
			LevelsManager levelsManager = game.getLevelsManager();
			// The next level is marked available before the check below, so after a win the check
			// sees that change.
			levelsManager.setNextLevelToPlayAvailable();
			
			int buttonsCount = this.buttonsLayout.getChildCount();
			
			if( levelsManager.isNextLevelToPlayAvailable() ) {
				// addView appends the button at the end, which restores it to index 2 after an
				// earlier removal.
				if( buttonsCount != 3 ) { 
					this.buttonsLayout.addView(this.nextButton);
				}
			}
			else {
				if( buttonsCount == 3 ) { 
					this.buttonsLayout.removeViewAt(2);
				}
			}
			
			Level level = levelsManager.getCurrentLevelToPlay();
			BaseLevel baseLevelSetup = (BaseLevel)level.getLevelSetup();
			
			stars = baseLevelSetup.getStars();
			level.setStars(stars);
			
			
		    // giftiz mission completed after world 1, level 3 success
		    if( level.getWorld().getWorldNumber() == 1 && level.getLevelNumber() == 3 ) {
		    	BloodyShooterGame.giftizMissionComplete();
            } 
		    
		}
			
		LevelsManager levelsManager = game.getLevelsManager();
		World world = levelsManager.getCurrentLevelToPlay().getWorld();
		
		// The current score is offered to the world and the best score is read back, so the best
		// score is kept per world and includes this result even on a fail.
		world.setBestScore(score);
		int bestScore = world.getBestScore();

		this.scoreView.setText("" + score);
		this.bestScoreView.setText("" + bestScore);
		this.coinsView.setText("" + coins);
		
		setupStars(stars);
	}


	/**
	 * Maps 0 to 3 stars to their drawables; any other value leaves the previous image unchanged.
	 */
	private void setupStars(int stars) {
		if( stars == 0 )
			this.stars1.setImageResource(R.drawable.stars0);
		else if( stars == 1 )
			this.stars1.setImageResource(R.drawable.stars1);
		else if( stars == 2 )
			this.stars1.setImageResource(R.drawable.stars2);
		else if( stars == 3 )
			this.stars1.setImageResource(R.drawable.stars3);
	}
		
	/**
	 * Returns true only for the last level of a world, after requesting a rating for that world's
	 * number; start then skips the full-screen ad.
	 */
	private boolean requestGameRate() {
		
		boolean rv = false;
		
		LevelsManager levelsManager = game.getLevelsManager();
		
		Level level = levelsManager.getCurrentLevelToPlay();
		
		if( level.isLastLevelFromWorld() == true ) {
			int worldNumber = level.getWorld().getWorldNumber();
			
			this.game.getRequestRatingManager().requestRateGame(worldNumber);
			
			rv = true;
		}
		
		return rv;
	}
	
	/**
	 * The ad is skipped for the first two levels of world 1. For example, world 1 level 2 shows no
	 * ad, while world 1 level 3 and world 2 level 1 both show it.
	 */
	private boolean showFullScreenAd(Game game) {
		
		boolean rv = false;
	
		LevelsManager levelsManager = game.getLevelsManager();
		
		Level level = levelsManager.getCurrentLevelToPlay();
		int worldNumber = level.getWorldNumber();
		int levelNumber = level.getLevelNumber();
		
		if( worldNumber > 1 || levelNumber >= 3 ) {
			((GameExt)game).getFullScreenAds().showFullScreenAdd();
			rv = true;
		}
		
		return rv;
	}


	private boolean checkIfLastLevel() {
		LevelsManager levelsManager = game.getLevelsManager();
		return levelsManager.isCurrentLevelIsLastLevel();
	}
	
	/**
	 * Each element is unboxed from an Integer, so a null or non-Integer entry fails at the cast.
	 */
	private int getNumberOfLives(Object[] da) {
		int numberOfLives = (Integer)da[0];
		return numberOfLives;
	}
	
	private int getScore(Object[] da) {
		int score = (Integer)da[1];
		return score;
	}
	
	private int getCoins(Object[] da) {
		int coins = (Integer)da[2];
		return coins;
	}
}
