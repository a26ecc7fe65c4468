/*
 * Collidable foreground object with the same per-tick update as the dynamic background object,
 * plus optional camera tracking. After each update it moves a bound camera to the object's x and y
 * minus an optional offset.
 */
package com.weldevia.game;

import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class DynamicForegroundGameObject extends ForegroundGameObject implements Processable {
	
	private Camera camera = null;
	private float[] cameraCords = null;
	/**
	 * Read by reference each tick; null means the camera goes to the object's exact x and y.
	 */
	private float[] cameraOffset = null;
	
	public DynamicForegroundGameObject(GameGOD gameGOD, RenderableObject renderableObject, 
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
	}

	@Override
	public Processable getProcessable() {
		return this;
	}

	@Override
	public void process(int diffTimeMs) {
		renderableObject.process(diffTimeMs);
		physicsModel.process(diffTimeMs);
		checkGamePlaneGround();
		processDecorators(diffTimeMs);
		
		// Runs after the floor clamp and the decorator update, so the camera follows the final
		// position. Example: cords (20, 3) with offset (5, 1) moves the camera to (15, 2).
		if (camera != null) {
			if (cameraOffset != null) {
				camera.move(cameraCords[0] - cameraOffset[0], cameraCords[1] - cameraOffset[1]);
			} else {
				camera.move(cameraCords[0], cameraCords[1]);
			}
		}
	}

	/**
	 * cameraCords is the physics model's array, read live each tick. Binding a null camera stops
	 * tracking.
	 */
	public void bindCamera(Camera camera, float[] cameraOffset) {
		this.camera = camera;
		this.cameraCords = physicsModel.getCords();
		this.cameraOffset = cameraOffset;
	}

}
