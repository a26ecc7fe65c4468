/*
 * On-screen pause button drawn from one cell of an 8 by 8 atlas. init attaches the image and
 * installs a press handler. While the game is running, a press pauses all sounds, plays the button
 * click and moves the game to the resume-menu state.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.game.GameGOD;
import com.weldevia.game.main.Game;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.Button;
import com.weldevia.graph.view.View;
import com.weldevia.graph.view.ViewBackground;

public final class PauseButton extends Button
{
	private ViewBackground viewBackground = null;
	private GameGOD gameGOD = null;

	public PauseButton(Game game, int width, int height,
		Texture texture)
	{
		super(game, width, height);

		QuadTextureBuffers quadTextureBuffers = new QuadTextureBuffers(8, 8);
		this.viewBackground = new ViewBackground(texture,
				quadTextureBuffers.create(41 + 1, false, 0.0f).
				getTextureCordsBuffer());

		// Kept so the press handler can check whether the game is already paused.
		this.gameGOD = game.getGameGOD();
	}

	public void init()
	{
		super.setViewBackground(this.viewBackground);

		super.setOnDownListener(new View.OnDownListener()
		{
			@Override
			public boolean onDown(View view)
			{
				boolean	done	=	false;

				// When the game is already paused, the press does nothing and returns false, so it
				// is not reported as handled.
				if (!gameGOD.isPaused())
				{
					soundManager.pauseSounds();
					// The click is played after the pause call.
					soundManager.playSound("button");

					game.setState("menu.resume_game", false);

					done = true;
				}

				return done;
			}
		});
	}
}
