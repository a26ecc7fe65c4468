/*
 * Combo panel stacked top to bottom: the combo count, two orange-tinted label images, then the
 * bonus score. The constructor creates the children, init styles them, sets their offsets and adds
 * them to the layout, and setComboDatas only updates the two numbers. init must run before the
 * panel shows anything.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.bloodyshooter.game.StyleManagerImpl;
import com.weldevia.game.main.Game;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;
import com.weldevia.graph.view.ImageView;
import com.weldevia.graph.view.NumberTextView;
import com.weldevia.graph.view.RelativeLayout;
import com.weldevia.graph.view.ViewBackground;

public final class ComboView extends RelativeLayout
{
	private String fontName = null;
	
	private NumberTextView comboNumber = null;
	private NumberTextView bonusNumber = null;
	private ComboMessageImage comboMessageImage1 = null;
	private ComboMessageImage comboMessageImage2 = null;

	public ComboView(Game game, int width, int height, String fontName,
			com.weldevia.graph.Texture texture)
	{
		super(game, width, height);
		this.fontName = fontName;

		// Both number rows span the panel's full width and are 16 high.
		this.comboNumber = new NumberTextView(game, width, 16);
		this.bonusNumber = new NumberTextView(game, width, 16);
		// Each label image is one cell of an 8 by 1 strip, given by its cell number and left and
		// right margins.
		this.comboMessageImage1 = new ComboMessageImage(game, 80, 16, texture, 8, 0.0f, 0.375f);
		this.comboMessageImage2 = new ComboMessageImage(game, 50, 16, texture, 7, 0.25f, 0.359375f);
	}

	public void init()
	{
		this.comboNumber.setFont(this.fontName);
		this.bonusNumber.setFont(this.fontName);

		this.comboNumber.setTextColor(StyleManagerImpl.GL_FONT_COLOR);
		this.bonusNumber.setTextColor(StyleManagerImpl.GL_FONT_COLOR);

		this.comboMessageImage1.init();
		this.comboMessageImage2.init();

		// Top margins of 0, 20, 40 and 60 put the four rows 20 apart, and the left margins nudge
		// each row sideways.
		this.comboNumber.setMarginLeft(4);
		this.comboMessageImage1.setMarginLeft(2);
		this.comboMessageImage2.setMarginLeft(6);
		this.bonusNumber.setMarginLeft(6);
		this.comboMessageImage1.setMarginTop(20);
		this.comboMessageImage2.setMarginTop(40);
		this.bonusNumber.setMarginTop(60);

		// Children are added in their top-to-bottom order.
		super.addView(this.comboNumber);
		super.addView(this.comboMessageImage1);
		super.addView(this.comboMessageImage2);
		super.addView(this.bonusNumber);
	}

	public void setComboDatas(int count, int score)
	{
		this.comboNumber.setNumber(count);
		this.bonusNumber.setNumber(score);
	}

	/**
	 * Renders one atlas cell tinted orange by mixing a colour into the global render colour and
	 * then restoring it.
	 */
	private final class ComboMessageImage extends ImageView
	{
		private ViewBackground viewBackground = null;

		/**
		 * Holds the global colour as it was before this view renders, so it can be put back
		 * afterwards.
		 */
		private float[] originGlobalColor = {1.0f, 1.0f, 1.0f, 1.0f};
		private float[] rgbaColor = {1.0f, 1.0f, 1.0f, 1.0f};

		public ComboMessageImage(Game game, int width, int height, Texture texture,
							int quadNumber, float marginLeft, float marginRight)
		{
			super(game, width, height);

			QuadTextureBuffers quadTextureBuffers
							= new QuadTextureBuffers(8, 1);
			this.viewBackground = new ViewBackground(texture,
					quadTextureBuffers.
									create(quadNumber, false, marginLeft, marginRight, 0.0f, 0.0f).
									getTextureCordsBuffer());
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
			// The global colour is saved, tinted, used for rendering and then restored, so views
			// drawn afterwards are not tinted.
			ColorManager.fillGlobalColor(this.originGlobalColor);
			ColorManager.mixGlobalColor(this.rgbaColor);

			super.render(renderingData);

			ColorManager.setGlobalColor(this.originGlobalColor);
		}
	}
}
