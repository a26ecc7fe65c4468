/*
 * Shows a loading screen while the game moves between states. Start inflates the loading layout,
 * styles its text and adds it as content. Stop drops the view reference so the next start inflates
 * a new one.
 */
package com.weldevia.bloodyshooter.game;

import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.debug.Debug;
import com.weldevia.game.main.Game;

public final class GameStateLoading extends GameStateImpl {

  private static final Debug debug = Debug.getInstance("GameStateLoading");
  
  public GameStateLoading(Game game) {
    super(game);
  }
  
  @Override
  public void start(Game game, String lastState, Object[] args) {
    initView();
    // The trace message is built only when this debug channel has it enabled.
    if (debug.isDbgT()) {
      debug.dbgT("start....................");
    }
    super.start(game, lastState, args);
    game.addContentView(view);
  }
  
  @Override
  public void stop(Game game, String nextState) {
    super.stop(game, nextState);

    deinitView();
  }
  
  private void initView() {
    this.view = activity.getLayoutInflater().inflate(R.layout.loading, null);
    TextView loadingTextView = (TextView) view.findViewById(R.id.loadingTextView);
    // The loading text uses the typeface registered under "shadow" rather than the default one.
    styleManager.setupTypeface("shadow", loadingTextView);
  }
  
  private void deinitView() {
    this.view = null;
  }

}
