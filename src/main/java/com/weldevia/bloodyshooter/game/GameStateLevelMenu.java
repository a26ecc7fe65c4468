/*
 * Shows the six levels of one world as buttons with star images. Start inflates the layout and
 * stores args[0] as the world number. It then fetches levels 1 to 6 of that world and sets each
 * button as playable or locked. Playable buttons lead to "menu.game_loading" with the world and
 * level numbers. Stop clears every view reference, so a fresh layout is inflated on each start.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.Button;
import android.widget.ImageView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.levels.World;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameState;

public final class GameStateLevelMenu extends GameStateImpl {
  
  /**
   * Holds args[0] from start, the world number. It is read both when the buttons are built and
   * later when a level button is clicked.
   */
  private Object arg = null;
  private Button buttonLevel1 = null;
  private Button buttonLevel2 = null;
  private Button buttonLevel3 = null;
  private Button buttonLevel4 = null;
  private Button buttonLevel5 = null;
  private Button buttonLevel6 = null;
  private ImageView stars1 = null;
  private ImageView stars2 = null;
  private ImageView stars3 = null;
  private ImageView stars4 = null;
  private ImageView stars5 = null;
  private ImageView stars6 = null;

  public GameStateLevelMenu(Game game) {
    super(game);
  }
  
  @Override
  public void start(Game game, String lastState, Object[] args) {
    initView();
    
    super.start(game, lastState, args);
    // Requires args to have at least one element. args[0] must be an Integer: any other type fails
    // the cast in initLevelViews, and null fails the unboxing.
    this.arg = args[0];
    
    initLevelViews(game);
    
    // The ad helpers run after the level buttons are set up, and the view is added to the screen
    // last.
    adMobRefreshSetup(game);
    
    game.addContentView(view);
  }
  
  @Override
  public void stop(Game game, String nextState) {
    super.stop(game, nextState);

    // Runs after super.stop so the superclass still sees the view while stopping.
    deinitView();
  }


  private void initView() {
    this.view = activity.getLayoutInflater().inflate(R.layout.menu_level, null);
    
    Button backButton = (Button) view.findViewById(R.id.back);
    setupBackButton(backButton);
    
    this.buttonLevel1 = (Button)view.findViewById(R.id.level1);
    styleManager.setupTypeface(this.buttonLevel1);
    this.stars1 = (ImageView)view.findViewById(R.id.image_stars1);
    
    this.buttonLevel2 = (Button)view.findViewById(R.id.level2);
    styleManager.setupTypeface(this.buttonLevel2);
    this.stars2 = (ImageView)view.findViewById(R.id.image_stars2);
    
    this.buttonLevel3 = (Button)view.findViewById(R.id.level3);
    styleManager.setupTypeface(this.buttonLevel3);
    this.stars3 = (ImageView)view.findViewById(R.id.image_stars3);
    
    this.buttonLevel4 = (Button)view.findViewById(R.id.level4);
    styleManager.setupTypeface(this.buttonLevel4);
    this.stars4 = (ImageView)view.findViewById(R.id.image_stars4);
    
    this.buttonLevel5 = (Button)view.findViewById(R.id.level5);
    styleManager.setupTypeface(this.buttonLevel5);
    this.stars5 = (ImageView)view.findViewById(R.id.image_stars5);
    
    this.buttonLevel6 = (Button)view.findViewById(R.id.level6);
    styleManager.setupTypeface(this.buttonLevel6);
    this.stars6 = (ImageView)view.findViewById(R.id.image_stars6);
  }
  
  private void deinitView() {
    this.view = null;
    this.buttonLevel1 = null;
    this.buttonLevel2 = null;
    this.buttonLevel3 = null;
    this.buttonLevel4 = null;
    this.buttonLevel5 = null;
    this.buttonLevel6 = null;
    
    this.stars1 = null;
    this.stars2 = null;
    this.stars3 = null;
    this.stars4 = null;
    this.stars5 = null;
    this.stars6 = null;
  }
  
  private void initLevelViews(Game game) {
    LevelsManager levelsManager = game.getLevelsManager();
    
    int worldNumber = (Integer)arg;
    World world = levelsManager.getWorld(worldNumber);
    
    // Levels are requested by numbers 1 through 6 of the world, matching the six buttons and star
    // images.
    Level level = world.getLevel(1);
    setupButtonPriv(buttonLevel1, stars1, level);

    level = world.getLevel(2);
    setupButtonPriv(buttonLevel2, stars2, level);

    level = world.getLevel(3);
    setupButtonPriv(buttonLevel3, stars3, level);

    level = world.getLevel(4);
    setupButtonPriv(buttonLevel4, stars4, level);

    level = world.getLevel(5);
    setupButtonPriv(buttonLevel5, stars5, level);

    level = world.getLevel(6);
    setupButtonPriv(buttonLevel6, stars6, level);

  }
  
  private void setupButtonPriv(Button button, ImageView starsView, final Level level) {
    // An available level gets the normal background, a click handler and its number as text. A
    // locked one gets the locked background, no handler and empty text.
    if (level.isAvailable()) {
      button.setBackgroundResource(R.drawable.level);
      // The ArgsGetter builds its arguments at click time. For world 2, level 3 it returns {2, 3}.
      setupStageButton(button, "menu.game_loading", true, new GameState.ArgsGetter() {
        
        @Override
        public Object[] getArgs() {
          return new Object[] {arg, level.getLevelNumber()};
        }
      });
      button.setText("" + level.getLevelNumber());
    } else {
      button.setBackgroundResource(R.drawable.level_locked);
      // Removes any handler on the button, so a locked level cannot be started.
      clearButtonSetup(button);
      button.setText("");
    }
    
    setupStars(starsView, level);
  }
  
  private void setupStars(ImageView starsView, Level level) {
    int stars = level.getStars();
    // Maps 0 to 3 stars onto four images. Any other value leaves whatever image the layout already
    // gives the view.
    if (stars == 0) {
      starsView.setImageResource(R.drawable.stars0);
    } else if (stars == 1) {
      starsView.setImageResource(R.drawable.stars1);
    } else if (stars == 2) {
      starsView.setImageResource(R.drawable.stars2);
    } else if (stars == 3) {
      starsView.setImageResource(R.drawable.stars3);
    }
  }

}
