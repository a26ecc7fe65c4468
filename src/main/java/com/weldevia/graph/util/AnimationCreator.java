package com.weldevia.graph.util;

import com.weldevia.graph.Animation;
import com.weldevia.graph.Model;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Template of an animation. Its models are made once; every createNewAnimation gives a new
 * Animation (playback state lives there) over them.
 */
public final class AnimationCreator {

	private ArrayList<Model> models = null;
	private long[] times = null;
	private int idxOfModelOnStop = -1;

	/**
	 * @param quads grid cells of the frames, in order
	 * @param times display time of each frame; entries past the last frame are not used
	 * @param idxOfModelOnStop frame shown after stop, -1 keeps the current one
	 */
	public AnimationCreator(ModelCreator modelCreator, int[] quads, long[] times, int idxOfModelOnStop, boolean flipped) {
		models = new ArrayList<Model>(quads.length);
		for (int i = 0; i < quads.length; i++) {
			models.add(modelCreator.createNewModel(quads[i], flipped));
		}
		// Animation cycles through its times, so they must not outnumber the models
		this.times = Arrays.copyOf(times, quads.length);
		this.idxOfModelOnStop = idxOfModelOnStop;
	}

	public Animation createNewAnimation() {
		final Model model = models.get(0);
		return new Animation(models, times, idxOfModelOnStop, model.getOffset(), model.getCenterOfGravity(), model.getModelCuboid());
	}
}
