/*
 * Runs an Android game around one worker thread that drains a first-in first-out queue of
 * messages. Each message runs either on that thread or on the activity's UI thread while the
 * worker blocks, so every message finishes before the next one begins. Lifecycle calls such as
 * start, pause, resume, destroy, activity results and the back key only enqueue work. The
 * constructor builds the window, the rendering view and an overlay layout, then queues service
 * setup. Named states, registered with a "menu." or "game." prefix, live on a stack: switching
 * stops the top state and starts the new one, and going back pops to the entry below. The queue
 * and the focus flags are guarded by the Game monitor, which the worker also waits on.
 */
package com.weldevia.game.main;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.weldevia.ads.admob.AdMob;
import com.weldevia.debug.Debug;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.gms.GameHelper;
import com.weldevia.graph.Camera;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.view.FontManager;
import com.weldevia.media.SoundManager;
import com.weldevia.shop.Shop;
import com.weldevia.shop.TapJoyShop;
import com.weldevia.storage.Registry;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class Game
{
	private static final Debug debug = Debug.getInstance( "Game");

	/**
	 * Registering a state under this name makes pause switch to it whenever the game is in a GAME
	 * state.
	 */
	public static final String STATE__MENU_RESUME_GAME = "menu.resume_game";

	/**
	 * Coarse mode: NONE until construction and INIT while starting, then MENU or GAME as set by
	 * the last state switch; the state handler accepts only MENU and GAME.
	 */
	private enum State
	{
		NONE,
		INIT,
		MENU,
		GAME,
	};

	/**
	 * Queue entry that holds either a plain message or a state switch; the worker tells them apart
	 * by whether gameMessage is null. Registered states are kept as templates, and each switch
	 * enqueues a fresh copy that carries its own args and flags.
	 */
	private class GameMessageContainer
	{
		private GameMessage gameMessage = null;
		private boolean onUiThread = false;
		private Object[] args = null;

		private GameStateMessage gameStateMessage = null;
		private String stateName = null;
		private State changeToState = State.NONE;
		/**
		 * When set, the stack is emptied after the old top is stopped and before this entry is
		 * pushed.
		 */
		private boolean clearStack = false;
		/**
		 * Marks a return to the entry below the current top, so the top is popped instead of a new
		 * entry being pushed.
		 */
		private boolean backToPreviousState = false;

		/**
		 * Plain-message form: it delegates with no state data, then sets the message afterwards
		 * because the delegate clears it.
		 */
		public GameMessageContainer( GameMessage gameMessage, boolean onUiThread)
		{
			this( null, null, onUiThread, State.NONE);

			this.gameMessage = gameMessage;
		}

		public GameMessageContainer( GameStateMessage gameStateMessage, String stateName, boolean onUiThread, State changeToState)
		{
			this( gameStateMessage, stateName, onUiThread, changeToState, null);
		}

		public GameMessageContainer( GameStateMessage gameStateMessage, String stateName, boolean onUiThread, State changeToState, Object[] args)
		{
			this.gameMessage = null;
			this.gameStateMessage = gameStateMessage;
			this.stateName = stateName;
			this.onUiThread = onUiThread;
			this.changeToState = changeToState;
			this.args = args;
			this.clearStack = false;
			this.backToPreviousState = false;
		}

		public void setClearStack( boolean clearStack)
		{
			this.clearStack = clearStack;
		}
		public void setBackToPreviousState( boolean backToPreviousState)
		{
			this.backToPreviousState = backToPreviousState;
		}
	};

	private class GameThread
		extends Thread
	{
		public GameThread( String threadName)
		{
			super( threadName);
		}

		@Override
		public void run()
		{
			// Loops until destroy's final UI message clears gameStarted. The worker sleeps on the
			// Game monitor while the queue is empty and is woken by the notify in addMessageImpl
			// or setStateImpl.
			while( gameStarted)
			{
				GameMessageContainer message = null;
				synchronized( Game.this)
				{
					try
					{
						if ( gameMessages.isEmpty())
						{
							Game.this.wait();
						}
					}
					catch ( InterruptedException e)
					{
						e.printStackTrace();
						if ( debug.isDbgAssert()) debug.doAssert( "GameThread InterruptedException1!!! " + e);
					}

					// Removing from the head keeps the queue first-in first-out, so the
					// constructor's registry setup runs before the UI message that hands that
					// registry to AdMob and Shop.
					message = gameMessages.remove( 0);
				}

				if ( !message.onUiThread)
				{
					if ( message.gameMessage != null)
					{
						handleGameMessage( message);
					}
					else
					{
						handleGameStateMessage( message);
					}
				}
				else
				{
					// The worker locks the thread object before posting, so the UI runnable's
					// notify cannot fire before wait begins. The worker then blocks until the UI
					// thread has finished, which keeps UI-thread and worker messages in strict
					// queue order.
					synchronized( this)
					{
						final GameMessageContainer finalMessage = message;
						activity.runOnUiThread( new Runnable()
						{
							public void run()
							{
								if ( finalMessage.gameMessage != null)
								{
									handleGameMessage( finalMessage);
								}
								else
								{
									handleGameStateMessage( finalMessage);
								}

								synchronized( GameThread.this)
								{
									GameThread.this.notify();
								}
							}
						});

						try
						{
							wait();
						}
						catch ( InterruptedException e)
						{
							e.printStackTrace();
							if ( debug.isDbgAssert()) debug.doAssert( "GameThread InterruptedException2!!! " + e);
						}
					}
				}
			}
		}

		private void handleGameMessage( GameMessageContainer message)
		{
			message.gameMessage.processMessage( Game.this, message.args);
		}


		/**
		 * Applies a state switch to the stack. Example with stack [A, B] going back to A: B is
		 * popped and stopped with A's name, A is not pushed again because it is already on top,
		 * and A.start receives B's name as the previous state. A forward switch to C instead stops
		 * B in place and pushes C, giving [A, B, C].
		 */
		private void handleGameStateMessage( GameMessageContainer message)
		{
			switch( message.changeToState)
			{
				case MENU:
				case GAME:
				{
					Game.this.state = message.changeToState;

					String previousStateName = null;

					int stackSize = gameStatesStack.size();
					if ( stackSize > 0)
					{
						GameMessageContainer previousState = null;

						if ( message.backToPreviousState)
						{
							previousState = gameStatesStack.remove( stackSize - 1);
						}
						else
						{
							previousState = gameStatesStack.get( stackSize - 1);
						}
						previousState.gameStateMessage.stop( Game.this, message.stateName);

						previousStateName = previousState.stateName;
					}
					if ( message.clearStack) gameStatesStack.clear();

					// A back move that also clears the stack must push its target again, because
					// the clear has just removed it.
					if ( !message.backToPreviousState || message.clearStack)
					{
						gameStatesStack.add( message);
					}

					message.gameStateMessage.start( Game.this, previousStateName, message.args);
					break;
				}

				default:
					if ( debug.isDbgAssert()) debug.doAssert( "GameThread try set wrong game state = " + message.changeToState);
					break;
			}
		}
	};

	/**
	 * Returns true for both the down and up events of the back key so the system never handles
	 * them, but acts only on key down so one press gives one back action.
	 */
	private class OnKeyListenerImpl
		implements View.OnKeyListener
	{
		@Override
		public boolean onKey( View v, int keyCode, KeyEvent event)
		{
			boolean rv = false;

			if ( debug.isDbgV( 1)) debug.dbgV( 1, "onKey: v=" + v + ", keyCode=" + keyCode + ", event=" + event);

			if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			{
				if ( event.getAction() == KeyEvent.ACTION_DOWN)
				{
					handleBackButton();
				}
				rv = true;
			}

			return rv;
		}

		/**
		 * Queued for the UI thread. The top state may consume the press; if it does not and
		 * another state lies below, the game returns to that entry with its own clearStack flag
		 * and args. With a single unhandled state nothing happens.
		 */
		public void handleBackButton()
		{
			addMessageOnUiThread( new GameMessage()
			{
				@Override
				public void processMessage( Game game, Object[] args)
				{
					int size = gameStatesStack.size();
					if ( size > 0)
					{
						GameMessageContainer gameState = gameStatesStack.get( size - 1);
						boolean handled = gameState.gameStateMessage.handleBackButton( Game.this);
						if ( !handled && size > 1)
						{
							gameState = gameStatesStack.get( size - 2);

							setStateImpl( gameState, gameState.clearStack, true, gameState.args);
						}
					}
				}
			});
		}
	}


	/**
	 * Resume work waits for window focus, and hasToBeResumed records a resume that is still
	 * pending. Both flags are read and written under the Game monitor.
	 */
	private boolean hasFocus = false;
	private boolean hasToBeResumed =false;

	private Activity activity = null;
	private GameThread gameThread = null;
	/**
	 * Cleared only by destroy's last UI message, which ends the worker loop.
	 */
	private boolean gameStarted = true;
	private ArrayList< GameMessageContainer> gameMessages = new ArrayList< GameMessageContainer>();
	/**
	 * Registered state templates by name; setState looks names up here.
	 */
	private HashMap< String, GameMessageContainer> gameStates = new HashMap< String, GameMessageContainer>();
	/**
	 * Active states with the top last; it is read and changed by queued messages, one message at a
	 * time.
	 */
	private ArrayList< GameMessageContainer> gameStatesStack = new ArrayList< GameMessageContainer>();
	private boolean stateMenuResumeGameRegistered = false;

	private State state = State.NONE;

	private GameGOD gameGOD = null;
	private ObjectPoolFactory objectPoolFactory = null;

	private Camera camera = null;
	private GraphSurfaceView graphSurfaceView = null;
	private OnKeyListenerImpl onKeyListenerImpl = null;

	private Registry registry = null;
	private AdMob adMob = null;
	private Shop shop = null;
	private SoundManager soundManager = null;
	private StyleManager styleManager = null;

	/**
	 * Built on the UI thread from GameData's ids; null when none were given.
	 */
	private CustomDialog customDialogs[] = null;
	private RequestRatingManager requestRatingManager = null;

	private FontManager fontManager = null;
	private EffectManager effectManager = null;
	private LevelsManager levelsManager = null;

	private FrameLayout mainViewGroup = null;

	private GameHelper gameHelper = null;
	/**
	 * Copied from GameData at the end of UI setup; it guards every GameHelper lifecycle call.
	 */
	private boolean gameHelperUsed = false;
	/**
	 * Optional client listener; sign-in callbacks are forwarded only while it is set.
	 */
	private GameHelper.GameHelperListener gameHelperListener = null;

	/**
	 * Window features are requested before setContentView because Android rejects requestFeature
	 * once content is added. The surface view fills the content area, and a full-size FrameLayout
	 * is laid over it for views added through addContentView. The worker starts before two setup
	 * messages are queued: the worker message creates the registry, sound, fonts, effects and
	 * levels, and the UI message after it uses them to build ads, shop, dialogs, rating and the
	 * Play Games helper.
	 */
	public Game( final GameData gameData)
	{
		this.activity = gameData.getActivity();
		this.styleManager = gameData.getStyleManager();

		this.activity.getWindow().requestFeature( Window.FEATURE_NO_TITLE);
		this.activity.getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.activity.setVolumeControlStream( AudioManager.STREAM_MUSIC);

		gameGOD = new GameGOD( gameData.getGameObjectsContainer());
		gameGOD.start();

		objectPoolFactory = new ObjectPoolFactory();
		ColorManager.setGlobalColor( 1.0f, 1.0f, 1.0f, 1.0f);

		camera = new Camera();
		graphSurfaceView = new GraphSurfaceView(
			activity,
			camera,
			gameGOD,
			objectPoolFactory);
		graphSurfaceView.setFocusableInTouchMode( true);
		graphSurfaceView.requestFocus();
		graphSurfaceView.setKeepScreenOn( true);
		onKeyListenerImpl = new OnKeyListenerImpl();

		mainViewGroup = new FrameLayout( activity);
		activity.setContentView( graphSurfaceView);
		activity.addContentView( mainViewGroup, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		state = State.INIT;
		gameThread = new GameThread( "GameThread");
		gameThread.setPriority( Thread.MAX_PRIORITY);
		gameThread.start();

		addMessage( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				registry = Registry.openRegistry( activity, gameData.getCrypto());
				soundManager = new SoundManager( activity, registry, gameData.getMaxSoundVolume(), gameData.getMaxMusicVolume());
				fontManager = new FontManager();
				effectManager = new EffectManager( objectPoolFactory);
				levelsManager = new LevelsManager( gameGOD, registry);
			}
		});

		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage(Game game, Object[] args)
			{
				if ( gameData.getAdMobUnitId() != null) {
					adMob = new AdMob(
							activity,
							registry,
							gameData.getAdMobUnitId(),
							mainViewGroup,
							gameData.getDefaultAdMarketLink(),
							gameData.getDefaultAdResourceId());
				} else {
					adMob = new AdMob();
				}
				if ( gameData.getTapJoyAppID() != null) {
					shop = new TapJoyShop(
							registry,
							activity,
							gameData.getTapJoyAppID(),
							gameData.getTapJoyAppSecretKey());
					((TapJoyShop)shop).connect();
				} else {
					shop = new Shop( registry);
				}

				if ( gameData.getCustomDialogIds() != null) {
					customDialogs = new CustomDialog[gameData.getCustomDialogIds().length];
					for( int i = 0; i < customDialogs.length; ++i) {
						customDialogs[i] = new CustomDialog( activity, soundManager, styleManager, gameData.getCustomDialogIds()[i]);
					}
				}

				if ( gameData.getGameToRateUri() != null)
				{
					// The rating dialog is the one whose style is null. It is null here when no
					// dialog ids were given or no dialog has a null style.
					CustomDialog requestRatingManagerDialog = getCustomDialog();
					if ( debug.isDbgAssert()) debug.doAssert( requestRatingManagerDialog != null);
					requestRatingManager = new RequestRatingManager(
							gameData.getGameToRateUri(),
							activity,
							registry,
							requestRatingManagerDialog);
				}

				gameHelper = new GameHelper( activity, 3);
				gameHelper.enableDebugLog( false);
				gameHelper.setMaxAutoSignInAttempts( 0);
				gameHelper.setup( new GameHelper.GameHelperListener()
				{
					@Override
					public void onSignInSucceeded()
					{
						if ( gameHelperListener != null) gameHelperListener.onSignInSucceeded();
					}

					@Override
					public void onSignInFailed()
					{
						if ( gameHelperListener != null) gameHelperListener.onSignInFailed();
					}
				});
				gameHelperUsed = gameData.isGooglePlayServiceUsed();
			}
		});
	}

	/**
	 * Forwards the activity start to the Play Games helper on the UI thread, after any setup
	 * already queued.
	 */
	public void start()
	{
		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage(Game game, Object[] args)
			{
				if ( gameHelperUsed) game.getGameHelper().onStart( activity);
			}
		});
	}

	public void stop()
	{
		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage(Game game, Object[] args)
			{
				if ( gameHelperUsed) game.getGameHelper().onStop();
			}
		});
	}

	/**
	 * The render view pauses at once on the caller's thread. Saving levels and the registry,
	 * switching to the resume menu and silencing sound run later on the worker, and the ad pauses
	 * on the UI thread.
	 */
	public void pause()
	{
		graphSurfaceView.onPause();
		addMessage( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				levelsManager.serializeLevelsManager();
				registry.commit();

				// Only a running game with a registered resume menu is switched. It uses
				// clearStack false, so the game state stays below the menu for a later back move.
				if ( state == State.GAME && stateMenuResumeGameRegistered)
				{
					Game.this.setState( STATE__MENU_RESUME_GAME, false);
				}

				soundManager.pauseMusic();
				soundManager.disableSounds();
			}
		});

		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				if ( adMob != null) adMob.pause();
			}
		});
	}

	/**
	 * The view resumes at once, but state, music and sound resume only when the window also has
	 * focus; otherwise windowFocusChanged completes the resume later. The helper is stopped and
	 * started again on the UI thread.
	 */
	public void resume()
	{
		graphSurfaceView.onResume();

		synchronized( this)
		{
			if ( hasFocus)
			{
				resumeImpl();
				hasToBeResumed =false;
			}
			else
			{
				hasToBeResumed =true;
			}
		}

		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				if ( adMob != null) adMob.resume();

				if ( gameHelperUsed)
				{
					game.getGameHelper().onStop();
					game.getGameHelper().onStart( activity);
				}
			}
		});
	}

	/**
	 * Completes a resume that arrived while the window lacked focus; losing focus only records the
	 * flag.
	 */
	public void windowFocusChanged( boolean hasFocus)
	{
		synchronized( this)
		{
			this.hasFocus = hasFocus;

			if ( this.hasFocus && hasToBeResumed)
			{
				resumeImpl();
				hasToBeResumed =false;
			}
		}
	}

	/**
	 * Saving and shutdown run on the worker first. The UI message then stops the loop and ends the
	 * process with System.exit, so nothing queued after it runs.
	 */
	public void destroy()
	{
		addMessage( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				levelsManager.serializeLevelsManager();
				registry.commit();

				gameGOD.stop();
				soundManager.release();
				soundManager.stopMusic();
			}
		});

		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				gameStarted = false;
				if ( adMob != null) adMob.destroy();

				System.exit( 0);
			}
		});
	}

	public void activityResult( final int request, final int response, final Intent data)
	{
		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				if ( gameHelperUsed)
				{
					game.getGameHelper().onActivityResult( request, response, data);
				}
			}
		});
	}

	/**
	 * Always reports the press as handled; what it does is decided later on the UI thread.
	 */
	public boolean backPressed()
	{
		onKeyListenerImpl.handleBackButton();

		return true;
	}

	/**
	 * Callable from any thread, because the queue is touched only under the Game monitor.
	 */
	public void addMessage( GameMessage gameMessage)
	{
		synchronized( this)
		{
			addMessageImpl( gameMessage, false);
		}
	}

	public void addMessageOnUiThread( GameMessage gameMessage)
	{
		synchronized( this)
		{
			addMessageImpl( gameMessage, true);
		}
	}

	/**
	 * Names must start with "menu." or "game.", and registering a name twice is asserted against.
	 * The state's start, stop, resume and back handling all run on the UI thread.
	 */
	public void registerGameStateOnUiThread( String stateName, GameStateMessage gameStateMessage)
	{
		registerGameStateImpl( stateName, gameStateMessage, true);
	}

	/**
	 * Switches to a registered state and empties the stack first.
	 */
	public void setState( String stateName)
	{
		setState( stateName, true, (Object[])null);
	}

	/**
	 * Unknown names are ignored without any error. With clearStack false, the new state is pushed
	 * above the current one so that backToPreviousState can return to it.
	 */
	public void setState( String stateName, boolean clearStack, Object ... args)
	{
		GameMessageContainer gameState = gameStates.get( stateName);

		if ( gameState != null)
		{
			setStateImpl( gameState, clearStack, false /* backToPreviousState*/, args);
		}
	}

	/**
	 * Reads the stack directly without queuing and casts the top message to GameState, so a
	 * registered state that is not a GameState raises ClassCastException. Returns null when no
	 * state is active.
	 */
	public GameState getCurrentGameState()
	{
		GameState rv = null;

		int size = gameStatesStack.size();
		if ( size > 0)
		{
			GameMessageContainer gameState = gameStatesStack.get( size - 1);
			rv = (GameState) gameState.gameStateMessage;
		}

		return rv;
	}

	/**
	 * Queued on the worker and needs at least two stacked states; otherwise it does nothing.
	 * Unlike the back key, it does not ask the top state first.
	 */
	public void backToPreviousState()
	{
		addMessage( new GameMessage()
		{
			@Override
			public void processMessage( Game game, Object[] args)
			{
				int size = gameStatesStack.size();
				if ( size > 1)
				{
					GameMessageContainer gameState = gameStatesStack.get( size - 2);

					setStateImpl( gameState, gameState.clearStack, true, gameState.args);
				}
			}
		});
	}

	/**
	 * Detaches the view from any previous parent first, because Android refuses to add a view that
	 * already has one.
	 */
	public void addContentView( View view)
	{
		ViewGroup vg = (ViewGroup)view.getParent();
		if ( vg != null) vg.removeView( view);
		mainViewGroup.addView( view);
	}

	public void removeContentView( View view)
	{
		mainViewGroup.removeView( view);
	}

	public Activity getActivity()
	{
		return activity;
	}
	public GameGOD getGameGOD()
	{
		return gameGOD;
	}
	public ObjectPoolFactory getObjectPoolFactory()
	{
		return objectPoolFactory;
	}
	public Camera getCamera()
	{
		return camera;
	}
	public GraphSurfaceView getGraphSurfaceView()
	{
		return graphSurfaceView;
	}
	public Registry getRegistry()
	{
		return registry;
	}
	public AdMob getAdmob()
	{
		return adMob;
	}
	public Shop getShop()
	{
		return shop;
	}
	public SoundManager getSoundManager()
	{
		return soundManager;
	}
	public StyleManager getStyleManager()
	{
		return styleManager;
	}
	/**
	 * Linear search by style, where the first match wins and a null style matches only dialogs
	 * whose style is null. Returns null when there are no dialogs or none matches.
	 */
	public CustomDialog getCustomDialog( String style)
	{
		if ( customDialogs != null) {
			for( int i = 0; i < customDialogs.length; ++i) {
				String customDialogStyle = customDialogs[i].getStyle();
				if ( (customDialogStyle == null && style == null)
						|| (customDialogStyle != null && style != null && customDialogStyle.compareTo( style) == 0))
				{
					return customDialogs[i];
				}
			}
		}

		return null;
	}
	public CustomDialog getCustomDialog()
	{
		return getCustomDialog( null);
	}
	public RequestRatingManager getRequestRatingManager()
	{
		return requestRatingManager;
	}
	public FontManager getFontManager()
	{
		return fontManager;
	}
	public EffectManager getEffectManager()
	{
		return effectManager;
	}
	public LevelsManager getLevelsManager()
	{
		return levelsManager;
	}
	public GameHelper getGameHelper()
	{
		return gameHelper;
	}
	public void setGameHelperListener( GameHelper.GameHelperListener gameHelperListener)
	{
		this.gameHelperListener = gameHelperListener;
	}

	/**
	 * Callers must hold the Game monitor, because notify requires it; notify wakes the worker if
	 * it is waiting on an empty queue.
	 */
	private void addMessageImpl( GameMessage gameMessage, boolean onUiThread)
	{
		GameMessageContainer gameMessageContainer = new GameMessageContainer( gameMessage, onUiThread);
		gameMessages.add( gameMessageContainer);

		notify();
	}

	private void registerGameStateImpl( String stateName, GameStateMessage gameStateMessage, boolean onUiThread)
	{
		if ( debug.isDbgAssert()) debug.doAssert( stateName.startsWith( "menu.") || stateName.startsWith( "game."));
		if ( debug.isDbgAssert()) debug.doAssert( !gameStates.containsKey( stateName));

		// Any name that does not start with "game." maps to MENU, so a bad name passes without
		// notice in builds that skip asserts.
		State changeToState = State.MENU;
		if ( stateName.startsWith( "game."))
		{
			changeToState = State.GAME;
		}

		GameMessageContainer gameMessageContainer = new GameMessageContainer( gameStateMessage, stateName, onUiThread, changeToState);
		gameStates.put( stateName, gameMessageContainer);

		if ( stateName.equals( STATE__MENU_RESUME_GAME)) stateMenuResumeGameRegistered = true;
	}

	/**
	 * Enqueues a copy of the template, so the args and flags of one switch never change the
	 * registered entry or other stack entries.
	 */
	private void setStateImpl( GameMessageContainer gameState, boolean clearStack, boolean backToPreviousState, Object[] args)
	{
		synchronized( this)
		{
			GameMessageContainer gameMessageContainer = new GameMessageContainer(
					gameState.gameStateMessage,
					gameState.stateName,
					gameState.onUiThread,
					gameState.changeToState,
					args);
			gameMessageContainer.setClearStack( clearStack);
			gameMessageContainer.setBackToPreviousState( backToPreviousState);

			gameMessages.add( gameMessageContainer);

			notify();
		}
	}

	/**
	 * Resumes only the top state, on the UI thread, then restarts the music and sounds that pause
	 * silenced.
	 */
	private void resumeImpl()
	{
		addMessageOnUiThread( new GameMessage()
		{
			@Override
			public void processMessage(Game game, Object[] args)
			{
				int stackSize = gameStatesStack.size();
				if ( stackSize > 0)
				{
					GameMessageContainer currentState = gameStatesStack.get( stackSize - 1);
					currentState.gameStateMessage.resume( Game.this);
				}

				soundManager.resumeMusic();
				soundManager.enableSounds();
			}
		});
	}
};
