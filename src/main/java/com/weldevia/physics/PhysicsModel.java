/*
 * Moves a body on three axes (index 0 x, 1 y, 2 z) each time process is given an elapsed time,
 * updating position, speed and rotation. During a tick, callers report contacts through the
 * collision methods. These push the position out by the given depth and mark the axis as blocked
 * on one side or on both. process then cancels acceleration and speed into the blocked side,
 * applies linear and quadratic friction, moves the body and clears every flag, so contacts must be
 * reported again before each process call.
 */
package com.weldevia.physics;

import com.weldevia.game.Processable;

public final class PhysicsModel implements Processable {

	/**
	 * Per-axis contact state: PLUS blocks motion toward positive values, MINUS toward negative
	 * ones, and BOTH blocks the axis either way; 100 only needs to differ from the other three
	 * values.
	 */
	private static final int COLLISIONS__NONE = 0;
	private static final int COLLISIONS__PLUS = 1;
	private static final int COLLISIONS__MINUS = -1;
	private static final int COLLISIONS__BOTH = 100;

	private float[] cords = null;
	private float[] speed = null;
	private float[] angleSpeed = null;
	private float[] acceleration = null;
	private float[] angle = null;
	private int[] collisions = null;
	/**
	 * Speed that process writes into a blocked axis moving into the block; it stays zero unless a
	 * method such as collisionLeft2 set it, and process resets it to zero every tick.
	 */
	private float[] collisionsSpeeds = null;
	/**
	 * Set by process: true when the last tick had a bottom contact, so it can still be read after
	 * the flags are cleared.
	 */
	private boolean isCollidateBottom = false;
	/** friction factor of x, y, z */
	private float[][] frictionFactor = null;

	public PhysicsModel() {
		cords = new float[] { 0, 0, 0 };
		speed = new float[] { 0, 0, 0 };
		angleSpeed = new float[] { 0, 0, 0 };
		acceleration = new float[] { 0, 0, 0 };
		angle = new float[] { 0, 0, 0 };
		frictionFactor = new float[][] {
				new float[] { 0, 0 },
				new float[] { 0, 0 },
				new float[] { 0, 0 } };
		collisions = new int[] { COLLISIONS__NONE, COLLISIONS__NONE, COLLISIONS__NONE };
		collisionsSpeeds = new float[] { 0, 0, 0 };
	}

	public void setCords(float x, float y, float z) {
		cords[0] = x;
		cords[1] = y;
		cords[2] = z;
	}

	/**
	 * Returns the live array, so callers see later updates, and writing to it moves the body.
	 */
	public float[] getCords() {
		return cords;
	}

	public void setSpeedX(float vx) {
		speed[0] = vx;
	}

	public void setSpeedY(float vy) {
		speed[1] = vy;
	}

	public void setSpeedZ(float vz) {
		speed[2] = vz;
	}

	public float getSpeedX() {
		return speed[0];
	}

	public float getSpeedY() {
		return speed[1];
	}

	public float getSpeedZ() {
		return speed[2];
	}

	public void setAccelerationX(float ax) {
		acceleration[0] = ax;
	}

	public void setAccelerationY(float ay) {
		acceleration[1] = ay;
	}

	/** setup z acceleration */
	public void setAccelerationZ(float az) {
		acceleration[2] = az;
	}

	public void setAngle(float x, float y, float z) {
		angle[0] = x;
		angle[1] = y;
		angle[2] = z;
	}

	public void setAngleX(float x) {
		angle[0] = x;
	}

	public void setAngleY(float y) {
		angle[1] = y;
	}

	public void setAngleZ(float z) {
		angle[2] = z;
	}

	public void setAngleSpeedX(float vx) {
		angleSpeed[0] = vx;
	}

	public void setAngleSpeedY(float vy) {
		angleSpeed[1] = vy;
	}

	public void setAngleSpeedZ(float vz) {
		angleSpeed[2] = vz;
	}

	public float getAngleSpeedX() {
		return angleSpeed[0];
	}

