/*
 * Shared base for the bosses, moved each frame by Enemy's common move logic after the regular
 * update. processShot gives a vertical knock on hits and reports the kill, with the implosion
 * bonus, once hit points reach zero. When hit points fall to half, the boss switches once per init
 * to second-phase animations and plays its half-life effects. Subclasses call playThrowAnimation
 * when their launchers fire, and the decorator offset is mirrored when the boss faces left.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectData;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class Boss extends Enemy {

	/**
	 * Animation names for the second phase; the plain throw names below are the first-phase ones.
	 */
	private static final String RIGHT2_MOVE = "right2Move";
	private static final String LEFT2_MOVE = "left2Move";
	private static final String RIGHT2_THROW = "right2Throw";
	private static final String LEFT2_THROW = "left2Throw";
	
	private static final String RIGHT_THROW = "rightThrow";
	private static final String LEFT_THROW = "leftThrow";
	
	/**
	 * Length in milliseconds passed to playAnimation for each throw.
	 */
	private static final int THROW_TIME_MS = 400;

	private String[] halfLifeEffectsNames = null;
	private float[] walkDecoratorOffset = null;
	private float[] walkLeftDecoratorOffset = null;
	/**
	 * Set once the half-life threshold is crossed and cleared on each init; it picks which
	 * animation set is used.
	 */
	private boolean secondPhaseMove = false;
	
	public Boss(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager,
			String[] shotEffects, String[] removeEffects, String[] halfLifeEffectsNames, float[] walkDecoratorOffset) {
		super(
				gameGOD, 
				renderableObject, 
				objectPoolFactory, 
				effectManager, 
				soundManager,
				shotEffects,
				removeEffects
				);
		this.halfLifeEffectsNames = halfLifeEffectsNames;
		this.walkDecoratorOffset = walkDecoratorOffset;
		if (walkDecoratorOffset != null) {
			// The left offset mirrors x only, e.g. {0.2, 0.1, 0} becomes {-0.2, 0.1, 0}; the array
			// needs at least three entries, and with null both offsets stay null.
			this.walkLeftDecoratorOffset = new float[] {- walkDecoratorOffset[0],walkDecoratorOffset[1],walkDecoratorOffset[2]};
		}
	}
	
	//the one who derive from it, may set enemy level for variations.
	public void init(GameObjectGenerator objectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, 
			Referee referee, int hitPoints, int scorePoints, MovingAI movingAI, int enemyLevel) {
		super.init(objectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints, scorePoints, movingAI);
		// Clears the phase so a re-initialised boss starts in its first phase; Boss2 and Boss3
		// forward enemyLevel to their TNT launchers.
		secondPhaseMove = false;
	}

	@Override
	public void process(int timeDiff) {
		super.process(timeDiff);
		//bosses use the common move process from Enemy
		super.processMove(timeDiff);
	}
	
	@Override
	protected float[] getDecoratorOffset() {
		return orientation==Orientation.RIGHT?walkDecoratorOffset:walkLeftDecoratorOffset;
	}
	
	@Override
	protected int getNumberOfLivesDecrease() {
		return Datas.NUMBER_OF_LIVES_DECREASE__BOSS;
	}
	
	@Override
	protected int getKillingShotNumber() {
		// The bonus depends on hit points at the moment it is asked: implosion at zero or below,
		// none otherwise.
		return hitPoints<=0?Referee.KILLING_SHOT_NUMBER_BONUS__BOSS_IMPLOSION:Referee.KILLING_SHOT_NUMBER_BONUS__NONE;
	}
	
	@Override
	protected boolean processShot(WeaponSpec weaponSpec) {
		boolean ret = false;
		if (hitPoints <= 0) {
			ret = true;
			hitPoints = 0;
			//no taunt after Boss kill
			notifyRefereeAboutEnemyKill(false);
		} else {
			// The vertical knock is applied only while vertical speed is exactly zero, so hits do
			// not stack pushes while the boss is already moving up or down.
			if (physicsModel.getSpeedY() == 0) {
				physicsModel.setAccelerationY(-0.000045f);
				physicsModel.hitY(0.0025F);
			}
			//Boss switches to its second phase when half of its life remains
			if ((!secondPhaseMove) && hitPoints <= initHitPoints/2.0F) {
				secondPhaseMove = true;
				if (orientation == Orientation.RIGHT) {
					renderableObject.setPlayingAnimation(RIGHT2_MOVE);
				} else {
					renderableObject.setPlayingAnimation(LEFT2_MOVE);
				}
				renderableObject.startAnimation();
				playHalfLifeEffect();
				soundManager.playSound("blood_splat");
			}
		}
		return ret;
	}
	
	protected void playThrowAnimation() {
		if (!secondPhaseMove) {
			if (orientation == Orientation.RIGHT) {
				renderableObject.playAnimation(RIGHT_THROW, THROW_TIME_MS);
			} else {
				renderableObject.playAnimation(LEFT_THROW, THROW_TIME_MS);
			}
		} else {
			if (orientation == Orientation.RIGHT) {
				renderableObject.playAnimation(RIGHT2_THROW, THROW_TIME_MS);
			} else {
				renderableObject.playAnimation(LEFT2_THROW, THROW_TIME_MS);
			}
		}
	}

	private void playHalfLifeEffect() {
		if (halfLifeEffectsNames != null) {
			// One effect is played per name, each with its own EffectData; for Boss1 that is
			// deathBlood then boss1b.
			for(int i = 0; i < halfLifeEffectsNames.length; i++) {
				EffectData effectData = initEffectData(false, false);
				effectManager.playEffect(halfLifeEffectsNames[i], gamePlane, effectData);
			}
		}
	}

}
