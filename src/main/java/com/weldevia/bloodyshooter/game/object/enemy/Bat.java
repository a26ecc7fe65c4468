/*
 * A flying enemy that bobs around a randomly chosen height. Each init picks a rest height below
 * the spawn height and a random spring strength. Every process call first runs the EnemyFly
 * update, then sets the vertical acceleration in proportion to the distance from that rest height.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;
import com.weldevia.util.Random;

public final class Bat extends EnemyFly {
	
	private Random random = new Random();
	private float middleY = 0;
	private float accelerationFactor = 0;
	
	public Bat(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] flyDecoratorOffset) {
		super(	
				gameGOD,
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "bat", "guts"},
				flyDecoratorOffset
				);
		setMovingSoundName("bat");
	}
	
	@Override
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI);
		// The rest height is the spawn y minus a value between 0.15 and 0.3, and a new one is
		// drawn on every init.
		middleY = cords[1] - random.nextFloat(0.150F, 0.3F);
		accelerationFactor = random.nextFloat(0.00001F, 0.00003F);
	}

	@Override
	public void process(int timeDiff) {
		super.process(timeDiff);
		processSpringEffect();
	}

	// pulls the bat back towards its middle height like a spring
	public void processSpringEffect() {
		// Acceleration is factor times (middleY - y), with y read after super.process; e.g. factor
		// 0.00002, y 1.0 and middleY 0.8 give -0.000004, and the sign flips once the bat passes
		// middleY.
		physicsModel.setAccelerationY(accelerationFactor*(middleY-cords[1]));
	}

}
