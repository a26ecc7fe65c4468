/*
 * Draws a StringBuffer through a Font one character at a time. setText keeps the buffer itself, so
 * later edits to it show on the next render.
 */
package com.weldevia.graph.view;

import android.opengl.GLES10;

import com.weldevia.game.main.Game;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Renderable;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;

public final class TextTool implements Renderable {
	
	private float[] originGlobalColor = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
	private float[] rgbaColor = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };

	private GraphSurfaceView graphSurfaceView = null;
	private Font font = null;
	private StringBuffer text = null;
	
	public TextTool(final Game game, final Font font) {
		this.graphSurfaceView = game.getGraphSurfaceView();
		this.font = font;
	}
	
	@Override
	public void render(final RenderingData renderingData) {

		// Null or empty text draws nothing and leaves the matrix and color untouched.
		if (text != null) {
			final int len = text.length();
			if (len > 0) {
				// Push and pop keep the font's per-character translations from leaking into later
				// drawing; the global color is copied out, mixed with the text color for the text,
				// then restored.
				GLES10.glPushMatrix();
				ColorManager.fillGlobalColor(originGlobalColor);
				ColorManager.mixGlobalColor(rgbaColor);
					for (int i = 0; i < len; ++i) {
						font.renderChar(renderingData, text.charAt(i));
					}
				ColorManager.setGlobalColor(originGlobalColor);
				GLES10.glPopMatrix();
			}
		}
	}

	public void resolutionChanged(final Resolution resolution) {
		font.resolutionChanged(resolution);
	}
	
	public void setText(final StringBuffer text) {
		graphSurfaceView.checkContext();
		
		this.text = text;
	}
	
	/**
	 * Fills rgbaColor from the given int; render mixes that array into the global color.
	 */
	public void setTextColor(final int argbColor) {
		ColorManager.translateColor(argbColor, rgbaColor);
	}
	
	public void setFontSize(final int size) {
		graphSurfaceView.checkContext();
		
		font.setSize(size);
	}
	
}
