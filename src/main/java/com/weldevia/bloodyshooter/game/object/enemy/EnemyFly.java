/*
 * Flying enemy that moves every tick through Enemy.processMove and is removed once its hit points
 * reach zero or below, playing a short shot animation on every hit. It records whether the killing
 * weapon was a boom, so getKillingShotNumber can report an explosion or implosion bonus to the
 * referee, and it mirrors its decorator offset on the x axis while facing left.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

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

public class EnemyFly extends Enemy {
	private final static String RIGHT_SHOT = "rightShot";
	private final static String LEFT_SHOT = "leftShot";
	
	/**
	 * Length in ms of the hit animation.
	 */
	private final static int SHOT_TIME_MS = 400;
	
	/**
	 * Set only by a killing shot and cleared in init, so a reused object does not carry a bonus
	 * over.
	 */
	private boolean killedByBoom = false;
	
	private float[] flyDecoratorOffset = null;
	private float[] flyLeftDecoratorOffset = null;
	
	public EnemyFly(GameGOD gameGod, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager,
			String[] shotEffectsNames, String[] removeEffectsNames,
			float[] flyDecoratorOffset) {
		super(gameGod, renderableObject, objectPoolFactory, effectManager, soundManager,
				shotEffectsNames, removeEffectsNames);
		
		this.flyDecoratorOffset = flyDecoratorOffset;
		if (this.flyDecoratorOffset != null) {
			// Mirrors x for the left-facing sprite, e.g. {0.3, 0.1, 0} becomes {-0.3, 0.1, 0}; a
			// null offset leaves both fields null.
			this.flyLeftDecoratorOffset = new float[]{-flyDecoratorOffset[0], flyDecoratorOffset[1], flyDecoratorOffset[2]};
		}
	}
	
	@Override
	public void init(final GameObjectGenerator gameObjectGenerator, 
			final GamePlane gamePlane, final float removeLeftXCord,
			final float removeRightXCord, final Referee referee,
			final int hitPoints, final int scorePoints, 
			final MovingAI movingAI) {
		
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord,
				removeRightXCord, referee, hitPoints, scorePoints, movingAI);
		killedByBoom = false;
	}
	
	@Override
	public void process(int diffTimeMs) {
		super.process(diffTimeMs);
		
		super.processMove(diffTimeMs);
	}
	
	@Override
	protected float[] getDecoratorOffset() {
		return this.orientation == Orientation.RIGHT ? 
				flyDecoratorOffset : this.flyLeftDecoratorOffset;
	}
	
	@Override
	protected int getKillingShotNumber() {
		// Called after processShot for the same hit, so killedByBoom is current; a boom kill gives
		// the explosion bonus, another kill the implosion bonus, a survivor none.
		return killedByBoom ? Referee.KILLING_SHOT_NUMBER_BONUS__FLY_EXPLOSION : (hitPoints <= 0 ? Referee.KILLING_SHOT_NUMBER_BONUS__FLY_IMPLOSION : Referee.KILLING_SHOT_NUMBER_BONUS__NONE); 
	}
	
	@Override
	protected boolean processShot(final WeaponSpec weaponSpec) {
		boolean enemyRemoved = false;
		
		// handleShot has already subtracted the damage, so this tests the remaining hit points.
		if (this.hitPoints <= 0.0f) {
			enemyRemoved = true;
			killedByBoom = weaponSpec.isBoom();
			notifyRefereeAboutEnemyKill(false);
		} 
		
		// The hit animation also plays on the killing shot.
		if (this.orientation == Orientation.RIGHT) {
			renderableObject.playAnimation(RIGHT_SHOT, SHOT_TIME_MS);
		} else {
			renderableObject.playAnimation(LEFT_SHOT, SHOT_TIME_MS);
		}
		
		return enemyRemoved;
	}
	
}
