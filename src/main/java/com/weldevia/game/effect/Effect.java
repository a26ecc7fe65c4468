/*
 * Base for a pooled, timed visual effect that owns a fixed particle array. play registers the
 * effect with GameGOD, reads the plane's floor and resets the timer and alpha. Each process call
 * advances the particles, passes floor contacts to handleHitGround, fades alpha during the final
 * dimDurationMs and unregisters once the elapsed time passes durationMs. render draws the
 * particles under an alpha-mixed global color when fading. releaseGameObject returns both the
 * EffectData and the effect to their pools.
 */
package com.weldevia.game.effect;

import com.weldevia.game.Collisable;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GameObject;
import com.weldevia.game.GamePlane;
import com.weldevia.game.Processable;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.Renderable;
import com.weldevia.graph.RenderingData;
import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.Random;

public class Effect implements ObjectInPool, GameObject, Renderable, Processable {
	protected GameGOD gameGOD = null;
	protected Particle[] particles = null;
	protected float ground = 0;
	protected Random random = new Random();
	
	private ObjectPool pool = null;
	private GamePlane gamePlane = null;
	private EffectData effectData = null;
	private int timeMs = 0;
	private int durationMs = 0;
	private float[] originGlobalColor = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
	private float dimSpeed = 0.0f;
	private float dimAlpha = 1.0f;
	private int dimStartTimeMs = 0;
	
	// Constructor
	public Effect(GameGOD gameGOD, Particle[] particles, int durationMs, int dimDurationMs) {
		this.gameGOD = gameGOD;
		this.particles = particles;
		this.durationMs = durationMs;
		
		this.dimAlpha = 1.0f;
		// A dimDurationMs of 0 or less leaves dimSpeed at 0, which disables fading. Example:
		// duration 1000 and dim 250 give dimSpeed 0.004 per ms, so fading starts at 750 ms and
		// alpha reaches 0 at 1000 ms.
		if (dimDurationMs > 0) {
			this.dimSpeed = 1.0f / dimDurationMs;
			this.dimStartTimeMs = durationMs - dimDurationMs;
		}
	}
	
	public void play(GamePlane gamePlane, EffectData effectData) {
		this.gamePlane = gamePlane;
		this.effectData = effectData;
		gameGOD.addGameObject(this);
		ground = gamePlane.getYFloor();
		timeMs = 0;
		dimAlpha = 1.0f;
		
		// Scale is copied on every play because particles are reused across plays of a pooled
		// effect.
		for (int i=0; i<particles.length; i++) {
			particles[i].scale[0] = effectData.scale[0];
			particles[i].scale[1] = effectData.scale[1];
			particles[i].scale[2] = effectData.scale[2];
			particles[i].prepare(effectData);
		}
	}
	
	public void handleHitGround(Particle particle) {
		// NOP
	}

	// 實作 Processable
	public void process(int diffTimeMs) {
		timeMs += diffTimeMs;
		
		for (int i=0; i<particles.length; i++) {
			particles[i].process(diffTimeMs);
			// The floor check runs after the particle moves, so a hit can overshoot by up to one
			// step; the subclass decides the response.
			if (particles[i].cords[1] <= ground) {
				// 撞到地板
				handleHitGround(particles[i]);
			}
		}
		
		// 判斷是否要淡出
		if ((dimSpeed > 0.0f) && (timeMs >= dimStartTimeMs)) {
			// The fade is linear in elapsed time, and the clamp stops a large frame step from
			// pushing alpha below 0.
			dimAlpha -= dimSpeed * diffTimeMs;
			if (dimAlpha < 0.0f) {
				dimAlpha = 0.0f;
			}
		}
		
		// Removal happens only once the time strictly exceeds durationMs; it only unregisters the
		// effect, while pool return happens in releaseGameObject.
		if (timeMs > durationMs) {
			gameGOD.removeGameObject(this);
		}
	}
	
	// 實作 Renderable
	public void render(RenderingData renderingData) {
		// When fading, originGlobalColor is filled from ColorManager before the alpha mix and
		// passed back afterwards, so only these particles get the reduced alpha.
		if (dimAlpha < 1.0f) { 
			ColorManager.fillGlobalColor(originGlobalColor);
			ColorManager.mixGlobalColor(1.0f, 1.0f, 1.0f, dimAlpha);
		}
		
		for (int i = 0; i< particles.length; i++) {
			particles[i].render(renderingData);
		}
		
		if (dimAlpha < 1.0f) { 
			ColorManager.setGlobalColor(originGlobalColor);
		}
	}

	// 實作 GameObject
	public float[] getCords() {
		return null;
	}
	public GamePlane getGamePlane() {
		return gamePlane;
	}
	public Processable getProcessable() {
		return this;
	}
	public Renderable getRenderable() {
		return this;
	}
	public Collisable getCollisable() {
		return null;
	}
	public void releaseGameObject() {
		// The EffectData given to play is released here, so it returns to its pool together with
		// the effect.
		effectData.release();
		
		this.release();
	}
	
	// 實作 ObjectInPool
	public void bindPool(ObjectPool pool) {
		this.pool = pool;
	}
	public void release() {
		// An effect with no bound pool does nothing on release.
		if (pool != null) {
			pool.release(this);
		}
	}
}
