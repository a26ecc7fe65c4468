/*
 * Computes texture coordinates for one cell of a texture split into a grid of rows and columns,
 * optionally inside a border cut off the whole texture. A prototype object keeps the grid and cell
 * size. Each create call picks a cell by its 1-based number, shrinks it by margins given as
 * fractions of a cell, optionally mirrors it, and clamps it to 0..1. It returns a new object whose
 * only filled part is the eight-float buffer from getTextureCordsBuffer.
 */
package com.weldevia.graph.util;

import com.weldevia.debug.Debug;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class QuadTextureBuffers {

	private static final Debug debug = Debug.getInstance(QuadTextureBuffers.class.getSimpleName());
	
	private int numberOfRows = 1;
	private int numberOfColumns = 1;
	/**
	 * Cut fractions of the whole texture: indexes 0 and 1 are subtracted from the width, 2 and 3
	 * from the height; all zero when no cut is given.
	 */
	private float[] globalTextureCut = new float[] { 0.0f, 0.0f, 0.0f, 0.0f };
	private float quadWidth = 1.0f;
	private float quadHeight = 1.0f;
	
	private FloatBuffer textureCordsBuffer = null;
		
	public QuadTextureBuffers(final int numberOfRows, final int numberOfColumns) {
		constructObject(numberOfRows, numberOfColumns, null);
	}
	
	public QuadTextureBuffers(final int numberOfRows, final int numberOfColumns, final float[] globalTextureCut) {
		constructObject(numberOfRows, numberOfColumns, globalTextureCut);
	}
	
	public QuadTextureBuffers create(final int quadNumber, final boolean flipped) {
		return createQuadTextureBuffers(quadNumber, flipped, 0.0f, 0.0f, 0.0f, 0.0f);
	}
	
	public QuadTextureBuffers create(final int quadNumber, final boolean flipped, final float margin) {
		return createQuadTextureBuffers(quadNumber, flipped, margin, margin, margin, margin);
	}
	
	public QuadTextureBuffers create(final int quadNumber, final boolean flipped, final float leftMargin, final float rightMargin, final float bottomMargin, final float topMargin) {
		return createQuadTextureBuffers(quadNumber, flipped, leftMargin, rightMargin, bottomMargin, topMargin);
	}
	
	public FloatBuffer getTextureCordsBuffer() {
		return textureCordsBuffer;
	}

	private void constructObject(final int numberOfRows, final int numberOfColumns, final float[] globalTextureCut) {
		
		this.numberOfRows = numberOfRows;
		this.numberOfColumns = numberOfColumns;

		// Without a cut the cells split the full 0..1 range, so 2 rows and 4 columns give cells
		// 0.25 wide and 0.5 high.
		if (globalTextureCut == null) {
			quadWidth = 1.0f / numberOfColumns;
			quadHeight = 1.0f / numberOfRows;
		} else {
			if (debug.isDbgAssert()) {
				debug.doAssert(globalTextureCut[0] >= 0.0f && globalTextureCut[1] >= 0.0f
						 && globalTextureCut[2] >= 0.0f && globalTextureCut[3] >= 0.0f);
				debug.doAssert(globalTextureCut[0] + globalTextureCut[1] < 1.0f);
				debug.doAssert(globalTextureCut[2] + globalTextureCut[3] < 1.0f);
			}
			// With cut {0.1, 0.1, 0, 0} and 4 columns each cell is (1 - 0.2) / 4 = 0.2 wide.
			quadWidth = (1.0f - globalTextureCut[0] - globalTextureCut[1]) / numberOfColumns;
			quadHeight = (1.0f - globalTextureCut[2] - globalTextureCut[3]) / numberOfRows;
			this.globalTextureCut[0] = globalTextureCut[0];
			this.globalTextureCut[1] = globalTextureCut[1];
			this.globalTextureCut[2] = globalTextureCut[2];
			this.globalTextureCut[3] = globalTextureCut[3];
		}
	}
		
	private QuadTextureBuffers createQuadTextureBuffers(final int quadNumber, final boolean flipped,
			final float leftMargin, final float rightMargin, final float bottomMargin, final float topMargin) {
		
		if (debug.isDbgAssert()) {
			debug.doAssert(quadNumber >= 1);
			debug.doAssert(quadNumber <= (numberOfRows * numberOfColumns));
		}
		
		// Margins are fractions of one cell, so a margin of 0.1 on a 0.25-wide cell trims 0.025
		// from that side.
		final float leftOffset = leftMargin * quadWidth;
		final float rightOffset = rightMargin * quadWidth;
		final float bottomOffset = bottomMargin * quadHeight;
		final float topOffset = topMargin * quadHeight;

		final QuadTextureBuffers result = new QuadTextureBuffers(numberOfRows, numberOfColumns);
		
		final float[] tCordsBuffer = new float[8];
		
		// Cells are numbered row by row, then the row is reversed: with 2 rows and 3 columns, quad
		// 5 gives row 2 and column 2, reversed to row 1, so y0 is 0.5 while quad 1 lands at y0 =
		// 0.
		int rowNumber = ((quadNumber - 1) / numberOfColumns) + 1;
		rowNumber = numberOfRows + 1 - rowNumber;
		final int columnNumber = ((quadNumber - 1) % numberOfColumns) + 1;
		
		final float x0 = (columnNumber - 1) * quadWidth + globalTextureCut[0];
		final float y0 = (1.0f - (rowNumber * quadHeight)) - globalTextureCut[2];
		
		//left bottom
		tCordsBuffer[2] = x0 + leftOffset;
		// Pairs are 0/1 low x high y, 2/3 low x low y, 4/5 high x low y, 6/7 high x high y; the
		// top margin raises the low-y edge and the bottom margin lowers the high-y edge.
		tCordsBuffer[3] = y0 + topOffset;
		
		//left top
		tCordsBuffer[0] = x0 + leftOffset;
		tCordsBuffer[1] = (y0 + quadHeight) - bottomOffset;
		
		//right top
		tCordsBuffer[6] = (x0 +  quadWidth) - rightOffset;
		tCordsBuffer[7] = (y0 + quadHeight) - bottomOffset;
		
		//right bottom
		tCordsBuffer[4] = (x0 + quadWidth) - rightOffset;
		tCordsBuffer[5] = y0 + topOffset;
						
		// Flipping swaps the left and right x values, mirroring the cell horizontally while y
		// stays unchanged.
		if (flipped) {
			final float temp = tCordsBuffer[0];
			tCordsBuffer[0] = tCordsBuffer[4];
			tCordsBuffer[2] = tCordsBuffer[4];
			tCordsBuffer[4] = temp;
			tCordsBuffer[6] = temp;
		}
		
		// Clamping stops cuts or margins from pushing any coordinate outside 0..1.
		for (int i = 0; i < 8; ++i) {
			if (tCordsBuffer[i] < 0.0f) {
				tCordsBuffer[i] = 0.0f;
			}
			if (tCordsBuffer[i] > 1.0f) {
				tCordsBuffer[i] = 1.0f;
			}
		}
		
		// Four bytes per float in native byte order in a direct buffer, the form OpenGL calls
		// read; the position is reset to 0 after the put so readers start at the first float.
		final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(tCordsBuffer.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		result.textureCordsBuffer = byteBuffer.asFloatBuffer();
		result.textureCordsBuffer.put(tCordsBuffer);
		((Buffer) result.textureCordsBuffer).position(0);

		return result;
	}
	
}
