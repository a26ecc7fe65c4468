/*
 * Implements walking enemies on top of Enemy. Each frame, process either counts down a spawn delay
 * or runs the base processing followed by taunting, walking or the airborne death state. Shots are
 * filtered by checkIfCanBeShooted. processShot makes a living enemy hop; once hit points run out
 * it marks the enemy almostDead, tells the referee once, and lets further shots juggle the body
 * until numberOfShootsAfterKill is used up. A random taunt can stop an enemy that has not been
 * shot, and init resets per-spawn state so one instance can be spawned repeatedly.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Klasa bazowa dla poruszających się przeciwników
 */
public class EnemyWalk extends Enemy {

	private static final String LEFT_TAUNT = "leftTaunt";
	private static final String RIGHT_TAUNT = "rightTaunt";
	private static final String LEFT_KILLED = "leftKilled";
	private static final String RIGHT_KILLED = "rightKilled";
	/**
	 * Extra shots a dead, airborne enemy can take before removal.
	 */
	private static final int NUMBER_OF_SHOOTS_AFTER_KILL = 3;
	private static final int TAUNT_TIME_MS = 2000;

	/**
	 * Decremented on every shot taken at zero hit points; it ends at -1 when the enemy is removed
	 * after using all of them.
	 */
	protected int numberOfShootsAfterKill;
	/**
	 * Not reset by init; while false, checkIfStartTaunt never starts a taunt.
	 */
	protected boolean tryTaunt;
	private boolean almostDead;
	private int delayTimeMs;
	private boolean killedByBoom;
	private boolean shooted;
	private boolean taunt;
	private int tauntGeneratorTimeMs;
	private int tauntTimeMS;
	private float tauntMinX;
	private float tauntMaxX;
	private String tauntSoundName;
	private int tauntSoundId;
	private Referee.RefereeStats refereeStats;
	/**
	 * Three-value x, y, z offsets; the taunt offset is used for both facings.
	 */
	private float[] walkDecoratorOffset;
	private float[] tauntDecoratorOffset;
	private float[] walkLeftDecoratorOffset;

	public EnemyWalk(GameGOD gameGOD, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager, String[] shotEffectsNames,
			String[] removeEffectNames, float[] walkDecoratorOffset,
			float[] tauntDecoratorOffset) {
		super(gameGOD, renderableObject, objectPoolFactory, effectManager,
				soundManager, shotEffectsNames, removeEffectNames);

		numberOfShootsAfterKill = NUMBER_OF_SHOOTS_AFTER_KILL;
		tryTaunt = true;
		almostDead = false;
		delayTimeMs = 0;
		killedByBoom = false;
		shooted = false;
		taunt = false;
		tauntGeneratorTimeMs = 1000;
		tauntTimeMS = TAUNT_TIME_MS;
		tauntMinX = -1.0f;
		tauntMaxX = -1.0f;
		tauntSoundName = null;
		tauntSoundId = -1;
		refereeStats = null;
		this.walkDecoratorOffset = null;
		this.tauntDecoratorOffset = null;
		this.walkLeftDecoratorOffset = null;

		this.walkDecoratorOffset = walkDecoratorOffset;
		this.tauntDecoratorOffset = tauntDecoratorOffset;

		// Only x is mirrored for left facing: {0.2, 0.5, 0} becomes {-0.2, 0.5, 0}, so the array
		// needs at least three elements.
		if (walkDecoratorOffset != null) {
			walkLeftDecoratorOffset = new float[] { -walkDecoratorOffset[0],
					walkDecoratorOffset[1], walkDecoratorOffset[2] };
		}
	}

	@Override
	public void init(GameObjectGenerator gameObjectGenerator,
			GamePlane gamePlane, float removeLeftXCord,
			float removeRightXCord, Referee referee, int hitPoints,
			int scorePoints, MovingAI movingAI) {
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord,
				removeRightXCord, referee, hitPoints, scorePoints, movingAI);

