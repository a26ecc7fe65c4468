/*
 * Base behaviour for a shootable enemy. After init binds it to a plane, referee and moving AI,
 * processMove lets the AI update a shared MovingAIData each tick and copies the AI's orientation
 * into the animation. It also removes the enemy and costs lives when the AI reports reachedEnd,
 * and plays a moving sound on a randomized timer. handleShot subtracts weapon damage, asks the
 * processShot hook whether the enemy is removed, reports the score to the referee and, on removal,
 * may spawn a power-up at the enemy's position. init must run before processMove, handleShot or
 * releaseGameObject, since it sets movingAI and the plane.
 */
package com.weldevia.bloodyshooter.game.object.enemy;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventData;
import com.weldevia.bloodyshooter.game.object.MovingAI;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpLive;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;
import com.weldevia.util.Random;

public class Enemy extends Shootable {
	public enum Orientation {
		RIGHT, LEFT
	};
	
	/**
	 * Animation names on the renderable object, chosen by setOrientation.
	 */
	private final static String LEFT_MOVE = "leftMove";
	private final static String RIGHT_MOVE = "rightMove";

	protected Random random = new Random();		
	protected Orientation orientation = Orientation.RIGHT;
	
	protected MovingAI movingAI = null;
	protected MovingAI.MovingAIData movingAIData = null;
	
	protected int scorePoints = 0;
	/**
	 * Score the referee returned for the latest reported shot; -1 until a shot reaches a referee,
	 * and init does not reset it.
	 */
	private int scoreForLastShot = -1;

	/**
	 * One reusable instance per enemy, so each power-up spawn overwrites its cords array before
	 * passing it to the generator.
	 */
	private GeneratorEventData generatorEventData = null;
	
	private String movingSoundName = null;
	/**
	 * Event count and range in ms for the moving sound; after each play the next period is drawn
	 * between minTimeSound and maxTimeSound, 3000 to 6000 ms by default.
	 */
	private int numberOfSoundsEvents = 2;
	private int minTimeSound = 3000;
	private int maxTimeSound = 6000;
	private ProcessTimer movingSoundTimer = new ProcessTimer(1000, 2);

	public Enemy(GameGOD gameGod, RenderableObject renderableObject,
			ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
			SoundManager soundManager, String[] shotEffectsNames,
			String[] removeEffectsNames) {
		super(gameGod, renderableObject, objectPoolFactory, effectManager,
				soundManager, shotEffectsNames, removeEffectsNames);
		
		// Allocated once here and reset in init, so a pooled enemy reuses the same AI data object.
		movingAIData = new MovingAI.MovingAIData();
		generatorEventData = new GeneratorEventData();
		generatorEventData.gamePlane = null;
		generatorEventData.cords = new float[]{0.0f, 0.0f, 0.0f};
		
		// Leaving the plane does not remove the enemy here; removal happens in processMove when
		// the AI sets reachedEnd.
		removeObjectOutOfPlane = false;
	}
	
	/**
	 * Readies a pooled enemy for reuse: resets AI data, forces RIGHT orientation and restarts the
	 * sound timer with a 1000 ms first period; spawners set the real orientation after this call.
	 */
	public void init(final GameObjectGenerator gameObjectGenerator, 
			final GamePlane gamePlane, final float removeLeftXCord,
			final float removeRightXCord, final Referee referee, final int hitPoints,
			final int scorePoints, final MovingAI movingAI) {
		
		super.init(gameObjectGenerator, gamePlane, removeLeftXCord,
				removeRightXCord, referee, hitPoints);
		generatorEventData.gamePlane = gamePlane;
		
		this.scorePoints = scorePoints;
		this.movingAI = movingAI;
		movingAIData.reset();
		
		this.orientation = Orientation.RIGHT;
		this.setOrientation(orientation);
		
		movingSoundTimer.setPeriodMs(1000);
		movingSoundTimer.setNumberOfEvents(numberOfSoundsEvents);
		movingSoundTimer.reset();
	}
	
	@Override
	public void releaseGameObject() {
		// Releases the AI given in init before the base release; with no prior init movingAI is
		// still null here.
		movingAI.release();
		super.releaseGameObject();
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
		if (this.orientation == Orientation.RIGHT) {
			renderableObject.setPlayingAnimation(RIGHT_MOVE);
		} else {
			renderableObject.setPlayingAnimation(LEFT_MOVE);
		}
		// The animation is restarted on every call, which is why processMove calls this only when
		// orientation changes.
		renderableObject.startAnimation();
	}

	public Orientation getOrientation() {
		return this.orientation;
	}
	
	@Override
	protected boolean handleShot(WeaponSpec weaponSpec) {
		// Damage is applied before processShot so the subclass sees the remaining value, e.g. 3 HP
		// minus 2 damage leaves 1.
		hitPoints -= weaponSpec.getHitPointsDamage();
		boolean enemyRemoved = processShot(weaponSpec);
		// The referee is told about every hit, not only kills; enemyRemoved feeds its score
		// calculation.
		notifyRefereeAboutShotEnemy(weaponSpec, enemyRemoved);
		
		if (enemyRemoved) {
			generatePowerUps();
			soundManager.playSound("blood_splat");			
		}
		return enemyRemoved;
	}
	
