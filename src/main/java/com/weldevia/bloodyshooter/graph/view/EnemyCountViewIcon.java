/*
 * Icon that shows one fixed cell of a 4 by 4 texture atlas. The constructor builds the cell's
 * texture coordinates once, and init attaches them as the view background.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.ImageView;
import com.weldevia.graph.view.ViewBackground;

public final class EnemyCountViewIcon extends ImageView
{
	private ViewBackground viewBackground = null;

	public EnemyCountViewIcon(Game game, int width, int height, Texture texture)
	{
		super(game, width, height);

		QuadTextureBuffers quadTextureBuffers = new QuadTextureBuffers(4, 4);
		this.viewBackground = new ViewBackground(texture,
				quadTextureBuffers.create(8 + 2, false, 0.0f).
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
