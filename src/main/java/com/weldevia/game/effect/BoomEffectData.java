/*
 * Holds the tuning values a BoomEffect reads on each play and each ground hit: a speed range,
 * launch-angle centre and width ranges in degrees, gravity, a bounce factor, a spin range and a
 * Z-speed range. The shorter constructors chain to the full one and fill every omitted value with
 * zero. Leaving out hitGroundFactor therefore makes particles stop on first contact. Leaving out
 * the spin or Z ranges gives no spin and no Z drift. The fields are protected and are read
 * directly by BoomEffect in the same package.
 */
package com.weldevia.game.effect;

public final class BoomEffectData {
	protected float minSpeed = 0.0f;
	protected float maxSpeed = 0.0f;
	protected int angleMin = 0;
	protected int angleMax = 0;
	protected int angleMinWidth = 0;
	protected int angleMaxWidth = 0;
	protected float gravity = 0.0f;
	/**
	 * When 0, particles freeze on landing; any other value scales X speed, spin, Z speed and the
	 * reversed Y speed at each bounce, e.g. 0.5 halves them every contact.
	 */
	protected float hitGroundFactor = 0.0f;
	protected float minAngleSpeedZ = 0.0f;
	protected float maxAngleSpeedZ = 0.0f;
	protected float minSpeedZ = 0.0f;
	protected float maxSpeedZ = 0.0f;
	
	public BoomEffectData(float minSpeed, float maxSpeed, int angleMin, int angleMax, int angleMinWidth, int angleMaxWidth, float gravity, float hitGroundFactor, float minAngleSpeedZ, float maxAngleSpeedZ, float minSpeedZ, float maxSpeedZ) {
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.angleMin = angleMin;
		this.angleMax = angleMax;
		this.angleMinWidth = angleMinWidth;
		this.angleMaxWidth = angleMaxWidth;
		this.gravity = gravity;
		this.hitGroundFactor = hitGroundFactor;
		this.minAngleSpeedZ = minAngleSpeedZ;
		this.maxAngleSpeedZ = maxAngleSpeedZ;
		this.minSpeedZ = minSpeedZ;
		this.maxSpeedZ = maxSpeedZ;
	}
	
	public BoomEffectData(float minSpeed, float maxSpeed, int angleMin, int angleMax, int angleMinWidth, int angleMaxWidth, float gravity, float hitGroundFactor, float minAngleSpeedZ, float maxAngleSpeedZ) {
		this(minSpeed, maxSpeed, angleMin, angleMax, angleMinWidth, angleMaxWidth, gravity, hitGroundFactor, minAngleSpeedZ, maxAngleSpeedZ, 0.0f, 0.0f);
	}
	
	public BoomEffectData(float minSpeed, float maxSpeed, int angleMin, int angleMax, int angleMinWidth, int angleMaxWidth, float gravity, float hitGroundFactor) {
		this(minSpeed, maxSpeed, angleMin, angleMax, angleMinWidth, angleMaxWidth, gravity, hitGroundFactor, 0.0f, 0.0f, 0.0f, 0.0f);
	}
	
	public BoomEffectData(float minSpeed, float maxSpeed, int angleMin, int angleMax, int angleMinWidth, int angleMaxWidth, float gravity) {
		this(minSpeed, maxSpeed, angleMin, angleMax, angleMinWidth, angleMaxWidth, gravity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}
	
	public BoomEffectData(float minSpeed, float maxSpeed, int angleMin, int angleMax, int angleMinWidth, int angleMaxWidth) {
		this(minSpeed, maxSpeed, angleMin, angleMax, angleMinWidth, angleMaxWidth, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}
	
	/**
	 * With every value zero, a burst starts at zero speed and no gravity, so particles stay at the
	 * launch point.
	 */
	public BoomEffectData() {
		this(0.0f, 0.0f, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}
}
