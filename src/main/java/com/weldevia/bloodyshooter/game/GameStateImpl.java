/*
 * Base class for the game's menu and play states, adding shared button and ad helpers to
 * GameState. The constructor reads the configured Shop from the game, which must be a GameExt.
 * Shop then gates several features: rating, the rate button and the ad-removal button are active
 * only for GOOGLE_PLAY. Subclasses call these helpers while building their views. The shop
 * animation is shared across calls, so setupShopButton must run before refreshShopButton.
 */
package com.weldevia.bloodyshooter.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.weldevia.bloodyshooter.game.BloodyShooterGameConf.Shop;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;
import com.weldevia.game.main.GameState;

public class GameStateImpl extends GameState {

  /**
   * Replaced in the constructor by the game's configured shop, so GOOGLE_PLAY only holds during
   * super construction.
   */
  protected Shop bloodyShooterGameConfShop = Shop.GOOGLE_PLAY;
  
  private Animation shopAnimation = null;

  public GameStateImpl(Game game) {
    this(game, -1);
  }

  public GameStateImpl(Game game, int loadingLayOutRes) {
    super(game, loadingLayOutRes);
    
    bloodyShooterGameConfShop = ((GameExt)game).getBloodyShooterGameConf().shop;
    
    // For any shop other than GOOGLE_PLAY, rating is blocked at the manager level as well as by
    // hiding the rate button.
    if (bloodyShooterGameConfShop != Shop.GOOGLE_PLAY) {
      game.getRequestRatingManager().blockRateGame();
    }
  }
  
  public void setupFacebookButton(final Button button) {
    setupStageButton(button, new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Tries each URI in order and stops at the first one whose intent starts without throwing.
        // If every URI fails, the click does nothing.
        for (int i=0;i<BloodyShooterGame.FACEBOOK_URI.length;i++) {
          try {
            Intent goToFacebookIntent = new Intent(Intent.ACTION_VIEW); goToFacebookIntent.setData(Uri.parse(BloodyShooterGame.FACEBOOK_URI[i])); game.getActivity().startActivity(goToFacebookIntent);
            break;
          } catch (Exception e) {
            // try the next URI
          }
        }
      }
    });
  }
  
  public void setupRateButton(final Button button) {
    if (bloodyShooterGameConfShop == Shop.GOOGLE_PLAY) {
      setupStageButton(button, new OnClickListener() {
        @Override
        public void onClick(View view) {
          game.getRequestRatingManager().rateGame();
        }
      });
    } else {
      // INVISIBLE rather than GONE, so the button still takes its space in the layout.
      button.setVisibility(View.INVISIBLE);
    }
  }
  
  public void setupShopButton(Button button) {
    // Loaded once and reused by every later call. refreshShopButton dereferences this field, so
    // calling it before any setupShopButton would throw.
    if (shopAnimation == null) {
      shopAnimation = AnimationUtils.loadAnimation(activity, R.anim.shop_anim);
    }
    setupStageButton(button, "menu.shop", false, (Object[]) null);
    
    refreshShopButton(button);
  }
  
  public void refreshShopButton(Button button) {
    // Reset restarts the shared animation from its beginning each time the button is shown again.
    shopAnimation.reset();
    button.startAnimation(shopAnimation);
  }
  
  public void setupMusicSoundButtons(final Button musicButton, final Button soundButton) {
    setupButton(musicButton, new OnClickListener() {
      @Override
      public void onClick(View view) {
        float musicVolume = soundManager.getMusicVolume();
        // Toggles between 0 and 1 only. Any nonzero level, such as 0.5, counts as on, so it
        // becomes 0 and shows the off icon.
        if(musicVolume != 0) {
          soundManager.setMusicVolume(0f);
          musicButton.setBackgroundResource(R.drawable.music_off);
        } else {
          soundManager.setMusicVolume(1f);
          musicButton.setBackgroundResource(R.drawable.music);
        }
      }
    });
    setupButton(soundButton, new OnClickListener() {
      @Override
      public void onClick(View view) {
        float soundVolume = soundManager.getSoundVolume();
        if(soundVolume != 0) {
          soundManager.setSoundVolume(0f);
          soundButton.setBackgroundResource(R.drawable.fx_off);
        } else {
          soundManager.setSoundVolume(1f);
          soundButton.setBackgroundResource(R.drawable.fx);
        }
      }
    });
  }

  /**
   * Sets the icons from the current volumes without adding listeners, using the same zero /
   * nonzero rule as the toggles.
   */
  public void initMusicSoundButton(Button musicButton, Button soundButton) {
    float musicVolume = soundManager.getMusicVolume();
    if(musicVolume != 0) {  
      musicButton.setBackgroundResource(R.drawable.music);
    } else {
      musicButton.setBackgroundResource(R.drawable.music_off);
    }
    
    float soundVolume = soundManager.getSoundVolume();
    if(soundVolume != 0) {
      soundButton.setBackgroundResource(R.drawable.fx);
    } else {
      soundButton.setBackgroundResource(R.drawable.fx_off);
    }
  }
  
  /**
   * Each ad helper first rebuilds the remove-ads button; they differ only in whether the ad is
   * then shown, reshown or also reloaded.
   */
  public void adMobRefreshSetup(Game game) {
    initAdMobRemoveButton();
  }
  
  public void adMobShow(Game game) {
    initAdMobRemoveButton();
    game.getAdmob().show();
  }

  public void adMobReshow(Game game) {
    initAdMobRemoveButton();
    game.getAdmob().reshow();
  }

  public void adMobReloadAndReshow(Game game, final String lastState) {
    initAdMobRemoveButton();
    game.getAdmob().reshow();
    // A null lastState still reloads. Only a return from "menu.shop" skips it, and the load is
    // posted to the UI thread after the reshow.
    if (lastState == null || !lastState.equals("menu.shop")) {
      game.addMessageOnUiThread(new GameMessage() {
        
        @Override
        public void processMessage(Game game, Object[] args) {
          game.getAdmob().load();
        }
      });
    }
  }

  /**
   * Sets up the button only for GOOGLE_PLAY and only when the ad component returns a non-null
   * button.
   */
  private void initAdMobRemoveButton() {
    if (bloodyShooterGameConfShop == Shop.GOOGLE_PLAY) {
      Button removeButton = game.getAdmob().setupRemoveButton(R.drawable.remove_ads);
      if (removeButton!= null) {
        setupStageButton(removeButton, new OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent proIntent = new Intent(Intent.ACTION_VIEW); proIntent.setData(Uri.parse("market://details?id=com.example.noads")); activity.startActivity(proIntent);
          }
        });
      }
    }
  }

}
