/*
 * Runs the main menu and its sign-in state. When the shop is GOOGLE_PLAY it listens for sign-in
 * results, keeps a +1 button and starts sign-in at construction. Start chooses between showing the
 * GUI at once or queuing a message that replays the "menu" level. On first entry or after a game,
 * that message waits for a rendered frame, then finishes on the UI thread with the animation, ads
 * and music. Sign-in callbacks update the signed-in panels, may initialize the +1 button and
 * sometimes sync achievements and scores.
 */
package com.weldevia.bloodyshooter.game;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.weldevia.bloodyshooter.game.BloodyShooterGameConf.Shop;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;
import com.weldevia.gms.GameHelper;
import com.weldevia.util.Dimension;
import com.weldevia.util.EventLimiter;

public final class GameStateMainMenu extends GameStateImpl implements GameHelper.GameHelperListener {

  /**
   * Request code passed with the achievements and leaderboards intents.
   */
  private static final int RC_UNUSED = 9003;

  /**
   * True until the first post-render UI step in start has run. It decides whether music starts and
   * whether the menu level is reloaded.
   */
  private boolean firstStart = true;
  private Animation animation = null;
  private Button musicButton = null;
  private Button soundButton = null;
  private Button shopButton = null;

  private boolean signedIn = false;
  /**
   * Set when refreshPlusOneButton runs while signed out, so the +1 button is initialized on the
   * next successful sign-in instead.
   */
  private boolean refreshPlusOneButton = false;
  private PlusOneButton plusOneButton = null;
  private ScoresAndAchievements scoresAndAchievements = null;
  /**
   * Built with 60 * 60 * 1000 = 3,600,000 ms, one hour. It gates the achievement and score sync
   * after sign-in.
   */
  private EventLimiter syncAfterLoginEventLimiter = new EventLimiter(60 * 60 * 1000);

  public GameStateMainMenu(Game game) {
    super(game);

    // All sign-in and +1 setup is limited to GOOGLE_PLAY. For other shops plusOneButton and
    // scoresAndAchievements stay null.
    if (bloodyShooterGameConfShop == Shop.GOOGLE_PLAY) {
      game.setGameHelperListener(this);

      this.signedIn = game.getGameHelper().isSignedIn();

      plusOneButton = new PlusOneButton(activity);
      plusOneButton.setAnnotation(1);
      if (Dimension.checkIsOnTablet(activity.getResources())) {
        plusOneButton.setSize(2);
      } else {        
        plusOneButton.setSize(PlusOneButton.SIZE_STANDARD);
      }

      scoresAndAchievements = ((GameExt)game).getScoresAndAchievements();
      game.getGameHelper().beginUserInitiatedSignIn();
    }
  }

  @Override
  public void start(Game game, String lastState, Object[] args) {
    initView();

    super.start(game, lastState, args);
    // Returning from "menu.resume_game", "menu.game_over_level" or "menu.game_over_special_level"
    // forces the menu level to be replayed and marks the full-screen ad to be shown.
    boolean reloadLevels = false;
    boolean comingFromAnyGameState = false;
    if (lastState != null && (
        lastState.equals("menu.resume_game")
        || lastState.equals("menu.game_over_level")
        || lastState.equals("menu.game_over_special_level"))) {
      reloadLevels = true;
      comingFromAnyGameState = true;
    }
    // A later entry from any other named state shows the GUI at once without replaying the level.
    // A first entry, a null lastState or a return from a game takes the queued path.
    if (!firstStart && lastState != null && !reloadLevels) {
      showGui(false);
    } else {
      final boolean comingFromAnyGameState_f = comingFromAnyGameState;
      game.addMessage(new GameMessage() {
        @Override
        public void processMessage(Game game, Object[] args) {
          if (checkGameState(game)) {
            LevelsManager levelsManager = game.getLevelsManager();
            levelsManager.setLevelToPlay("menu");
            levelsManager.setupLevel(game);
            levelsManager.playLevel();

            // Only first entry and return from a game wait for a rendered frame before the UI
            // step. A later entry with a null lastState skips it and relies on the showGui call
            // below.
            if (firstStart || comingFromAnyGameState_f) {
              game.getGraphSurfaceView().waitForRenderAtLeastOneFrame();
              game.addMessageOnUiThread(new GameMessage() {
                @Override
                public void processMessage(Game game2, Object[] args2) {
                  if (checkGameState(game2)) {
                    if (comingFromAnyGameState_f) {
                      ((GameExt)game2).getFullScreenAds().showFullScreenAdd();
                    }
                    
                    // The animation is started before showGui adds the view to the content.
                    view.startAnimation(animation);
                    showGui(true);
                    
                    if (firstStart) {
                      ((GameExt)game2).playMusic();
                    }
                    
                    // Cleared here on the UI thread after the first full reveal, so later entries
                    // no longer play music or take the first-start path.
                    firstStart = false;
                  }
                }
              });
            }
          }
        }
      });

      // Covers a later entry with a null lastState. The queued message only replays the level, so
      // the GUI is shown here.
      if (!firstStart && !comingFromAnyGameState) {
        showGui(false);
      }
    }
  }

