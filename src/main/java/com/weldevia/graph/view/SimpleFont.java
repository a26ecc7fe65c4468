/*
 * Bitmap font cut from a texture grid of rows by columns cells, where the character at position i
 * of codes uses cell i + 1 in row order. It builds one Model per code, all sharing one square
 * vertex quad fontSize GUI units wide. renderChar draws the character's model and then shifts the
 * GL matrix right by step so the next character follows. setSize and resolutionChanged rebuild the
 * models and step.
 */
package com.weldevia.graph.view;

import android.opengl.GLES10;

import com.weldevia.game.main.Game;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadBuffers;
import com.weldevia.graph.util.QuadTextureBuffers;

public final class SimpleFont implements Font {
	
	private Game game = null;
	private Texture texture = null;
	private int rows = 0;
	private int columns = 0;
	private String codes = null;
	private int fontSize = 0;
	private float stepPercent = 0.0f;
	
	private GraphSurfaceView graphSurfaceView = null;
	private Resolution resolution = null;
	private float step = 0.0f;
	private QuadTextureBuffers quadTextureBuffers = null;
	private Model[] models = null;
	
	public SimpleFont(final Game game, final Texture texture,
			final int rows, final int columns, final String codes, final int fontSize, final float stepPercent) {
		this.game = game;
		this.texture = texture;
		this.rows = rows;
		this.columns = columns;
		this.codes = codes;
		this.fontSize = fontSize;
		this.stepPercent = stepPercent;
		graphSurfaceView = game.getGraphSurfaceView();
		resolution = graphSurfaceView.getResolution();
		quadTextureBuffers = new QuadTextureBuffers(rows, columns);
		createModels();
		// The advance is fontSize times stepPercent truncated to whole GUI units: 32 and 0.6 give
		// 19.
		step = resolution.GUILength2GlNormalLength((int)(fontSize * stepPercent));
	}
	
	@Override
	public Font createNewInstance(final int fontSize) {
		return new SimpleFont(game, texture, rows, columns, codes, fontSize, stepPercent);
	}

	@Override
	public void resolutionChanged(final Resolution resolution) {
		graphSurfaceView.checkContext();
		
		this.resolution = resolution;
		createModels();
		step = resolution.GUILength2GlNormalLength((int)(stepPercent * fontSize));
	}

	@Override
	public void renderChar(final RenderingData renderingData, final char c) {
		// indexOf gives the first position, so a char repeated in codes always uses its first
		// cell; a char not in codes draws nothing yet still advances.
		final int index = getModelIndex(c);
		if (index != -1) {
			models[index].render(renderingData);
		}
		GLES10.glTranslatef(step, 0, 0);
	}

	@Override
	public void setSize(final int fontSize) {
		graphSurfaceView.checkContext();
		
		this.fontSize = fontSize;
		createModels();
		step = resolution.GUILength2GlNormalLength((int)(stepPercent * this.fontSize));
	}
	
	private int getModelIndex(final char c) {
		return codes.indexOf(c);
	}
		
	private void createModels() {
		final QuadBuffers quadBuffers =
				new QuadBuffers(resolution.GUILength2GlNormalLength(fontSize), resolution.GUILength2GlNormalLength(fontSize));
		final int len = codes.length();
		models = new Model[len];
		for (int i = 0; i < len; ++i) {
			// Only texture coordinates differ per model; codes longer than rows times columns fail
			// the debug assert in create.
			models[i] = new Model(
					quadBuffers.getVertexBuffer(),
					quadBuffers.getIndicesBuffer(),
					quadTextureBuffers.create(i + 1, false, 0.0f).getTextureCordsBuffer(),
					texture, null, null, null);
		}
	}
	
}
