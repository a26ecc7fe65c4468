package com.weldevia.graph.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Rectangle [0,width] x [0,height] at z=0 as two triangles. Vertices: (0,0), (0,h), (w,h), (w,0),
 * matching the texture coordinate order of QuadTextureBuffers. The buffers are shared by many
 * models and never changed.
 */
public final class QuadBuffers {

	private FloatBuffer vertexBuffer = null;
	private ShortBuffer indicesBuffer = null;

	public QuadBuffers(float width, float height) {
		final float[] vertices = {
				0.0f,	0.0f,	0.0f,
				0.0f,	height,	0.0f,
				width,	height,	0.0f,
				width,	0.0f,	0.0f };
		final short[] indices = { 0, 1, 2, 0, 2, 3 };

		// direct buffers in native order, read by GL from position 0; Model draws capacity()
		// indices
		vertexBuffer = allocate(vertices.length * 4).asFloatBuffer();
		vertexBuffer.put(vertices);
		((Buffer) vertexBuffer).position(0);
		indicesBuffer = allocate(indices.length * 2).asShortBuffer();
		indicesBuffer.put(indices);
		((Buffer) indicesBuffer).position(0);
	}

	public FloatBuffer getVertexBuffer() {
		return vertexBuffer;
	}

	public ShortBuffer getIndicesBuffer() {
		return indicesBuffer;
	}

	private static ByteBuffer allocate(int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}
}
