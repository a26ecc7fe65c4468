/*
 * Holds one mesh's vertex, index and texture-coordinate buffers together with its placement data
 * (offset, center of gravity, bounding cuboid), and draws it through GLES 1.0 client arrays as
 * indexed triangles. Placement arrays are kept by reference and handed out as is.
 */
package com.weldevia.graph;

import android.opengl.GLES10;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Model implements Renderable {

	private FloatBuffer vertexBuffer = null;
	private ShortBuffer indicesBuffer = null;
	private int indicesBufferLength = 0;

	private Texture texture = null;
	private FloatBuffer textureCordsBuffer = null;

	private float[] offset = null;
	private float[] centerOfGravity = null;
	private float[] modelCuboid = null;

	public Model(FloatBuffer vertexBuffer, ShortBuffer indicesBuffer, FloatBuffer textureCordsBuffer, Texture texture, float[] offset, float[] centerOfGravity, float[] modelCuboid) {
		this.vertexBuffer = vertexBuffer;
		this.indicesBuffer = indicesBuffer;
		this.textureCordsBuffer = textureCordsBuffer;
		this.texture = texture;
		this.offset = offset;
		this.centerOfGravity = centerOfGravity;
		this.modelCuboid = modelCuboid;

		if (indicesBuffer != null) {
			// The draw count is the whole index buffer's capacity; without an index buffer it
			// stays 0.
			indicesBufferLength = indicesBuffer.capacity();
		}
	}

	@Override
	public void render(RenderingData renderingData) {
		// with or without Texture?
		if (texture.getInitId() != -1) {
			TextureManager.bindTexture(texture);
			GLES10.glTexCoordPointer(2, GLES10.GL_FLOAT, 0, textureCordsBuffer);
			
		}
		
		GLES10.glVertexPointer(3, GLES10.GL_FLOAT, 0, vertexBuffer);
		// Each three indices form one triangle, so 36 indices draw 12 triangles.
		GLES10.glDrawElements(GLES10.GL_TRIANGLES, indicesBufferLength, GLES10.GL_UNSIGNED_SHORT, indicesBuffer);

	}

	public float[] getOffset() {
		return offset;
	}

	public float[] getCenterOfGravity() {
		return centerOfGravity;
	}

	public float[] getModelCuboid() {
		return modelCuboid;
	}

}