	public float getAngleSpeedY() {
		return angleSpeed[1];
	}

	public float getAngleSpeedZ() {
		return angleSpeed[2];
	}

	public float[] getAngle() {
		return angle;
	}

	public void setFrictionXFactor(float f1, float f2) {
		frictionFactor[0][0] = f1;
		frictionFactor[0][1] = f2;
	}

	public void setFrictionYFactor(float f1, float f2) {
		frictionFactor[1][0] = f1;
		frictionFactor[1][1] = f2;
	}

	public void setFrictionZFactor(float f1, float f2) {
		frictionFactor[2][0] = f1;
		frictionFactor[2][1] = f2;
	}

	/**
	 * Only the first x contact in a tick moves the body, here by deep toward positive x. A later
	 * contact only updates the flag, so a left contact followed by a right contact gives BOTH with
	 * just the left push applied.
	 */
	public void collisionLeft(float deep) {
		if (collisions[0] == COLLISIONS__NONE) {
			cords[0] = cords[0] + deep;
		}
		if (collisions[0] == COLLISIONS__NONE) {
			collisions[0] = COLLISIONS__MINUS;
		} else if (collisions[0] != COLLISIONS__MINUS) {
			collisions[0] = COLLISIONS__BOTH;
		}
	}

	public void collisionRight(float deep) {
		if (collisions[0] == COLLISIONS__NONE) {
			cords[0] = cords[0] - deep;
		}
		if (collisions[0] == COLLISIONS__NONE) {
			collisions[0] = COLLISIONS__PLUS;
		} else if (collisions[0] != COLLISIONS__PLUS) {
			collisions[0] = COLLISIONS__BOTH;
		}
	}

	/**
	 * A top contact pushes y down by deep and blocks positive y motion; a bottom contact does the
	 * opposite.
	 */
	public void collisionTop(float deep) {
		if (collisions[1] == COLLISIONS__NONE) {
			cords[1] = cords[1] - deep;
		}
		if (collisions[1] == COLLISIONS__NONE) {
			collisions[1] = COLLISIONS__PLUS;
		} else if (collisions[1] != COLLISIONS__PLUS) {
			collisions[1] = COLLISIONS__BOTH;
		}
	}

	public void collisionBottom(float deep) {
		if (collisions[1] == COLLISIONS__NONE) {
			cords[1] = cords[1] + deep;
		}
		if (collisions[1] == COLLISIONS__NONE) {
			collisions[1] = COLLISIONS__MINUS;
		} else if (collisions[1] != COLLISIONS__MINUS) {
			collisions[1] = COLLISIONS__BOTH;
		}
	}

	/**
	 * Z contacts only set flags; the position on this axis is never corrected.
	 */
	public void collisionFront() {
		if (collisions[2] == COLLISIONS__NONE) {
			collisions[2] = COLLISIONS__PLUS;
		} else if (collisions[2] != COLLISIONS__PLUS) {
			collisions[2] = COLLISIONS__BOTH;
		}
	}

	public void collisionBack() {
		if (collisions[2] == COLLISIONS__NONE) {
			collisions[2] = COLLISIONS__MINUS;
		} else if (collisions[2] != COLLISIONS__MINUS) {
			collisions[2] = COLLISIONS__BOTH;
		}
	}

	/** Collision 2 - overwrites speed with given value */
	public void collisionLeft2(float deep, float speed) {
		// The replacement speed is recorded only with the first contact on the axis in a tick,
		// together with the push.
		if (collisions[0] == COLLISIONS__NONE) {
			cords[0] = cords[0] + deep;
			collisionsSpeeds[0] = speed;
		}
		if (collisions[0] == COLLISIONS__NONE) {
			collisions[0] = COLLISIONS__MINUS;
		} else if (collisions[0] != COLLISIONS__MINUS) {
			collisions[0] = COLLISIONS__BOTH;
		}
	}