  @Override
  public void stop(Game game, String nextState) {
    // The animation is cleared before super.stop and before deinitView drops the view.
    view.clearAnimation();

    super.stop(game, nextState);

    deinitView();
  }

  @Override
  public boolean handleBackButton(Game game) {
    super.handleBackButton(game);

    // The back button never leaves the app directly. It asks for confirmation, and the dialog's
    // Quit finishes the activity.
    showExitDialog(game);
    return true;
  }

  @Override
  public void onSignInSucceeded() {
    signedIn = true;
    
    // Completes a +1 initialization that refreshPlusOneButton deferred while signed out, clearing
    // the flag first so it happens once.
    if (refreshPlusOneButton) {
        this.refreshPlusOneButton = false;
        this.plusOneButton.initialize(
          ((GameExt)game).getBloodyShooterGameConf().GOOGLE_PAGE, 0 /*requestCode*/);
    }

    initGooglePanelsView(signedIn);
    
    // The four sync calls run only when the hourly limiter's checkEvent allows it, so repeated
    // sign-ins do not repeat them each time.
    if (this.syncAfterLoginEventLimiter.checkEvent()) {
     scoresAndAchievements.checkAchiBosses();
     scoresAndAchievements.checkAchiStages();
     scoresAndAchievements.checkAchiWeapons();
     scoresAndAchievements.syncScores();
    }
  }
  
  @Override
  public void onSignInFailed() {
    signedIn = false;
    initGooglePanelsView(signedIn);
  }
  
  /**
   * Initializes the +1 button right away when signed in. Otherwise it defers the work to
   * onSignInSucceeded through the flag.
   */
  public void refreshPlusOneButton() {
    if (bloodyShooterGameConfShop == Shop.GOOGLE_PLAY) {
      if (game.getGameHelper().isSignedIn()) {
          this.plusOneButton.initialize(
            ((GameExt)game).getBloodyShooterGameConf().GOOGLE_PAGE, 0 /*requestCode*/);
      } else {
        this.refreshPlusOneButton = true;
      }
    }
  }
  
  
  private void initView() {
    view = activity.getLayoutInflater().inflate(R.layout.menu_main, null);

    Button playButton = (Button) view.findViewById(R.id.play);
    setupStageButton(playButton, "menu.mode", false, (Object[]) null);

    Button facebookButton = (Button) view.findViewById(R.id.facebook);
    setupFacebookButton(facebookButton);

    Button rateButton = (Button) view.findViewById(R.id.rate);
    setupRateButton(rateButton);

    musicButton = (Button) view.findViewById(R.id.music);
    soundButton = (Button) view.findViewById(R.id.fx);
    setupMusicSoundButtons(musicButton, soundButton);

    shopButton = (Button) view.findViewById(R.id.shop);
    setupShopButton(shopButton);

    animation = AnimationUtils.loadAnimation(activity, R.anim.layouts_alpha_anim);
    
    // Panels are set from the last known sign-in state, because the callbacks may have fired while
    // no view existed.
    initGooglePanelsView(signedIn);
  }
  
