/*
 * Builds and draws Particles that render a Model using OpenGL ES 1.0 fixed-function matrices.
 * createParticles builds a flat array from the parallel models and sizes arrays. render translates
 * to the particle position, shifted by the scaled model offset, and rotates about the scaled
 * centre of gravity. It then scales, draws the model and restores the matrix. process only steps
 * the physics model.
 */
package com.weldevia.game.effect;

import android.opengl.GLES10;

import com.weldevia.debug.Debug;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderingData;

public final class ParticleFromModel extends Particle {
	private static final Debug debug = Debug.getInstance("ParticleFromModel");
	private Model model = null;
	private float[] offset = null;
	private float[] centerOfGravity = null;

	public static Particle[] createParticles(Model[] models, int[] sizes) {
		if (debug.isDbgAssert()) {
			debug.doAssert(models.length > 0);
			debug.doAssert(models.length == sizes.length);
		}

		int totalSize = 0;
		for (int i=0; i<sizes.length; i++) {
			totalSize += sizes[i];
		}
		
		// Example: sizes {3, 2} give 5 particles, the first three drawing models[0] and the next
		// two drawing models[1].
		Particle[] particles = new Particle[totalSize];
		int idx = 0;
		for (int i=0; i<sizes.length; i++) {
			for (int j=0; j<sizes[i]; j++) {
				particles[idx] = new ParticleFromModel(models[i]);
				idx++;
			}
		}
		return particles;
	}
	
	private ParticleFromModel(Model model) {
		this.model = model;
		centerOfGravity = model.getCenterOfGravity();
		offset = model.getOffset();
	}
	
	public void render(RenderingData renderingData) {
		GLES10.glPushMatrix();

		if (offset == null) {
			GLES10.glTranslatef(cords[0], cords[1], cords[2]);
		}
		else {
			// The offset is multiplied by scale here because glScalef is applied only afterwards,
			// so the model-space offset must be converted to scaled units before the model is
			// scaled.
			GLES10.glTranslatef(cords[0]-offset[0]*scale[0], cords[1]-offset[1]*scale[1], cords[2]-offset[2]*scale[2]);
		}

		if ((angles[0] != 0) || (angles[1] != 0) || (angles[2] != 0)) {
			// Translating to the scaled centre, rotating and translating back makes the rotation
			// pivot on the centre of gravity instead of the model origin.
			if (centerOfGravity != null) {
				GLES10.glTranslatef(centerOfGravity[0]*scale[0], centerOfGravity[1]*scale[1], centerOfGravity[2]*scale[2]);
			}
			if (angles[0] != 0) 
				GLES10.glRotatef(angles[0], 1.0f, 0.0f, 0.0f);
			if (angles[1] != 0) 
				GLES10.glRotatef(angles[1], 0.0f, 1.0f, 0.0f);
			if (angles[2] != 0)
				GLES10.glRotatef(angles[2], 0.0f, 0.0f, 1.0f);
			if (centerOfGravity != null) {
				GLES10.glTranslatef(-centerOfGravity[0]*scale[0], -centerOfGravity[1]*scale[1], -centerOfGravity[2]*scale[2]);
			}
		}

		// glScalef is skipped at unit scale, where it would not change the matrix.
		if ((scale[0] != 1.0f) || (scale[1] != 1.0f) || (scale[2] != 1.0f)) {
			GLES10.glScalef(scale[0], scale[1], scale[2]);
		}
		model.render(renderingData);

		GLES10.glPopMatrix();
	}

	public void process(int diffTimeMs) {
		physicsModel.process(diffTimeMs);
	}
}
