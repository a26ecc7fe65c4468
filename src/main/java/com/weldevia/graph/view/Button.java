/*
 * A TextView that adds nothing, passing game, width and height straight to TextView.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;

public class Button extends TextView {

	public Button(Game game, int width, int height) {
		super(game, width, height);
	}
	
}
