/*
 * Detonates as a dynamite blast. When the inherited fuse calls boom, it plays an explosion effect
 * at the parent target. It then damages up to four shootables on this charge's plane that lie
 * inside a square around the blast point.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

public final class Dynamit extends Explosive
{
	private static final int MAX_VICTIMS_COUNT_OF_EXPLOSION = 4;
	
	private float impactRadius = 1.4f;
	/**
	 * Victim buffer, allocated once and reused on every blast so detonation allocates no array.
	 * Slots past the current count may hold stale references but are never read.
	 */
	private Shootable[] shootableTab = null;
	
	public Dynamit(final GameGOD gameGOD, final RenderableObject renderableObject, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager)
	{
		super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, "explosion");

		shootableTab = new Shootable[MAX_VICTIMS_COUNT_OF_EXPLOSION];
	}
	
	@Override
	public void boom()
	{
		final Shootable shootableParent = (Shootable)parent;
		
		initEffectData(shootableParent, 1.0f);
		effectManager.playEffect("explosion", shootableParent.getGamePlane(), effectData);

		// shotX and shotY were just set by initEffectData, so the damage area is centred where the
		// effect plays.
		doShot(shotX, shotY);
	}
	
	private void doShot(final float localX, final float localY)
	{
		final ArrayList<Shootable> shootables = weaponProxy.getShootable(getGamePlane().getIdx());
		
		// The area is a square, not a circle, and its edges count: with radius 1.4 around (5, 2)
		// it spans x 3.6 to 6.4 and y 0.6 to 3.4.
		float Xmin = localX - impactRadius;
		float Ymin = localY - impactRadius; 
		
		float Xmax = localX + impactRadius;
		float Ymax = localY + impactRadius; 

		int shootableTabLength = 0;
		final int size = shootables.size();
		
		for(int i=0; i<size; i++)
		{
			final Shootable shootable = shootables.get(i);
			
			final float[] shootableCords = shootable.getCords();
			
			if(shootableCords[0] >= Xmin && shootableCords[0] <= Xmax
					&& shootableCords[1] >= Ymin && shootableCords[1] <= Ymax)
			{
				shootableTab[shootableTabLength] = shootable;
				
				shootableTabLength++;
				
				// Candidates are taken in list order, so with more than four in range the later
				// ones take no damage.
				if(shootableTabLength >= MAX_VICTIMS_COUNT_OF_EXPLOSION)
				{
					break;
				}
			}
		}
		
		// All hits are collected before any shot call is made; then each victim gets the explosion
		// spec, whose isBoom is true.
		for(int i=0; i<shootableTabLength; i++)
		{
			shootableTab[i].shot(weaponSpec);
		}
	}
}
