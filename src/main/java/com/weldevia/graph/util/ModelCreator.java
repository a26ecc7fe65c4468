package com.weldevia.graph.util;

import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;

/**
 * Makes quad models from the cells of a texture grid (rows, columns, quads numbered from 1).
 * A full cell is width x height; the margins (fractions of a cell) cut the texture window and
 * shrink the quad by the same fractions. All models of one creator share geometry, offset,
 * center of gravity and cuboid.
 */
public final class ModelCreator {

	private Texture texture = null;
	private QuadTextureBuffers quadTextureBuffers = null;
	private float leftMargin = 0.0f;
	private float rightMargin = 0.0f;
	private float bottomMargin = 0.0f;
	private float topMargin = 0.0f;

	private QuadBuffers quadBuffers = null;
	private float[] offset = null;
	private float[] centerOfGravity = null;
	private float[] modelCuboid = null;

	public ModelCreator(float width, float height, Texture texture, int rows, int columns,
			float leftMargin, float rightMargin, float bottomMargin, float topMargin,
			float[] normalizedOffset, float[] normalizedCenterOfGravity) {
		this(width, height, texture, rows, columns, null, leftMargin, rightMargin, bottomMargin, topMargin,
				normalizedOffset, normalizedCenterOfGravity);
	}

	/**
	 * @param globalTextureCut left, right, bottom, top fractions of the texture left out of the grid
	 * @param normalizedOffset offset as fractions of the quad size; null: bottom centre
	 * @param normalizedCenterOfGravity center of gravity as fractions of the quad size; null: centre
	 */
	public ModelCreator(float width, float height, Texture texture, int rows, int columns, float[] globalTextureCut,
			float leftMargin, float rightMargin, float bottomMargin, float topMargin,
			float[] normalizedOffset, float[] normalizedCenterOfGravity) {
		this.texture = texture;
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
		this.bottomMargin = bottomMargin;
		this.topMargin = topMargin;
		quadTextureBuffers = new QuadTextureBuffers(rows, columns, globalTextureCut);

		final float w = width * (1.0f - leftMargin - rightMargin);
		final float h = height * (1.0f - bottomMargin - topMargin);
		quadBuffers = new QuadBuffers(w, h);
		modelCuboid = new float[] { w, h, 0.0f };
		offset = normalizedOffset != null
				? new float[] { normalizedOffset[0] * w, normalizedOffset[1] * h, 0.0f }
				: new float[] { 0.5f * w, 0.0f, 0.0f };
		centerOfGravity = normalizedCenterOfGravity != null
				? new float[] { normalizedCenterOfGravity[0] * w, normalizedCenterOfGravity[1] * h, 0.0f }
				: new float[] { 0.5f * w, 0.5f * h, 0.0f };
	}

	/**
	 * @param flipped mirrors the texture horizontally; the geometry is the same
	 */
	public Model createNewModel(int quadNumber, boolean flipped) {
		return new Model(quadBuffers.getVertexBuffer(), quadBuffers.getIndicesBuffer(),
				quadTextureBuffers.create(quadNumber, flipped, leftMargin, rightMargin, bottomMargin, topMargin).getTextureCordsBuffer(),
				texture, offset, centerOfGravity, modelCuboid);
	}
}
