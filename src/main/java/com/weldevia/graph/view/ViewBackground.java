/*
 * Holds a texture and a texture-coordinate buffer, and turns a GUI-sized rectangle into a textured
 * quad Model used as a View's background.
 */
package com.weldevia.graph.view;

import com.weldevia.graph.Model;
import com.weldevia.graph.Resolution;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadBuffers;

import java.nio.FloatBuffer;

public class ViewBackground
{

	private Texture texture = null;
	
	private FloatBuffer textureCordsBuffer = null;
	
	public ViewBackground(Texture texture, FloatBuffer textureCordsBuffer)
	{
		this.texture = texture;
		this.textureCordsBuffer = textureCordsBuffer;
	}
	
	public Model createBackgroundModel(Resolution resolution, int width, int height)
	{
		// Width and height are converted to GL lengths for the given resolution, which is why View
		// calls this again when the resolution changes. The same coordinate buffer is passed to
		// every model built here.
		QuadBuffers quadBuffers = new QuadBuffers(resolution.GUILength2GlNormalLength(width),
				resolution.GUILength2GlNormalLength(height));
		Model rv = new Model(quadBuffers.getVertexBuffer(), quadBuffers.getIndicesBuffer(), textureCordsBuffer, texture, null, null, null);
		return rv;
	}
}
