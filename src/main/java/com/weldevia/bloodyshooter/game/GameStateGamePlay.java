/*
 * Enters the in-game state and leaves it for the pause menu. On start it queues a message that
 * plays the current level, hides the banner ad and resumes sounds; the back button reverses this.
 */
package com.weldevia.bloodyshooter.game;

import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;

public final class GameStateGamePlay extends GameStateImpl {

  public GameStateGamePlay(Game game) {
    super(game);
  }
  
  @Override
  public void start(Game game, String lastState, Object[] args) {
    // Queued on the game's message queue, and runs only if checkGameState still passes when the
    // message is processed.
    game.addMessage(new GameMessage() {
      @Override
      public void processMessage(Game game, Object[] args) {
        if (checkGameState(game)) {
          LevelsManager levelsManager = game.getLevelsManager();
          levelsManager.playLevel();
        }
      }
    });

    game.getAdmob().hide();
    soundManager.resumeSounds();
  }
  
  @Override
  public boolean handleBackButton(Game game) {
    // Sounds are paused before the switch to "menu.resume_game", and the method returns true once
    // the state is changed.
    soundManager.pauseSounds();
    
    super.handleBackButton(game);
    game.setState("menu.resume_game", false);
    return true;
  }

}
