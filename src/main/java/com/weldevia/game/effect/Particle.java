/*
 * Base for one drawable, moving piece of an effect. cords and angles hold the arrays returned by
 * its own PhysicsModel, and subclasses render from them. scale is a separate array that
 * Effect.play overwrites on each play.
 */
package com.weldevia.game.effect;

import com.weldevia.game.Processable;
import com.weldevia.graph.Renderable;
import com.weldevia.physics.PhysicsModel;

public abstract class Particle implements Renderable, Processable {
	public PhysicsModel physicsModel = null;
	public float[] cords = null;
	public float[] angles = null;
	public float[] scale = null;
	
	public Particle() {
		physicsModel = new PhysicsModel();
		cords = physicsModel.getCords();
		angles = physicsModel.getAngle();
		scale = new float[]{1.0f, 1.0f, 1.0f};
	}
	
	/**
	 * Effect.play calls this hook after copying the scale; the default does nothing.
	 */
	public void prepare(EffectData effectData) {
		// NOP
	}
}
