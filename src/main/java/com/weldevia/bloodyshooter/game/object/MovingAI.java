/*
 * Base motion controller for pooled objects, holding x and y bounds and a physics model whose
 * coordinates it caches. Here move and revertMoveState do nothing, so subclasses supply the
 * motion. An instance returns itself on release only to a pool bound through bindPool.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.bloodyshooter.game.object.enemy.Enemy;
import com.weldevia.physics.PhysicsModel;
import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;

public class MovingAI implements ObjectInPool
{
	public static class MovingAIData
	{
		public Enemy.Orientation orientation;
		public boolean reachedEnd;

		public MovingAIData()
		{
			reset();
		}

		public void reset()
		{
			reachedEnd = false;
			orientation = Enemy.Orientation.RIGHT;
		}
	}

	protected float left = 0.0f;
	protected float right = 0.0f;
	protected float bottom = 0.0f;
	protected float top = 0.0f;
	protected PhysicsModel physicsModel = null;
	protected float[] cords = null;
	private ObjectPool pool = null;

	public MovingAI()
	{
		this(-1.0f, 1.0f, -1.0f, 1.0f);
	}

	public MovingAI(float left, float right, float bottom, float top)
	{
		this.left = left;
		this.right = right;
		this.bottom = bottom;
		this.top = top;
	}

	public void init(float left, float right, float bottom, float top,
			PhysicsModel physicsModel)
	{
		this.left = left;
		this.right = right;
		this.bottom = bottom;
		this.top = top;
		this.physicsModel = physicsModel;
		// init must get a non-null model; cords caches its coordinate array for subclasses to read
		// the position.
		cords = physicsModel.getCords();
	}

	public void move(MovingAIData movingAIData)
	{
	}

	public void revertMoveState()
	{
	}

	@Override
	public void bindPool(ObjectPool pool)
	{
		this.pool = pool;
	}

	@Override
	public void release()
	{
		// An instance never bound to a pool does nothing on release.
		if (pool != null)
		{
			pool.release(this);
		}
	}
}
