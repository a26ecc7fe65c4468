/*
 * Implements the default gun, a thin-beam weapon with an optional reload rule. Its inner
 * ShotProcess counts missed shots inside a sliding time window; when too many fall within it,
 * shooting is blocked for a reload period while the weapon proxy shows a message. Weapon.process
 * calls checkIfShotPossible before shooting and processShot every frame. Here the gun plays its
 * sound, feeds misses into ShotProcess, charges the referee a penalty and shows that penalty as
 * red text on the first weapons plane. Damage per hit comes from ShotProcess.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.creator.weapon.BulletObjectCreator;
import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectDataTextTool;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.effect.ObjectCreatorEffectDataTextTool;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;
import com.weldevia.util.Int2CharTableTool;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

public final class Gun extends Weapon
{
	private static final int EFFECT_DATA_TEXT_TOOL_POOL_LENGTH = 64;
	
	/**
	 * Length of the digit buffer and the text capacity of each pooled text tool.
	 */
	private static final int MAX_NUMBER_OF_DIGITS = 8;

	private EffectManager effectManager = null;
	
	private char[] charBuffer = new char[MAX_NUMBER_OF_DIGITS];

	private ObjectPool effectDataTextToolPool = null;
	private GamePlane effectGamePlane = null;
	/**
	 * Depth of the first weapons plane; pointer positions are projected to this depth for the
	 * penalty text.
	 */
	private float effectGamePlaneZCord = 0f;
	
	private ShotProcess shotProcess = null;
	private ObjectPool bulletsPool = null;
	/**
	 * Score change applied on each miss; init derives it from the damage.
	 */
	private int penaltyScores = -1;
	private Referee refere = null;
	
	public Gun(final GameGOD gameGOD, final Camera camera, final SoundManager soundManager, final EffectManager effectManager, final ObjectPoolFactory objectPoolFactory, final BulletObjectCreator bulletObjectCreator)
	{
		// A negative impact width makes Weapon use thin-beam collision.
		super(gameGOD, camera, soundManager, -1f);

		bulletsPool = objectPoolFactory.createObjectPool(Bullet.class, ObjectCache.WEAPON_SCRATCH_POOL_SIZE, bulletObjectCreator);
		effectDataTextToolPool = objectPoolFactory.createObjectPool(EffectDataTextTool.class, EFFECT_DATA_TEXT_TOOL_POOL_LENGTH, new ObjectCreatorEffectDataTextTool(1, MAX_NUMBER_OF_DIGITS));

		this.effectManager = effectManager;

		effectGamePlane = gameGOD.getGameObjectsContainer().getGamePlaneComposition().getPlane(Datas.WEAPONS_PLANE_IDS[0]);
		effectGamePlaneZCord = effectGamePlane.getZCord();
		
		// Starts with infinite bullets, damage 1 and no referee, so misses cost nothing until init
		// is called again.
		init(1, null);
	}

	public void init(final int hitPointsDamage, final Referee refere)
	{
		init(true, -1, -1, -1, hitPointsDamage, refere);
		// The penalty is a fifth of the damage, negated and truncated toward zero: damage 10 gives
		// -2, while damage 3 gives -0.6, which becomes 0.
		penaltyScores = (int)(-hitPointsDamage * 0.2f);
	}

	public void init(final boolean infiniteBulletsCount, final int reloadTimeMs, final int numberOfMissShotsToReload, final int periodMsWhenMissShotsMustOccur, final int hitPointsDamage, final Referee refere)
	{
		// Each init replaces the ShotProcess, dropping any pending misses or reload.
		shotProcess = new ShotProcess(infiniteBulletsCount, reloadTimeMs, numberOfMissShotsToReload, periodMsWhenMissShotsMustOccur, hitPointsDamage);
		this.refere = refere;
	}
	
	@Override
	protected void start()
	{
		if(shotProcess != null)
		{
			shotProcess.reset();
		}
	}

    @Override
	protected void processShot(final float pointerX, final float pointerY, final int diffTimeMs, final boolean shotDone, final boolean miss)
    {
		if(shotDone)
		{
			// The sound marks a fired shot, hit or not.
			soundManager.playSound("gun");
		}
		
		if(miss)
		{
			shotProcess.miss();
			
			// Without a referee a miss only counts toward reloading; no penalty and no text.
			if(refere != null)
			{
				refere.shotEnemy(penaltyScores, 0);
				
				playPenaltyScoreEffect(pointerX, pointerY);
			}
		}
		
		// Runs after miss, so a miss recorded this frame is stamped with the clock before this
		// frame's time is added.
		shotProcess.process(diffTimeMs);
    }
	
    @Override
	protected boolean checkIfShotPossible()
	{
		return shotProcess.checkIfShotPossible();
	}
	
    @Override
	protected float getHitPointsDamage(final int diffTimeMs)
	{
		return shotProcess.getHitPointsDamage();
	}
	
    @Override
	protected WeaponScratch getWeaponScratch()
	{
    	return (Bullet)bulletsPool.get();
	}
	
	private EffectDataTextTool initEffectData(final float shotX, final float shotY)
	{
		final EffectDataTextTool effectData = (EffectDataTextTool)effectDataTextToolPool.get();
		
		effectData.setCords(shotX, shotY, effectGamePlaneZCord);
		
		return effectData;
	}

	private void playPenaltyScoreEffect(final float pointerX, final float pointerY)
	{
		// Projects the pointer onto the effect plane's depth so the text appears where the player
		// aimed.
		final float localShotX = camera.getFarX(effectGamePlaneZCord, pointerX);
		final float localShotY = camera.getFarY(effectGamePlaneZCord, pointerY);
		
		final EffectDataTextTool effectData = initEffectData(localShotX, localShotY);
		
		// Writes the penalty digits into the reused buffer; the returned count tells setText how
		// many chars to use.
		final int len = Int2CharTableTool.convert(penaltyScores, charBuffer, Int2CharTableTool.Fill.NONE);

		effectData.setText(0, charBuffer, len);
		// opaque red
		effectData.setTextColor(0, 0xFFFF0000);

		effectManager.playEffect("texts", effectGamePlane, effectData);
	}
	
	private class ShotProcess
	{
		private boolean infiniteBulletsCount = false;
		private int reloadTimeMs = 0;
		private int numberOfMissShotsToReload = 0;
		private int periodMsWhenMissShotsMustOccur = 0;
		
		private int hitPointsDamage = 0;
		
		private int timeMs = 0;
		
		private boolean whileReloading = false;
		
		/**
		 * Times of recent misses on the ShotProcess clock, oldest first; allocated only when
		 * bullets are limited.
		 */
		private int[] missTimes = null;
		private int numberOfMissShots = 0;
		
		public ShotProcess(final boolean infiniteBulletsCount, final int reloadTimeMs, final int numberOfMissShotsToReload, final int periodMsWhenMissShotsMustOccur, final int hitPointsDamage)
		{
			this.infiniteBulletsCount = infiniteBulletsCount;
			this.reloadTimeMs = reloadTimeMs;
			this.numberOfMissShotsToReload = numberOfMissShotsToReload;
			this.periodMsWhenMissShotsMustOccur = periodMsWhenMissShotsMustOccur;
			this.hitPointsDamage = hitPointsDamage;
			
			// With infinite bullets, miss and process do nothing, so missTimes stays null.
			if(!infiniteBulletsCount)
			{
				missTimes = new int[numberOfMissShotsToReload];
			}
		}
		
		private int getHitPointsDamage()
		{
			return hitPointsDamage;
		}
		
		private boolean checkIfShotPossible()
		{
			boolean possible = true;
			
			if(whileReloading)
			{
				possible = false;
			}
			
			return possible;
		}
		
		private void miss()
		{
			if(!infiniteBulletsCount)
			{
				// The clock runs only while misses are pending or a reload is on, so after a quiet
				// spell the first miss is stamped 0.
				missTimes[numberOfMissShots] = timeMs;
				
				numberOfMissShots++;
				
				if(numberOfMissShots == numberOfMissShotsToReload)
				{
					// Span from oldest to newest miss. With 3 misses needed and a 1000 ms window,
					// misses at 0, 400 and 900 span 900 and start a reload.
					final int diffMs = missTimes[numberOfMissShotsToReload - 1] - missTimes[0];
					
					if(diffMs <= periodMsWhenMissShotsMustOccur)
					{
						numberOfMissShots = 0;
						whileReloading = true;
						
						// The same clock now times the reload.
						timeMs = 0;
						
						weaponProxy.showGunReloadingMessage();
					}
				}
			}
		}
		
		private void process(final int diffTimeMs)
		{
			if(!infiniteBulletsCount)
			{
				if(whileReloading)
				{
					timeMs += diffTimeMs;
					
					// Shooting resumes on the first frame whose total reaches reloadTimeMs; the
					// miss list was emptied when the reload began.
					if(timeMs >= reloadTimeMs)
					{
						whileReloading = false;
						
						timeMs = 0;
						
						weaponProxy.hideGunReloadingMessage();
					}
				}
				else if(numberOfMissShots > 0)
				{
					timeMs += diffTimeMs;
					
					final int diffMs = timeMs - missTimes[0];
					
					// drop the oldest miss once it falls out of the time window
					if(diffMs > periodMsWhenMissShotsMustOccur)
					{
						// At most one miss expires per frame; the rest shift down so the oldest
						// stays at index 0.
						for(int i=0; i<numberOfMissShots-1; i++)
						{
							missTimes[i] = missTimes[i+1];
						}
						
						numberOfMissShots--;
					}
					
					// With no misses left the clock restarts from zero, so the next miss is
					// stamped 0.
					if(numberOfMissShots == 0)
					{
						timeMs = 0;
					}
				}
			}
		}

		/**
		 * Called from start; clears misses and any reload but keeps the configuration.
		 */
		private void reset()
		{
			numberOfMissShots = 0;
			whileReloading = false;
			timeMs = 0;
		}
	}
}
