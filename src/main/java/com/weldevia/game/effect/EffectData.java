/*
 * Pooled parameter object passed to Effect.play, carrying the launch position for the particles
 * and a per-axis scale that is copied to each particle. It defaults to the origin and unit scale.
 * release returns it to the pool set by bindPool, or does nothing if no pool is bound.
 */
package com.weldevia.game.effect;

import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;

public class EffectData implements ObjectInPool {
	protected float[] cords = null;
	protected float[] scale = null;
	private ObjectPool pool = null;
	
	public EffectData() {
		cords = new float[]{0.0f, 0.0f, 0.0f};
		scale = new float[]{1.0f, 1.0f, 1.0f};
	}
	
	public void setCords(float x, float y, float z) {
		cords[0] = x;
		cords[1] = y;
		cords[2] = z;
	}
	
	public void setScale(float x, float y, float z) {
		scale[0] = x;
		scale[1] = y;
		scale[2] = z;
	}

	// 實作 ObjectInPool
	public void bindPool(ObjectPool pool) {
		this.pool = pool;
	}
	public void release() {
		if (pool != null) {
			pool.release(this);
		}
	}
}
