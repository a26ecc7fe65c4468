/*
 * Short-lived mark left where a shot lands. init places it and gives it a random spin when
 * drawAngle is set. process starts a clock on the first frame, begins a 300 ms fade once more than
 * 600 ms have passed, and removes the object from the game once more than 1200 ms have passed.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.game.DynamicBackgroudGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;
import com.weldevia.util.Random;

public class WeaponScratch extends DynamicBackgroudGameObject
{
	/**
	 * Subclasses can clear this to keep the mark unrotated.
	 */
	protected boolean drawAngle = true;

	private Random random = new Random();
	
	// state
	private boolean started = false;
	private int timeMs = 0;
	private boolean dim = false;

	public WeaponScratch(GameGOD gameGOD,
			RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory,
			EffectManager effectManager,
			SoundManager soundManager)
	{
		super(gameGOD, renderableObject,
				objectPoolFactory,
				effectManager, soundManager);
	}

	public void init(float x, float y)
	{
		this.physicsModel.setCords(x, y, 0.0f);
		if (this.drawAngle)
			this.physicsModel.setAngleZ(this.random.nextFloat(0.0f, 359.0f));

		this.started = false;
		this.dim = false;
	}

	@Override
	public void process(int diffTimeMs)
	{
		super.process(diffTimeMs);

		// The first processed frame only starts the clock and its diffTimeMs is not counted, so
		// the timings run from the first frame on which the mark is processed.
		if (!this.started)
		{
			this.started = true;
			this.timeMs = 0;
		}
		else 
		{
			this.timeMs += diffTimeMs;

			if (this.timeMs > 600)
			{
				// The dim flag makes the fade start only once; with 16 ms frames it begins at 608
				// ms and has finished by about 908 ms.
				if (!this.dim)
				{
					this.dim = true;
					this.renderableObject.dim(300);
				}
			}
			// Removal happens on the first frame where the accumulated time exceeds 1200 ms, after
			// the fade has completed.
			if (this.timeMs > 1200)
			{
				super.gameGOD.removeGameObject(this);
			}
		}
	}
}