	@Override
	protected int getScoreForLastShot() {
		return scoreForLastShot;
	}
	
	protected void processMove(int diffTimeMs) {
		// The AI updates movingAIData in place; orientation and reachedEnd are read from it
		// afterwards.
		movingAI.move(movingAIData);
		if (movingAIData.orientation != orientation) {
			orientation = movingAIData.orientation;
			setOrientation(orientation);
		}
		
		// Reaching the end removes the enemy through the generator and decreases lives; the sound
		// check below still runs in the same tick.
		if (movingAIData.reachedEnd) {
			gameObjectGenerator.removeGameObject(this);
			notifyRefereeAboutLivesDecresase();
		}
		
		// When the timer fires, the sound plays and the next period is randomized, so repeated
		// sounds of many enemies drift apart.
		if ((movingSoundName != null) &&  movingSoundTimer.processTimer(diffTimeMs)) {
			soundManager.playSound(movingSoundName);
			
			//< randomize timer
			movingSoundTimer.setPeriodMs(random.nextInt(minTimeSound, maxTimeSound));
		}
	}
	
	/**
	 * Changes only the name; event count and period range keep their current values.
	 */
	protected void setMovingSoundName(String movingSoundName) {
		this.movingSoundName = movingSoundName;
	}
	
	/**
	 * The event count takes effect only at the next init, where it is passed to the timer; the
	 * period range is used at the next play.
	 */
	protected void setMovingSoundName(String movingSoundName, 
			int numberOfSoundsEvents, int minTimeSound, int maxTimeSound) {
		this.movingSoundName = movingSoundName;
		this.numberOfSoundsEvents = numberOfSoundsEvents;
		this.minTimeSound = minTimeSound;
		this.maxTimeSound = maxTimeSound;
	}
	
	protected void notifyRefereeAboutEnemyKill(boolean blondeKilled) {
		if (referee != null) {
			referee.enemyHasBeenKilled(blondeKilled);
		}
	}
	
	/**
	 * Lives lost when the enemy reaches the end; subclasses may override.
	 */
	protected int getNumberOfLivesDecrease() {
		return 1;
	}

	protected int getKillingShotNumber() {
		return Referee.KILLING_SHOT_NUMBER_BONUS__NONE;
	}
	
	/**
	 * Hook for subclasses; by default a shot never removes the enemy.
	 */
	protected boolean processShot(final WeaponSpec weaponSpec) {
		return false;
	}
	
	private void notifyRefereeAboutShotEnemy(WeaponSpec weaponSpec, boolean enemyRemoved) {
		if (referee != null) {
			// Taken after processShot has run, so subclasses can base the bonus on the result of
			// this shot.
			int killingShotNumber = getKillingShotNumber();
			int score = referee.calculateScorePoints(scorePoints, initHitPoints,
					weaponSpec, enemyRemoved);
			scoreForLastShot = referee.shotEnemy(score, killingShotNumber);
		}
	}
		
	private void notifyRefereeAboutLivesDecresase() {
		if (referee != null) {
			referee.decreaseNumberOfLives(getNumberOfLivesDecrease());
		}
	}	
	
	/**
	 * Spawn point for power-ups: with a center of gravity, y is raised by 1.5 times its y, e.g.
	 * enemy y 2.0 and center y 0.4 give 2.0 + 0.4 + 0.2 = 2.6; without one, the enemy's own
	 * coordinates are used.
	 */
	private void setupGeneratorEventData() {
		float[] centerOfGravity = this.renderableObject.getCenterOfGravity(); 
		if (centerOfGravity != null) {
			generatorEventData.cords[0] = this.cords[0];			
			generatorEventData.cords[1] = this.cords[1] + centerOfGravity[1] + centerOfGravity[1]*0.5f;
			generatorEventData.cords[2] = this.cords[2];
		} else {
			generatorEventData.cords[0] = this.cords[0];			
			generatorEventData.cords[1] = this.cords[1];
			generatorEventData.cords[2] = this.cords[2];
		}		
	}
	
	/**
	 * The coin is checked first and the life only when no coin is generated, so a kill spawns at
	 * most one power-up.
	 */
	private void generatePowerUps() {
		if (gameObjectGenerator.generateEventPowerUpCoin()) {
			setupGeneratorEventData();
			gameObjectGenerator.generateGameObject(PowerUpCoin.class, generatorEventData);
		} else {
			if (gameObjectGenerator.generateEventPowerUpLive()) {
				setupGeneratorEventData();
				gameObjectGenerator.generateGameObject(PowerUpLive.class, generatorEventData);
			}
		}
	}
}
