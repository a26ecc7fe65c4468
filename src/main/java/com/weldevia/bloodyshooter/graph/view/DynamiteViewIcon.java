/*
 * Icon that shows one fixed cell of an 8 by 8 texture atlas. The constructor builds the cell's
 * texture coordinates once, and init attaches them as the view background.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.ImageView;
import com.weldevia.graph.view.ViewBackground;

public final class DynamiteViewIcon extends ImageView
{
	private ViewBackground viewBackground = null;

	public DynamiteViewIcon(Game game, int width, int height, Texture texture)
	{
		super(game, width, height);

		QuadTextureBuffers quadTextureBuffers = new QuadTextureBuffers(8, 8);
		this.viewBackground = new ViewBackground(texture,
				quadTextureBuffers.create(48 + 2, false, 0.0f).
				getTextureCordsBuffer());
	}

	/**
	 * Must be called before the icon shows its image; it only reattaches the prebuilt background.
	 */
	public void init()
	{
		super.setViewBackground(this.viewBackground);
	}
}
