/*
 * Implements a timed charge that sits on a target as a decorator. A launcher takes it from a pool
 * and calls init, then start picks a fire animation from the target's facing. Each process call
 * adds frame time until the fuse passes 1200 ms; then it plays its sound, calls boom (which
 * subclasses override to do the damage) and detaches from its parent. initEffectData places the
 * effect and records shotX/shotY, which subclasses read as the blast centre.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.bloodyshooter.game.object.enemy.Enemy;
import com.weldevia.game.BackgroundGameObject;
import com.weldevia.game.DynamicForegroundGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectData;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class Explosive extends DynamicForegroundGameObject
{
	protected WeaponProxy weaponProxy = null;
	protected WeaponSpecImpl weaponSpec = null;
	
	protected EffectData effectData = null;
	protected float shotX = 0f;
	protected float shotY = 0f;
	
	private String soundName = null;
	/**
	 * Damage per victim, set by init and read through weaponSpec when a victim asks for it.
	 */
	private int hitPointsDamage = 0;

	/**
	 * Fuse clock; init resets it to zero so a reused charge starts a fresh countdown.
	 */
	private int timeMs = 0;
	
	public Explosive(final GameGOD gameGOD, final RenderableObject renderableObject, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager,
			final SoundManager soundManager, final String soundName)
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);

		this.soundName = soundName;
		
		weaponSpec = new WeaponSpecImpl();
		effectData = new EffectData();
	}
	
	public void init(final int hitPointsDamage, final WeaponProxy weaponProxy)
	{
		this.hitPointsDamage = hitPointsDamage;
		this.weaponProxy = weaponProxy;
		
		timeMs = 0;
	}
	
	public void start(final Shootable shootable)
	{
		// Targets that are not enemies have no facing, so they get the right-hand animation.
		Enemy.Orientation orientation = Enemy.Orientation.RIGHT;
		
		if(shootable instanceof Enemy)
		{
			final Enemy enemy = (Enemy)shootable;
			
			orientation = enemy.getOrientation();		
		}

		if(orientation == Enemy.Orientation.RIGHT)					
		{
			renderableObject.setPlayingAnimation("rightFire");
		}
		else
		{
			renderableObject.setPlayingAnimation("leftFire");
		}

		renderableObject.startAnimation();
	}
	
	protected void boom()
	{
	}
	
	protected void initEffectData(final Shootable shootable, final float scale)
	{
		float effectX = 0f;
		float effectY = 0f;
		float effectZ = 0f;
		
		final float[] shootableCords = shootable.getCords();
		final float[] centerOfGravity = shootable.getRenderableObject().getCenterOfGravity();
		
		if(centerOfGravity != null)
		{
			effectX = shootableCords[0];
			// Raises the effect 1.2 times the centre-of-gravity height above the target's base: y
			// 0 with a centre height of 1 gives 1.2.
			effectY = shootableCords[1] + centerOfGravity[1] + 0.2f * centerOfGravity[1];
			effectZ = shootableCords[2];
		}
		else
		{
			effectX = shootableCords[0];
			effectY = shootableCords[1];
			effectZ = shootableCords[2];
		}
		
		effectData.setCords(effectX, effectY, effectZ);
		effectData.setScale(scale, scale, scale);

		shotX = effectX;
		shotY = effectY;
	}
	
	@Override
	public void process(final int diffTimeMs)
	{
		super.process(diffTimeMs);
		
		timeMs += diffTimeMs;
		
		// explodes once the fuse time has passed
		if (timeMs > 1200)
		{
			soundManager.playSound(soundName);

			boom();
			
			// A charge with no parent still explodes but has nothing to detach from.
			if (parent != null)
			{
                parent.removeDecorator(this);
			}
		}
	}
	
	/**
	 * Spec handed to blast victims: it marks the hit as an explosion and returns no decorator.
	 */
	private class WeaponSpecImpl implements WeaponSpec
	{
		@Override
		public float getHitPointsDamage()
		{
			return hitPointsDamage;
		}
		
		@Override
		public boolean isBoom()
		{
			return true;
		}
		
		@Override
		public BackgroundGameObject getDecorator()
		{
			return null;
		}
    }
}
