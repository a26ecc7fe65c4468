/*
 * A ViewGroup that adds nothing, passing game, width and height straight to ViewGroup.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;

public class RelativeLayout extends ViewGroup {

	public RelativeLayout(Game game, int width, int height) {
		super(game, width, height);
	}

}
