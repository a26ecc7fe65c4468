/*
 * Pooled event object that returns itself to its bound pool on release. Without a bound pool,
 * release does nothing.
 */
package com.weldevia.game;

import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;

public class GameEventObject implements ObjectInPool {
	
	private ObjectPool pool = null;

	@Override
	public void bindPool(ObjectPool pool) {
		this.pool = pool;
	}

	@Override
	public void release() {
		if (pool != null) {
			pool.release(this);
		}
	}
}
