/*
 * Builds and draws Particles that render a TextTool, whose text and color come from the
 * EffectDataTextTool of each play. createParticles gives each particle the position of its
 * TextTool in the input array as its index. prepare hands that play's data to a Runnable queued on
 * the GraphSurfaceView, which copies the indexed text and color into the TextTool. render
 * translates, scales when needed and draws. Particles built from the same TextTool share it and
 * show the same text.
 */
package com.weldevia.game.effect;

import android.opengl.GLES10;

import com.weldevia.debug.Debug;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.view.TextTool;

public final class ParticleFromTextTool extends Particle {
	private static final Debug debug = Debug.getInstance("ParticleFromTextTool");
	private TextTool text = null;
	private int idx = -1;
	private GraphSurfaceView graphSurfaceView = null; 
	private Helper helper = new Helper();

	public static Particle[] createParticles(GraphSurfaceView graphSurfaceView, TextTool[] texts, int[] sizes) {
		if (debug.isDbgAssert()) {
			debug.doAssert(texts.length > 0);
			debug.doAssert(texts.length == sizes.length);
		}

		int totalSize = 0;
		for (int i=0; i<sizes.length; i++) {
			totalSize += sizes[i];
		}
		
		Particle[] particles = new Particle[totalSize];
		int idx = 0;
		for (int i=0; i<sizes.length; i++) {
			for (int j=0; j<sizes[i]; j++) {
				// i is the TextTool's position, not the particle's, so it selects the matching
				// text slot; e.g. sizes {2, 1} give indices 0, 0, 1.
				particles[idx] = new ParticleFromTextTool(graphSurfaceView, texts[i], i);
				idx++;
			}
		}
		return particles;
	}
	
	private ParticleFromTextTool(GraphSurfaceView graphSurfaceView, TextTool text, int idx) {
		this.text = text;
		this.idx = idx;
		this.graphSurfaceView = graphSurfaceView;
	}
	
	public void render(RenderingData renderingData) {
		GLES10.glPushMatrix();

		GLES10.glTranslatef(cords[0], cords[1], cords[2]);

		if ((scale[0] != 1.0f) || (scale[1] != 1.0f) || (scale[2] != 1.0f)) {
			GLES10.glScalef(scale[0], scale[1], scale[2]);
		}
		text.render(renderingData);

		GLES10.glPopMatrix();
	}

	public void process(int diffTimeMs) {
		physicsModel.process(diffTimeMs);
	}
	
	public void prepare(EffectData effectData) {
		// The cast requires every play of this effect to pass an EffectDataTextTool; a plain
		// EffectData throws ClassCastException.
		EffectDataTextTool effectDataTextTool = (EffectDataTextTool)effectData;
		if (debug.isDbgAssert()) {
			debug.doAssert(effectDataTextTool.texts != null);
			debug.doAssert(effectDataTextTool.texts.length > idx);
		}
		// One Helper per particle is reused, and its data field is replaced on each play, so the
		// queued run reads whatever data is set when it executes.
		helper.effectDataTextTool = effectDataTextTool;
		graphSurfaceView.queueEvent(helper);
	}

	private class Helper implements Runnable {
		public EffectDataTextTool effectDataTextTool = null;
		
		public void run() {
			// The slot is read through idx when the queued run executes, so the text and color
			// must be set before play.
			text.setText(effectDataTextTool.texts[idx]);
			text.setTextColor(effectDataTextTool.argbColors[idx]);
		}
	}
}
