/*
 * Base of all weapons, driven once per frame. useWeapon stores a pending shot with the targets and
 * pointer; process consumes it, asks the subclass whether shooting is allowed, runs the hit test,
 * and calls processShot every frame, shot or not. Subclasses shape behaviour by overriding hooks
 * for damage, piercing, decorators and the mark left at the shot spot. Targets receive one reused
 * WeaponSpec whose damage and decorator are fetched from the weapon when the target asks.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.game.BackgroundGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GhostGameObject;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;

import java.util.ArrayList;

public class Weapon extends GhostGameObject
{
	protected SoundManager soundManager = null;
	protected WeaponProxy weaponProxy = null;
	protected Camera camera = null;
	
	/**
	 * Zero or less selects thin-beam hit tests; a positive value is used as both width and height
	 * of a wide beam.
	 */
	private float impactWidth = -1f;
	
	private WeaponSpecImpl weaponSpec = null;
	
	/**
	 * Pending shot; non-null only between useWeapon and the next process.
	 */
	private ArrayList<ArrayList<Shootable>> shootableCollection = null;
	/**
	 * Last pointer position, kept after the shot so processShot still receives it on idle frames.
	 */
	private float pointerX = -1f;
	private float pointerY = -1f;
	
	public Weapon(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final float impactWidth)
	{
		super(gameGOD);
		
		this.camera = camera;
		this.soundManager = soundManager;
		this.impactWidth = impactWidth;
		
		weaponSpec = new WeaponSpecImpl();
	}
	
	public void useWeapon(final ArrayList<ArrayList<Shootable>> shootableCollection, final float x, final float y)
	{
		this.shootableCollection = shootableCollection;
		pointerX = x;
		pointerY = y;
	}

	@Override
	public void process(final int diffTimeMs)
	{
		boolean shotDone = false;
		boolean miss = false;
		
		if(shootableCollection != null)
		{
			if(checkIfShotPossible())
			{
				shotDone = true;
				
				miss = doShot(diffTimeMs, shootableCollection, pointerX, pointerY);
			}
			
			// Cleared even when shooting was blocked, so a shot tried while not possible is
			// dropped, not queued.
			shootableCollection = null;
		}

		processShot(pointerX, pointerY, diffTimeMs, shotDone, miss);
	}
	
	public void bindWeaponProxy(final WeaponProxy weaponProxy)
	{
		this.weaponProxy = weaponProxy;
	}
	
	protected void start()
	{
	}
	
	protected void processShot(final float pointerX, final float pointerY, final int diffTimeMs, final boolean shotDone, final boolean miss)
	{
	}
	
	protected boolean checkIfShotPossible()
	{
		return true;
	}
	
	protected boolean checkIfShotPierce()
	{
		return false;
	}
	
	protected float getHitPointsDamage(final int diffTimeMs)
	{
		return 0;
	}
	
	protected BackgroundGameObject getDecorator()
	{
		return null;
	}
	
	protected WeaponScratch getWeaponScratch()
	{
		return null;
	}
	
	protected int getAmmoCount()
	{
		return 0;
	}
	
	/**
	 * Returns true when no target accepted the shot. Groups are scanned in order, each from its
	 * last element to its first.
	 */
	private boolean doShot(final int diffTimeMs, final ArrayList<ArrayList<Shootable>> localShootableCollection, final float localX, final float localY)
	{
		boolean miss = true;
		
		Shootable gameObjectShotted = null;
		
		final int localShootableCollectionSize = localShootableCollection.size();
		
		for(int i=0; i<localShootableCollectionSize && gameObjectShotted == null; i++)
		{
			final ArrayList<Shootable> localShootables = localShootableCollection.get(i);
			final int size = localShootables.size();
			
			for(int j=size-1; j>=0; j--)
			{
				boolean shotted = false;
				
				if(impactWidth <= 0f)
				{
					shotted = localShootables.get(j).checkBeamCollision(camera, localX, localY);
				}
				else
				{
					shotted = localShootables.get(j).checkWideBeamCollision(camera, localX, localY, impactWidth, impactWidth);
				}
				
				// A collision alone is not a hit: the shot counts as not missed only when shot
				// returns true.
				if(shotted)
				{
					gameObjectShotted = localShootables.get(j);
					
					weaponSpec.setDiffTimeMs(diffTimeMs);
					
					final boolean shotDone = gameObjectShotted.shot(weaponSpec);
					
					if(shotDone)
					{
						miss = false;
					}
					
					// A weapon that does not pierce stops at its first accepted hit, and the
					// non-null gameObjectShotted ends the outer loop too. Otherwise the reference
					// is cleared and scanning goes on through every group.
					if(shotDone && !checkIfShotPierce())
					{
						break;
					}
					else
					{
						gameObjectShotted = null;
					}
				}
			}
		}
		
		// The mark is placed at the pointer whether the shot hit or missed.
		final WeaponScratch weaponScratch = getWeaponScratch();
		
		if(weaponScratch != null)
		{
			weaponScratch.init(localX, localY);
			
			gameGOD.addGameObject(weaponScratch);
		}
		
		// weaponProxy must be bound with bindWeaponProxy before the first shot.
		weaponProxy.countShots(miss);
		
		return miss;
	}
	
	private class WeaponSpecImpl implements WeaponSpec
	{
		/**
		 * Frame time of the current shot, set just before each shot call so time-based damage uses
		 * it.
		 */
		private int diffTimeMs = 0;
		
		@Override
		public float getHitPointsDamage()
		{
			// Damage is computed when the target asks, not when the shot starts.
			return Weapon.this.getHitPointsDamage(diffTimeMs);
		}
		
		@Override
		public boolean isBoom()
		{
			return false;
		}
		
		@Override
		public BackgroundGameObject getDecorator()
		{
			return Weapon.this.getDecorator();
		}
		
		private void setDiffTimeMs(final int diffTimeMs)
		{
			this.diffTimeMs = diffTimeMs;
		}
    }
}
