package com.weldevia.bloodyshooter.game.object;

import com.weldevia.bloodyshooter.game.object.enemy.Enemy;
import com.weldevia.physics.PhysicsModel;

/**
 * Patrols on x between left and right. It reverses at each bound up to numberOfTurns times and
 * then reports reachedEnd.
 */
public final class MovingAIimpl extends MovingAI
{
	private float currentSpeedX = 0.0f;
	private int numberOfTurns = 0;

	public MovingAIimpl()
	{
		super();
	}

	public MovingAIimpl(float left, float right, float bottom, float top)
	{
		super(left, right, bottom, top);
	}

	public void init(float left, float right, float bottom, float top,
			PhysicsModel physicsModel, float speedX, int numberOfTurns)
	{
		super.init(left, right, bottom, top, physicsModel);
		this.numberOfTurns = numberOfTurns;
		currentSpeedX = speedX;
		physicsModel.setSpeedX(currentSpeedX);
	}

	@Override
	public void move(MovingAIData movingAIData)
	{
		// With numberOfTurns 2 it reverses twice. The third crossing sets reachedEnd but keeps the
		// speed, so the object moves on past the bound.
		boolean reachedTransitionPoint = false;
		if (currentSpeedX > 0.0f)
		{
			if (cords[0] > right)
			{
				reachedTransitionPoint = true;
			}
		}
		else if (currentSpeedX < 0.0f) // moving left
		{
			if (cords[0] < left)
			{
				reachedTransitionPoint = true;
			}
		}

		if (reachedTransitionPoint)
		{
			if (numberOfTurns > 0)
			{
				--numberOfTurns;
				currentSpeedX = -currentSpeedX;
				physicsModel.setSpeedX(currentSpeedX);
			}
			else
			{
				movingAIData.reachedEnd = true;
			}
		}

		// Zero speed counts as facing right.
		if (currentSpeedX >= 0.0f)
		{
			movingAIData.orientation = Enemy.Orientation.RIGHT;
		}
		else
		{
			movingAIData.orientation = Enemy.Orientation.LEFT;
		}
	}

	@Override
	public void revertMoveState()
	{
		physicsModel.setSpeedX(currentSpeedX);
	}
}