		if (referee != null) {
			refereeStats = referee.getRefereeStats();
		}
		physicsModel.setSpeedY(0.0f);
		physicsModel.setAccelerationY(0.0f);
		physicsModel.setAngleZ(0);
		physicsModel.setAngleSpeedZ(0.0f);
		numberOfShootsAfterKill = NUMBER_OF_SHOOTS_AFTER_KILL;
		almostDead = false;
		delayTimeMs = 0;
		killedByBoom = false;
		shooted = false;
		taunt = false;
		// The countdown only runs inside process after the spawn delay, so the first taunt check
		// comes 500–1500 ms after that delay ends.
		tauntGeneratorTimeMs = random.nextInt(500, 1500);
		tauntTimeMS = TAUNT_TIME_MS;
		// Taunts only start at least 1.5 units inside the removal bounds; with bounds -3.5 and 3.5
		// the taunt range is -2.0 to 2.0.
		tauntMinX = removeLeftXCord + 1.5f;
		tauntMaxX = removeRightXCord - 1.5f;
		tauntSoundId = -1;
	}

	@Override
	public void process(int diffTimeMs) {
		// During the spawn delay nothing else runs, not even the base Enemy processing, so the
		// enemy does not move.
		if (delayTimeMs > 0) {
			delayTimeMs -= diffTimeMs;
		} else {
			super.process(diffTimeMs);
			// Once almostDead, taunting and walking stop and only processHitGround runs.
			if (!almostDead) {
				checkIfStartTaunt(diffTimeMs);
				if (taunt) {
					processTaunt(diffTimeMs);
				} else {
					processMove(diffTimeMs);
				}
			} else {
				processHitGround(diffTimeMs);
			}
		}
	}

	@Override
	public boolean checkBeamCollision(Camera camera, float shotX, float shotY) {
		if (!checkIfCanBeShooted()) {
			return false;
		}
		return super.checkBeamCollision(camera, shotX, shotY);
	}

	@Override
	public boolean checkWideBeamCollision(Camera camera, float shotX,
			float shotY, float width, float height) {
		if (!checkIfCanBeShooted()) {
			return false;
		}
		return super.checkWideBeamCollision(camera, shotX, shotY, width,
				height);
	}

	/**
	 * Returns false during the spawn delay or while the render alpha is below 0.4, so both beam
	 * checks miss a freshly spawned, still faint enemy.
	 */
	public boolean checkIfCanBeShooted() {
		boolean result = true;

		if (delayTimeMs > 0) {
			result = false;
		} else {
			if (renderableObject.getDimAlpha() < 0.4f) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Ustawia czas opóźnienia, w którym nie da się zestrzelić przeciwnika.
	 * Rozjaśnia przeciwnika. Uruchamia się po wygenerowaniu.
	 */
	public void startWalkingEnemy() {
		// The enemy lightens over 750 ms, while shots are ignored for the first 500 ms; after
		// that, the 0.4 alpha check may still block hits.
		renderableObject.lighten(750);
		delayTimeMs = 500;
	}

	protected void setTauntSoundName(String tauntSoundName) {
		this.tauntSoundName = tauntSoundName;
	}

	@Override
	protected float[] getDecoratorOffset() {
		float[] result;

		if (taunt) {
			result = tauntDecoratorOffset;
		} else {
			if (orientation == Orientation.RIGHT) {
				result = walkDecoratorOffset;
			} else {
				result = walkLeftDecoratorOffset;
			}
		}

		return result;
	}

	@Override
	protected int getKillingShotNumber() {
		int result;

		// The order matters: an explosive kill wins over a taunt kill, which wins over the juggle
		// bonus. Otherwise the result counts juggle shots; after one juggle hit the counter is 2,
		// giving 3 - 2 = 1.
		if (killedByBoom) {
			result = Referee.KILLING_SHOT_NUMBER_BONUS__WALK_EXPLOSION;
		} else if (taunt && (hitPoints <= 0)) {
			result = Referee.KILLING_SHOT_NUMBER_BONUS__TAUNT_IMPLOSION;
		} else if (numberOfShootsAfterKill < 0) {
			result = Referee.KILLING_SHOT_NUMBER_BONUS__WALK_IMPLOSION;
		} else {
			result = NUMBER_OF_SHOOTS_AFTER_KILL - numberOfShootsAfterKill;
		}

		return result;
	}

	@Override
	protected boolean processShot(WeaponSpec weaponSpec) {
		boolean enemyRemoved = false;
		// The referee is notified on the first fatal shot only, passing true only for a Blonde
		// instance; later shots skip this because almostDead is already set.
		if (hitPoints <= 0) {
			killedByBoom = weaponSpec.isBoom();
			if (!almostDead) {
				if (this instanceof Blonde) {
					notifyRefereeAboutEnemyKill(true);
				} else {
					notifyRefereeAboutEnemyKill(false);
				}
			}
			almostDead = true;

			// Starting with the counter at 3, the first three shots at zero hit points each launch
			// the body and lower the counter to 2, 1 and 0; the fourth removes the enemy and
			// leaves -1. A boom, or a shot during a taunt, removes it at once.
			if ((numberOfShootsAfterKill > 0) && (!taunt) && (!killedByBoom)) {
				hitAlmostDeadEnemie();
			} else {
				enemyRemoved = true;
				if (refereeStats != null) {
					refereeStats.countEnemyWalkBlows();
				}
			}
			numberOfShootsAfterKill--;

			// A running taunt sound is stopped on any shot after death and its id is cleared.
			if (tauntSoundId != -1) {
				soundManager.stopSound(tauntSoundId);
				tauntSoundId = -1;
			}
		} else {
			// A living enemy hops with a small upward hit and a slight downward acceleration,
			// applied only when it has no vertical speed so hops do not stack.
			if (physicsModel.getSpeedY() == 0.0f) {
				physicsModel.setAccelerationY(-4.5e-5f);
				physicsModel.hitY(4e-3f);
			}
		}
		// Once set, the enemy never starts a taunt again during this spawn.
		shooted = true;

		return enemyRemoved;
	}

	/**
	 * Launches the body under gravity with an upward speed of 2.6e-3 to 2.9e-3, a horizontal speed
	 * of magnitude 0.6e-3 to 3.2e-3 in a random direction, and a spin between -0.45 and 0.45.
	 */
	private void hitAlmostDeadEnemie() {
		if (orientation == Orientation.RIGHT) {
			renderableObject.setPlayingAnimation(RIGHT_KILLED);
		} else {
			renderableObject.setPlayingAnimation(LEFT_KILLED);
		}
		physicsModel.setAccelerationY(GRAVITY);
		float speedy = random.nextFloat(2.6e-3f, 2.9e-3f);
		physicsModel.hitY(speedy);

		float speedx;
		if (random.nextBoolean()) {
			speedx = random.nextFloat(-3.2e-3f, -0.6e-3f);
		} else {
			speedx = random.nextFloat(0.6e-3f, 3.2e-3f);
		}
		physicsModel.hitX(speedx);

		float angleSpeedZ = random.nextFloat(-0.45f, 0.45f);
		physicsModel.setAngleSpeedZ(angleSpeedZ);
	}

	/**
	 * Acts only for an enemy that may taunt, has never been shot and is not already taunting.
	 */
	private void checkIfStartTaunt(int diffTimeMs) {
		if ((!tryTaunt) || shooted || taunt) {
			return;
		}

		tauntGeneratorTimeMs -= diffTimeMs;

		if (tauntGeneratorTimeMs > 0) {
			return;
		}

		// The timer is re-armed before the position test, so an enemy outside the taunt range
		// retries every 300–800 ms.
		tauntGeneratorTimeMs = random.nextInt(300, 800);
		if ((cords[0] < tauntMinX) || (cords[0] > tauntMaxX)) {
			return;
		}

		// The generator has the final say; a refusal also waits for the next re-armed check.
		boolean eventTaunt = gameObjectGenerator.generateEventTaunt();
		if (!eventTaunt) {
			return;
		}

		taunt = true;
		physicsModel.setSpeedX(0.0f);
		if (orientation == Orientation.RIGHT) {
			renderableObject.setPlayingAnimation(RIGHT_TAUNT);
		} else {
			renderableObject.setPlayingAnimation(LEFT_TAUNT);
		}
		renderableObject.startAnimation();
		// The sound id is kept so processShot can stop the sound when the enemy dies.
		if (tauntSoundName != null) {
			tauntSoundId = soundManager.playSound(tauntSoundName);
		}
	}

	private void processTaunt(int diffTimeMs) {
		tauntTimeMS -= diffTimeMs;
		// After 2000 ms the walk resumes: the AI restores its previous move state, setOrientation
		// is called again with the current facing, and the timer is reset so a later taunt also
		// lasts 2000 ms.
		if (tauntTimeMS <= 0) {
			taunt = false;
			tauntTimeMS = TAUNT_TIME_MS;

			movingAI.revertMoveState();
			setOrientation(orientation);
		}
	}
}
