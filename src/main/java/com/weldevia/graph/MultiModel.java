/*
 * Draws several Models as one model, each inside its own matrix push/pop so that a part's
 * translation and scale never leak into the next part. Placement data comes from the first part
 * unless given explicitly. setScale turns on per-part scaling, which stays on until reset restores
 * every scale to 1. Parts and offsets are kept by reference.
 */
package com.weldevia.graph;

import android.opengl.GLES10;

public class MultiModel extends Model {
	
	private Model[] models = null;
	private float[][] scale = null;
	private boolean needScale = false;
	private float[][] modelsOffsets = null;
	
	public MultiModel(Model[] models) {
		// models[0] supplies the placement data, so the array must hold at least one model.
		super(null, null, null, null, models[0].getOffset(), models[0].getCenterOfGravity(), models[0].getModelCuboid());
		constructObject(models, null);
	}

	public MultiModel(Model[] models, float[][] modelsOffsets) {
		super(null, null, null, null, models[0].getOffset(), models[0].getCenterOfGravity(), models[0].getModelCuboid());
		constructObject(models, modelsOffsets);
	}
	
	public MultiModel(Model[] models, float[] offset, float[] centerOfGravity, float[] modelCuboid) {
		super(null, null, null, null, offset, centerOfGravity, modelCuboid);
		constructObject(models, null);
	}
	
	public MultiModel(Model[] models, float[][] modelsOffsets, float[] offset, float[] centerOfGravity, float[] modelCuboid) {
		super(null, null, null, null, offset, centerOfGravity, modelCuboid);
		constructObject(models, modelsOffsets);
	}
	
	/**
	 * Clears the scaling flag so render goes back to the cheaper paths.
	 */
	public void reset() {
		needScale = false;
		for (int i = 0; i < models.length; i++) {
			// scale
			scale[i][0] = 1.0f;
			scale[i][1] = 1.0f;
			scale[i][2] = 1.0f;
		}
	}
	
	/**
	 * Sets the flag for the whole group. The other parts keep their scale, 1 by default, so
	 * scaling them by it changes nothing.
	 */
	public void setScale(int modelIdx, float scaleX, float scaleY, float scaleZ) {
		needScale = true;
		scale[modelIdx][0] = scaleX;
		scale[modelIdx][1] = scaleY;
		scale[modelIdx][2] = scaleZ;
	}
	
	@Override
	public void render(RenderingData renderingData) {
		// The four branches skip matrix-stack work when neither per-part offsets nor scaling are
		// in use.
		if (!needScale) {
			if (modelsOffsets == null) {
				for (int i = 0; i < models.length; i++) {
					models[i].render(renderingData);
				}
			}
			else {
				for (int i = 0; i < models.length; i++) {
					GLES10.glPushMatrix();
					GLES10.glTranslatef(modelsOffsets[i][0], modelsOffsets[i][1], modelsOffsets[i][2]);
					
					models[i].render(renderingData);
					
					GLES10.glPopMatrix();
				}
			}
		}
		else {
			if (modelsOffsets == null) {
				for (int i = 0; i < models.length; i++) {
					GLES10.glPushMatrix();
					GLES10.glScalef(scale[i][0], scale[i][1], scale[i][2]);
					
					models[i].render(renderingData);
					
					GLES10.glPopMatrix();
				}
			}
			else {
				for (int i = 0; i < models.length; i++) {
					GLES10.glPushMatrix();
					// Translating before scaling applies the scale in the part's own frame, so the
					// offset is not scaled: offset (2,0,0), scale 2, vertex (1,0,0) ends at
					// (4,0,0).
					GLES10.glTranslatef(modelsOffsets[i][0], modelsOffsets[i][1], modelsOffsets[i][2]);
					GLES10.glScalef(scale[i][0], scale[i][1], scale[i][2]);
					
					models[i].render(renderingData);
					
					GLES10.glPopMatrix();
				}
			}
		}
	}
	
	
	// ---------------------------------------------------------------------------------
	
	private void constructObject(Model[] models, float[][] modelsOffsets) {
		this.models = models;
		this.modelsOffsets = modelsOffsets;
		// One xyz scale triple per part, all set to 1 below.
		scale = new float[models.length][3];

		for (int i = 0; i < models.length; i++) {
			// scale
			scale[i][0] = 1.0f;
			scale[i][1] = 1.0f;
			scale[i][2] = 1.0f;
		}

		needScale = false;
	}
	
}