  private void initGooglePanelsView(boolean signedIn) {
    // For non-GOOGLE_PLAY shops the sign-in panel is hidden without checking view for null. The
    // GOOGLE_PLAY branch checks it because sign-in callbacks can arrive between stop and start.
    if (bloodyShooterGameConfShop != Shop.GOOGLE_PLAY) {
      LinearLayout gPlusSignInPanel = (LinearLayout) view.findViewById(R.id.gplus_sign_in_panel);
      gPlusSignInPanel.setVisibility(View.GONE);
    } else {
      if (view != null) {
        if (signedIn) {
          LinearLayout gPlusSignInPanel = (LinearLayout) view.findViewById(R.id.gplus_sign_in_panel);
          gPlusSignInPanel.setVisibility(View.GONE);
          LinearLayout gPlusSignOutPanel = (LinearLayout) view.findViewById(R.id.gplus_sign_out_panel);
          gPlusSignOutPanel.setVisibility(View.VISIBLE);
          
          Button showAchievementsButton = (Button) view.findViewById(R.id.show_achievements);
          setupButton(showAchievementsButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
              // If the intent cannot be started, the game helper is stopped and started again, and
              // the click opens nothing.
              try{
                activity.startActivityForResult(
                    Games.Achievements.getAchievementsIntent(game.getGameHelper().getApiClient()), RC_UNUSED);
              }catch(Exception e){
                game.getGameHelper().onStop();
                game.getGameHelper().onStart(game.getActivity());
              }
            }
          });
          
          Button showScoresBoardButton = (Button) view.findViewById(R.id.show_score_boards);
          setupButton(showScoresBoardButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
              try{
                activity.startActivityForResult(
                    Games.Leaderboards.getAllLeaderboardsIntent(game.getGameHelper().getApiClient()), RC_UNUSED);
              }catch(Exception e){
                game.getGameHelper().onStop();
                game.getGameHelper().onStart(game.getActivity());
              }
            }
          });
          
          initPlusOneButton(gPlusSignOutPanel);
          
          Button signOutButton = (Button) view.findViewById(R.id.gplus_sign_out);
          // The sign-out button inside the signed-in panel is always hidden.
          signOutButton.setVisibility(View.GONE);
        } else {
          // When not signed in both panels are hidden, so no sign-in button is offered in the
          // menu.
          LinearLayout gPlusSignInPanel = (LinearLayout) view.findViewById(R.id.gplus_sign_in_panel);
          gPlusSignInPanel.setVisibility(View.GONE);
          LinearLayout gPlusSignOutPanel = (LinearLayout) view.findViewById(R.id.gplus_sign_out_panel);
          gPlusSignOutPanel.setVisibility(View.GONE);
        }
      }
    }
  }
  
  private void initPlusOneButton(LinearLayout container) {
    // An Android view can have only one parent, so the shared +1 button is detached from its
    // previous layout before being added to the newly inflated one.
    ViewGroup vg = (ViewGroup) this.plusOneButton.getParent();
    if (vg != null) {
      vg.removeView(this.plusOneButton);
    }
    
    // Inserted at child index 2 of the signed-in panel, so the panel must already have at least
    // two children.
    container.addView(this.plusOneButton, 2);
  }

  private void deinitView() {
    this.view = null;
    this.animation = null;
    this.musicButton = null;
    this.soundButton = null;
    this.shopButton = null;
    
    // Detaches the long-lived +1 button so the discarded layout does not keep holding it.
    if (this.plusOneButton != null) {
      ViewGroup vg = (ViewGroup) this.plusOneButton.getParent();
      if (vg != null) {
        vg.removeView(this.plusOneButton);
      }
    }
  }

  private void showGui(boolean firstStart) {
    // Resumes the game object manager, refreshes icons and the shop animation, and shows ads
    // before the view is added to the content.
    this.game.getGameGOD().resume();
    
    initMusicSoundButton(musicButton, soundButton);

    refreshShopButton(shopButton);
    
    adMobShow(game);

    game.addContentView(view);
  }
  
  private void showExitDialog(final Game game) {
    game.getCustomDialog().showCustomDialog("Are you sure you want to quit?",
        "Quit",
        "Cancel",
        new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishing the activity is the only action of Quit. Cancel is passed as a label with no
        // handler here.
        game.getActivity().finish();
      }
    });
  }

}
