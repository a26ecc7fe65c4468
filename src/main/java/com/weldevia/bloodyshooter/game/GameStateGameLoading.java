/*
 * Shows a loading screen while the chosen level is prepared, then moves on to play or to a tip
 * screen. start hides the banner ad and queues a game message. That message loads sounds, selects
 * the level from the start arguments and sets it up. It then switches to "game.play", or to
 * "menu.tip" when the level belongs to world 1. The negative constants are codes that callers
 * place in the first argument instead of a world number.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.debug.Debug;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateGameLoading extends GameStateImpl {
	
	/**
	 * Sentinel world codes; a regular world is passed as its own number, and its level number
	 * follows in the second argument.
	 */
	public static final int LEVEL_ENDLESS = -1;
	public static final int LEVEL_BOMBER_MAN = -2;
	public static final int LEVEL_RESTART = -3;
	public static final int LEVEL_NEXT = -4;	
	
	private static final Debug debug = Debug.getInstance(GameStateGameLoading.class.getSimpleName());	
	
	public GameStateGameLoading(Game game) {
		super(game);
	}

	@Override
	public void start(Game game, String previousState, final Object[] levelArgs) {
		initView();
			
		game.getAdmob().hide();
		
		game.addMessage(new GameMessage() {
			
			@Override
			public void processMessage(Game game, Object[] args) {
				
				if( checkGameState(game) == false )
					return;
				
				((GameExt)game).loadSounds();
				
				LevelsManager levelsManager = game.getLevelsManager();
				// The level is selected before setupLevel runs, so setupLevel works on the level
				// that is current at that point.
				int tipNumber = setLevelToPlay(levelsManager, levelArgs);
				levelsManager.setupLevel(game);
				
				if( tipNumber == -1 ) 
					game.setState("game.play");
				else	
					game.setState("menu.tip", true, tipNumber);
			}
		});
		
		game.addContentView(view);
	}
	
	

	/**
	 * levelArgs[0] holds a world number or a sentinel, and only a regular world reads
	 * levelArgs[1]. RESTART keeps the current level, NEXT advances to the next one, and ENDLESS or
	 * BOMBER_MAN select levels by name.
	 */
	private int setLevelToPlay(LevelsManager levelsManager, Object[] levelArgs) {
		
		int world = (Integer)levelArgs[0];
		int level = -1;		
		String specialLevel = null;
		if( world == LEVEL_ENDLESS ) {
			specialLevel = "endless";
		}
		else if( world == LEVEL_BOMBER_MAN ) {
			specialLevel = "bomberMan";
		}
		else if( world == LEVEL_RESTART ) {
			// nothing
		}
		else if( world == LEVEL_NEXT ) {
			// nothing
		}
		else {
			level = (Integer)levelArgs[1];
		}
		
		if( debug.isDbgT() )
			debug.dbgT("setLevelToPlay: world=" + world + ", level=" + level + ", specialLevel=" + specialLevel);
		
		if( world == LEVEL_RESTART || world == LEVEL_NEXT ) {
			if( world == LEVEL_NEXT )
				levelsManager.setNextLevelToPlay();
		}
		else {
			if( specialLevel == null )
				levelsManager.setLevelToPlay(world, level);
			else 
				levelsManager.setLevelToPlay(specialLevel);
		}		
		
		return getTipNumber(levelsManager);			
	}

	/**
	 * Returns the level number for world 1 and -1 otherwise. For example, world 1 level 2 gives
	 * tip 2, while world 2 level 2 gives -1, and start then goes straight to play.
	 */
	private int getTipNumber(LevelsManager levelsManager) {
		int tipNumber = -1;
		Level level = levelsManager.getCurrentLevelToPlay();
		if( level.getWorldNumber() == 1 ) {
			tipNumber = level.getLevelNumber();
		}
		return tipNumber;
	}

	@Override 
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		deinitView();
	}

	private void initView() {
		view = activity.getLayoutInflater().inflate(R.layout.loading, null);
		TextView loadingPerc = (TextView)view.findViewById(R.id.loadingTextView);
		styleManager.setupTypeface("shadow", loadingPerc);
	}
	
	private void deinitView() {
		view = null;
	}
}