	public void collisionRight2(float deep, float speed) {
		if (collisions[0] == COLLISIONS__NONE) {
			cords[0] = cords[0] - deep;
			collisionsSpeeds[0] = speed;
		}
		if (collisions[0] == COLLISIONS__NONE) {
			collisions[0] = COLLISIONS__PLUS;
		} else if (collisions[0] != COLLISIONS__PLUS) {
			collisions[0] = COLLISIONS__BOTH;
		}
	}

	public void collisionBottom2(float deep, float speed) {
		if (collisions[1] == COLLISIONS__NONE) {
			cords[1] = cords[1] + deep;
			collisionsSpeeds[1] = speed;
		}
		if (collisions[1] == COLLISIONS__NONE) {
			collisions[1] = COLLISIONS__MINUS;
		} else if (collisions[1] != COLLISIONS__MINUS) {
			collisions[1] = COLLISIONS__BOTH;
		}
	}

	public boolean isCollidateBottom() {
		return isCollidateBottom;
	}

	/**
	 * Has the same effect as setSpeedX; a contact blocking that direction in the next process call
	 * still replaces the value.
	 */
	public void hitX(float hitSpeed) {
		speed[0] = hitSpeed;
	}

	public void hitY(float hitSpeed) {
		speed[1] = hitSpeed;
	}

	public void hitZ(float hitSpeed) {
		speed[2] = hitSpeed;
	}

	@Override
	public void process(int diffTimeMs) {
		// Every change below is a rate times the elapsed time, so rates are per unit of
		// diffTimeMs.
		float localDiffTime = diffTimeMs;
		for (int i = 0; i < 3; i++) {
			float localAcceleration = acceleration[i] * localDiffTime;
			// Acceleration is dropped only when it points into the blocked side. For example, with
			// MINUS on y, an acceleration of -0.01 is cancelled while +0.01 still applies.
			if (collisions[i] != COLLISIONS__NONE) {
				if (collisions[i] == COLLISIONS__PLUS && acceleration[i] > 0) {
					localAcceleration = 0.0f;
				} else if (collisions[i] == COLLISIONS__MINUS && acceleration[i] < 0) {
					localAcceleration = 0.0f;
				} else if (collisions[i] == COLLISIONS__BOTH) {
					localAcceleration = 0.0f;
				}

				if (collisions[i] == COLLISIONS__PLUS && speed[i] > 0) {
					speed[i] = collisionsSpeeds[i];
				} else if (collisions[i] == COLLISIONS__MINUS && speed[i] < 0) {
					speed[i] = collisionsSpeeds[i];
				} else if (collisions[i] == COLLISIONS__BOTH) {
					speed[i] = collisionsSpeeds[i];
				}
				collisionsSpeeds[i] = 0;
			}
			// Direction and friction are taken from the speed after any collision override above.
			float direction = 1.0f;
			if (speed[i] < 0.0f) {
				direction = -1.0f;
			}
			// speed times direction is the absolute speed, so friction is f0*|v|*dt + f1*v*v*dt.
			// For example, v=2, f0=0.01, f1=0.001 and dt=10 give 0.2+0.04=0.24, and with no
			// acceleration v becomes 1.76.
			float frictionAcceleration = speed[i] * direction * frictionFactor[i][0] * localDiffTime +
					speed[i] * speed[i] * frictionFactor[i][1] * localDiffTime;
			speed[i] += localAcceleration;
			// friction always works against the direction of motion
			speed[i] += -1 * direction * frictionAcceleration;
			// Position uses the speed already updated in this tick, not the speed the tick started
			// with.
			cords[i] += speed[i] * localDiffTime;
			angle[i] += angleSpeed[i] * localDiffTime;
		}

		if (collisions[1] == COLLISIONS__MINUS || collisions[1] == COLLISIONS__BOTH) {
			isCollidateBottom = true;
		} else {
			isCollidateBottom = false;
		}

		// reset flags
		for (int i = 0; i < 3; i++) {
			collisions[i] = COLLISIONS__NONE;
		}
	}
}
