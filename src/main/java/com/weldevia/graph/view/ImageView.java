/*
 * A View that adds nothing, passing game, width and height straight to View.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;

public class ImageView extends View {

	
	public ImageView(Game game, int width, int height) {
		super(game, width, height);
	}
	
}
