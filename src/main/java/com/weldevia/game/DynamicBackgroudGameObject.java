/*
 * Background object that moves each tick. It advances its renderer and physics by the elapsed
 * milliseconds, clamps to the game-plane floor, then places and processes its decorators.
 */
package com.weldevia.game;

import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class DynamicBackgroudGameObject extends BackgroundGameObject implements Processable {

	public DynamicBackgroudGameObject(GameGOD gameGOD, RenderableObject renderableObject, 
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
	}

	/**
	 * Returning itself lets a parent's Decorator call process on this object when it is attached
	 * as a child.
	 */
	@Override
	public Processable getProcessable() {
		return this;
	}

	/**
	 * The floor clamp runs before processDecorators, so children are placed from the corrected
	 * position.
	 */
	@Override
	public void process(int diffTimeMs) {
		renderableObject.process(diffTimeMs);
		physicsModel.process(diffTimeMs);
		checkGamePlaneGround();
		processDecorators(diffTimeMs);
	}
}
