/*
 * Reload notice drawn from one cell of a 2 by 1 texture strip and tinted orange. init attaches the
 * background and converts the tint colour. render saves the current global colour, mixes in the
 * tint, draws the image and then restores the saved colour, so views drawn after it keep their own
 * colours.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.ImageView;
import com.weldevia.graph.view.ViewBackground;

public final class GunReloadingMessage extends ImageView
{
	private ViewBackground viewBackground = null;

	/**
	 * Holds the global colour from before this view renders, so it can be restored afterwards.
	 */
	private float[] originGlobalColor = {1.0f, 1.0f, 1.0f, 1.0f};
	private float[] rgbaColor = {1.0f, 1.0f, 1.0f, 1.0f};

	public GunReloadingMessage(Game game, int width, int height, Texture texture)
	{
		super(game, width, height);

		QuadTextureBuffers quadTextureBuffers = new QuadTextureBuffers(2, 1);
		this.viewBackground = new ViewBackground(texture,
				quadTextureBuffers.create(1, false, 0.0f).getTextureCordsBuffer());
	}

	public void init()
	{
		super.setViewBackground(this.viewBackground);

		// Converts the packed ARGB colour into RGBA floats once, instead of on every frame.
		ColorManager.translateColor(0xffffa800, this.rgbaColor);
	}

	@Override
	public void render(RenderingData renderingData)
	{
		ColorManager.fillGlobalColor(this.originGlobalColor);
		ColorManager.mixGlobalColor(this.rgbaColor);

		super.render(renderingData);

		// Restoring here keeps the orange tint from affecting the views drawn after this one.
		ColorManager.setGlobalColor(this.originGlobalColor);
	}
}
