/*
 * A walking enemy that costs the player lives when shot. Each shot that EnemyWalk's processShot
 * accepts makes the referee remove Datas.NUMBER_OF_LIVES_DECREASE__BLONDE lives. Meanwhile
 * getNumberOfLivesDecrease reports zero and the killing-shot bonus is always the none value.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Blonde extends EnemyWalk {

	public Blonde(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			float[] walkDecoratorOffset) {
		super(
				gameGOD,
				renderableObject,
				objectPoolFactory,
				effectManager,
				soundManager,
				new String[] {"blood"},
				new String[] {"deathBlood", "blonde", "guts"}, 
				walkDecoratorOffset, 
				null
				);
		setMovingSoundName("blonde");
	}

	@Override
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI);
		// These are set after super.init so they override whatever EnemyWalk's init put there, and
		// they are set again on every init.
		numberOfShootsAfterKill = 0;
		//Blonde has no taunt decide
		tryTaunt = false;
	}
	
	//needed, any shot kill
	@Override
	protected int getKillingShotNumber() {
		return Referee.KILLING_SHOT_NUMBER_BONUS__NONE;
	}

	//lives are decreased on shot instead, see processShot
	@Override
	protected int getNumberOfLivesDecrease() {
		return 0;
	}
	
	@Override
	protected boolean processShot(WeaponSpec weaponSpec) {
		// Lives are taken only when the base handling returns true, and that same result is
		// returned unchanged.
		boolean ret = super.processShot(weaponSpec);
		//shooting the blonde costs a life
		if (ret) {
			notifyRefereeAboutLivesDecresase();
		}
		return ret;
	}

	private void notifyRefereeAboutLivesDecresase() {
		// The referee may be null, in which case the shot result is still returned but no lives
		// are removed.
		if (referee != null) {
			referee.decreaseNumberOfLives(Datas.NUMBER_OF_LIVES_DECREASE__BLONDE);
		}
	}
	
	

}
