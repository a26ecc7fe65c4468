/*
 * Routes single-finger touches to the currently selected weapon and switches weapons between
 * frames. onTouchEvent only records a world-space target under the object's lock; process consumes
 * that target at most once per call, optionally moves it onto a chosen enemy, fires the weapon,
 * advances it, and only then applies any pending weapon change. Each weapon is bound back to this
 * proxy so it can report ammo, show or hide reload messages, count shots and request a switch.
 * init must run before process, because it sets the active weapon and the object generator; start
 * and stop only gate touch input.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
import com.weldevia.bloodyshooter.game.object.enemy.Boss;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyWalk;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GhostGameObject;
import com.weldevia.graph.Camera;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Resolution;
import com.weldevia.graph.view.MotionEvent;
import com.weldevia.util.Random;

import java.util.ArrayList;

public final class WeaponProxy extends GhostGameObject
	implements
		GraphSurfaceView.OnTouchEventListener
{
	/**
	 * NONE is the "no pending change" value of newWeaponType; if it reaches changeWeaponImpl, the
	 * default branch selects the gun.
	 */
	public static enum WeaponType
	{
		NONE,
		GUN,
		SHOTGUN,
		PLASMAGUN,
		BOMB_LAUNCHER,
		DYNAMIT_LAUNCHER
	}

	private Camera camera = null;

	private Gun gun = null;
	private ShotGun shotGun = null;
	private PlasmaGun plasmaGun = null;
	private BombLauncher bombLauncher = null;
	private DynamitLauncher dynamitLauncher = null;

	/**
	 * Active weapon; null until init runs, so process must not be called before init.
	 */
	private Weapon usedWeapon = null;
	/**
	 * Pending switch request, applied and reset to NONE at the end of process.
	 */
	private WeaponType newWeaponType = WeaponType.NONE;

	/**
	 * Only gates touch handling; process keeps advancing the weapon while stopped.
	 */
	private boolean started	=	false;

	private GameObjectGenerator gameObjectGenerator = null;

	private TopBarView topBarView = null;
	private Referee.RefereeStats refereeStats = null;

	private boolean bomberManMode = false;
	
	/**
	 * processShot, x and y form one latched shot target in world coordinates, read and written
	 * only while holding this object's lock.
	 */
	private boolean processShot = false;
	private float x = -1.0f;
	private float y = -1.0f;

	private Random random = new Random();

	// cheating
	private boolean autoAim	=	false;

	/**
	 * Binding each weapon before any shot lets the weapons call back into this proxy; registering
	 * as a touch listener starts delivering events, which are ignored until start is called.
	 */
	public WeaponProxy(GameGOD gameGOD, GraphSurfaceView graphSurfaceView,
			Camera camera,
			Gun gun, ShotGun shotGun, PlasmaGun plasmaGun,
			BombLauncher bombLauncher, DynamitLauncher dynamitLauncher)
	{
		super(gameGOD);
		
		this.camera = camera;
		this.gun = gun;
		this.shotGun = shotGun;
		this.plasmaGun = plasmaGun;
		this.bombLauncher = bombLauncher;
		this.dynamitLauncher = dynamitLauncher;

		gun.bindWeaponProxy(this);
		shotGun.bindWeaponProxy(this);
		plasmaGun.bindWeaponProxy(this);
		bombLauncher.bindWeaponProxy(this);
		dynamitLauncher.bindWeaponProxy(this);

		graphSurfaceView.addOnTouchEventListener(this);
	}

	public void init(GameObjectGenerator gameObjectGenerator,
						TopBarView topBarView, Referee referee,
						boolean bomberManMode)
	{
		this.gameObjectGenerator = gameObjectGenerator;
		this.topBarView = topBarView;
		// Without a referee, refereeStats stays null and countShots does nothing.
		if (referee != null)
		{
			this.refereeStats = referee.getRefereeStats();
		}
		else
		{
			this.refereeStats = null;
		}
		this.bomberManMode = bomberManMode;

		processShot = false;

		// Bomber-man rounds begin with the bomb launcher instead of the gun.
		if (bomberManMode)
			this.usedWeapon = this.bombLauncher;
		else
			this.usedWeapon = this.gun;
		
 		// start resets the weapon's round state; for WeaponWithBullets it refills the magazine.
 		usedWeapon.start();
 		
		// Drops any switch request left over from a previous round.
		this.newWeaponType = WeaponType.NONE;
	}

	@Override
	public void onTouchEvent(MotionEvent event, Resolution resolution)
	{
		if (this.started)
		{
			// Multi-touch gestures, releases and touches while the game is paused never produce a
			// shot.
			if (event.pointerCount == 1 && event.isDown
					&& !this.gameGOD.isPaused())
			{
				synchronized (this)
				{
					this.processShot = true;
					// The pointer is scaled into GL units and offset by the camera position. A
					// second touch before the next process call overwrites the first, so at most
					// one shot is fired per frame.
					this.x = this.camera.getXCord()
								+ resolution.resolution2GlScalledX(
												event.pointers[event.actionUpDownIndex].x);
					this.y = this.camera.getYCord()
								+ resolution.resolution2GlScalledY(
												event.pointers[event.actionUpDownIndex].y);

				}
			}
		}
	}

	@Override
	public void process(int diffTimeMs)
	{
		synchronized (this)
		{
			if (this.processShot)
			{
				// Cleared before firing so the same touch cannot trigger a second shot on the next
				// frame.
				this.processShot = false;

				ArrayList<ArrayList<Shootable>> shootables
										= this.gameObjectGenerator.getShootable();
			// When auto-aim finds a target it replaces x and y; otherwise the touched point is
			// used unchanged.
			if (this.autoAim)
				this.autoAimXYOnObject(shootables);

				usedWeapon.useWeapon(shootables,
										this.x,
										this.y);
			}
		}	
 		// Runs every frame, shot or not, and outside the lock, so the weapon's per-frame work does
 		// not block touch handling.
 		usedWeapon.process(diffTimeMs);

		// Applied after the weapon has fired and been processed, so a weapon that ran empty on
		// this frame's shot is swapped on the same frame.
		if (this.newWeaponType !=	WeaponType.NONE)
		{
			this.changeWeaponImpl(this.newWeaponType);

			this.newWeaponType = WeaponType.NONE;
		}
	}

	public void start()
	{
		this.started = true;	
	}
	
	public void stop()
	{
		this.started = false;	
	}

	/**
	 * Only records the request; the switch happens at the end of the next process call, and a
	 * later call before then replaces it.
	 */
	public void changeWeapon(WeaponType newWeaponType)
	{
 		this.newWeaponType = newWeaponType;
	}

	/**
	 * Lets a weapon avoid overwriting a switch that has already been requested, as
	 * WeaponWithBullets does when it runs empty.
	 */
	public boolean checkIfChangingWeapon()
	{
		return (this.newWeaponType != WeaponType.NONE);
	}

	public void showAmmoLeft(int ammoLeft)
	{
		topBarView.setWeaponAmmoLeft(ammoLeft);
	}
	
	public void showGunReloadingMessage()
	{
		topBarView.showGunReloadingMessage();
	}

	public void hideGunReloadingMessage()
	{
		topBarView.hideGunReloadingMessage();
	}

	public ArrayList<ArrayList<Shootable>> getShootable()
	{
		return this.gameObjectGenerator.getShootable();
	}

	public ArrayList<Shootable> getShootable(int planeIdx)
	{
		return this.gameObjectGenerator.getShootable(planeIdx);
	}

	public Gun getGun()
	{
		return this.gun;
	}

	public ShotGun getShotGun()
	{
		return this.shotGun;
	}

	public PlasmaGun getPlasmaGun()
	{
		return this.plasmaGun;
	}

	public BombLauncher getBombLauncher()
	{
		return this.bombLauncher;
	}

	public DynamitLauncher getDynamitLauncher()
	{
		return this.dynamitLauncher;
	}

	/**
	 * Called by weapons for every shot; ignored when init received no referee.
	 */
	protected void countShots(boolean miss)
	{
		if (this.refereeStats != null)
		{
			this.refereeStats.countShots(miss);
		}
	}

	private void changeWeaponImpl(WeaponType weaponType)
	{
		// In bomber-man mode every request for the gun, including the automatic fallback when a
		// weapon runs empty, becomes the bomb launcher, and the top bar is told BOMB_LAUNCHER.
		if (this.bomberManMode && weaponType == WeaponType.GUN)
			weaponType = WeaponType.BOMB_LAUNCHER;

		switch (weaponType)
		{
			case GUN:
				this.usedWeapon = this.gun;
			break;
			case SHOTGUN:
				this.usedWeapon = this.shotGun;
			break;
			case PLASMAGUN:
				this.usedWeapon = this.plasmaGun;
			break;
			case BOMB_LAUNCHER:
				this.usedWeapon = this.bombLauncher;
			break;
			case DYNAMIT_LAUNCHER:
				this.usedWeapon = this.dynamitLauncher;
			break;
			default:
				this.usedWeapon = this.gun;
			break;
		}
		// start runs even when the same weapon is selected again, so switching to the current
		// weapon refills it.
		this.usedWeapon.start();

		this.topBarView.setWeapon(weaponType);
		
		// Shows getAmmoCount right after start; for WeaponWithBullets that is the full magazine,
		// which equals the bullets left after start.
		this.topBarView.setWeaponAmmoLeft(this.usedWeapon.getAmmoCount());
	}

	/**
	 * Scans planes in list order and, inside each plane, shootables in order, and aims at the
	 * first one checkIfShot accepts. The target is its x, with y raised by the model's
	 * centre-of-gravity offset when one exists, projected through the camera at the object's z
	 * depth. If nothing qualifies, x and y stay at the touched point.
	 */
	private void autoAimXYOnObject(
								ArrayList<ArrayList<Shootable>> shootablesAA)
	{
		boolean tryShot = false;
		boolean done = false;

		int shootablesAASize = shootablesAA.size();
		for (int i = 0; i < shootablesAASize && !done; ++i)
		{
			ArrayList<Shootable> shootablesA = shootablesAA.get(i);

			int shootablesASize = shootablesA.size();
			for (int j = 0; j < shootablesASize; ++j)
			{
				Shootable shootable = shootablesA.get(j);
				tryShot = this.checkIfShot(shootable);
				if (tryShot)
				{
					float[] cords = shootable.getPhysicsModel().getCords();
					float[] centerOfGravity
							= shootable.getRenderableObject().getCenterOfGravity();

					float xx = cords[0];
					float yy = cords[1];
					if (centerOfGravity != null)
						yy	+=	centerOfGravity[1];

					this.x = this.camera.getNearX(cords[2], xx);
					this.y = this.camera.getNearY(cords[2], yy);

					done = true;
					// break ends the inner loop, and done stops the outer loop, so only the first
					// match is used.
					break;
				}
			}
		}
	}

	/**
	 * Rejects shootables with an explosive attached and every Blonde. A Boss is accepted only when
	 * the random draw equals 5, so bosses are picked only on some shots. A walking enemy is
	 * accepted only while checkIfCanBeShooted allows it.
	 */
	private boolean checkIfShot(Shootable shootable)
	{
		return (!shootable.isExplosiveAttached()
				&& !(shootable instanceof Blonde)
				&& (!(shootable instanceof Boss) || this.random.nextInt(1, 5) == 5)
												/* bosses are not easy enemys :) */
				&& (!(shootable instanceof EnemyWalk)
								|| ((EnemyWalk)shootable).checkIfCanBeShooted()));
	}

}
