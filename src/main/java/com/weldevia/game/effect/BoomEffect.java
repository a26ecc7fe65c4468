/*
 * Launches an effect's particles from one point as a burst and bounces them off the floor, with
 * every tuning value read from a shared BoomEffectData. On each play, after the base class resets
 * the effect, each particle is placed at the EffectData position and given Y acceleration equal to
 * gravity. It also gets a speed aimed inside a randomly chosen cone, a starting spin and a Z
 * speed. When the base process sees a particle at or below the floor, handleHitGround either
 * freezes it or bounces it with damping, depending on hitGroundFactor.
 */
package com.weldevia.game.effect;

import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;

public final class BoomEffect extends Effect {
	
	private BoomEffectData boomEffectData = null;
	
	public BoomEffect(GameGOD gameGOD, Particle[] particles, int durationMs, int dimDurationMs, BoomEffectData boomEffectData) {
		super(gameGOD, particles, durationMs, dimDurationMs);
		this.boomEffectData = boomEffectData;
	}
	
	@Override
	public void play(GamePlane gamePlane, EffectData effectData) {
		super.play(gamePlane, effectData);
		
		// The cone centre is picked once per play, so all particles of one burst share it; angles
		// are in degrees and converted to radians below.
		float angle = random.nextFloat(boomEffectData.angleMin, boomEffectData.angleMax);
		// The cone width is also picked once; each particle then deviates by up to half of it
		// either way, e.g. centre 90 and width 60 spread particles between 60 and 120 degrees.
		float angleRange = random.nextFloat(boomEffectData.angleMinWidth, boomEffectData.angleMaxWidth);
		
		for (int i = 0; i < particles.length; i++) {
			particles[i].physicsModel.setCords(effectData.cords[0], effectData.cords[1], effectData.cords[2]);
			particles[i].physicsModel.setAccelerationY(boomEffectData.gravity);
			
			// 速度
			float particleAngle = angle + random.nextFloat(-angleRange/2, angleRange/2);
			// The speed magnitude is split into X and Y by the particle angle: at 90 degrees vx is
			// about 0 and vy equals v; at 0 degrees it is the reverse.
			double v = random.nextFloat(boomEffectData.minSpeed, boomEffectData.maxSpeed);
			double vx = Math.cos(particleAngle * Math.PI / 180) * v;
			double vy = Math.sin(particleAngle * Math.PI / 180) * v;
			particles[i].physicsModel.setSpeedX((float)vx);
			particles[i].physicsModel.setSpeedY((float)vy);
			
			// 姿態調整
			particles[i].physicsModel.setAngleZ(particleAngle);
			float angleSpeedZ = random.nextFloat(boomEffectData.minAngleSpeedZ, boomEffectData.maxAngleSpeedZ);
			// The random sign lets a particle spin either way, so the spin range only needs
			// non-negative bounds.
			if (random.nextBoolean()) {
				angleSpeedZ = -angleSpeedZ;
			}
			particles[i].physicsModel.setAngleSpeedZ(angleSpeedZ);
			
			// Z速度
			float vz = random.nextFloat(boomEffectData.minSpeedZ, boomEffectData.maxSpeedZ);
			particles[i].physicsModel.setSpeedZ(vz);
		}
	}
	
	@Override
	public void handleHitGround(Particle particle) {
		// Contact is detected only after the particle has moved to or past the floor, so Y is
		// clamped back onto it before the response.
		particle.physicsModel.setCords(particle.cords[0], ground, particle.cords[2]);
		// A factor of 0 stops the particle dead: X motion, gravity, vertical speed, spin and Z
		// speed are all zeroed, so later floor checks find it resting there.
		if (boomEffectData.hitGroundFactor == 0.0f) {
			particle.physicsModel.setAccelerationX(0.0f);
			particle.physicsModel.setSpeedX(0.0f);
			particle.physicsModel.setAccelerationY(0.0f);
			particle.physicsModel.hitY(0.0f);
			particle.physicsModel.setAngleSpeedZ(0.0f);
			particle.physicsModel.setSpeedZ(0.0f);
		}
		else {
			particle.physicsModel.setSpeedX(particle.physicsModel.getSpeedX() * boomEffectData.hitGroundFactor);
			particle.physicsModel.setAccelerationY(boomEffectData.gravity);
			// The vertical speed is reversed and damped before being passed to hitY: with factor
			// 0.5, a landing speed of -4 gives 2.
			particle.physicsModel.hitY(-particle.physicsModel.getSpeedY() * boomEffectData.hitGroundFactor);
			particle.physicsModel.setAngleSpeedZ(particle.physicsModel.getAngleSpeedZ() * boomEffectData.hitGroundFactor);
			particle.physicsModel.setSpeedZ(particle.physicsModel.getSpeedZ() * boomEffectData.hitGroundFactor);
		}
	}
}
