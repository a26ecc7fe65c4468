/*
 * Builds, on first request, the pools, textures, views, effects and weapons a game session needs,
 * and keeps them, taking its collaborators from the Game given to the constructor. Callers first
 * call init with a class. That loads the textures the class draws with, creates its ObjectPool
 * through the ObjectPoolFactory and registers its BoomEffect variants with the EffectManager.
 * Callers then call getObject with the same class to take an instance. Textures come from the
 * private getTexture, where several ids share one atlas, so many classes return the very same
 * Texture objects. Each cached item sits in a field guarded by a null check or a flag, so repeated
 * calls reuse it instead of building it again.
 */
package com.weldevia.bloodyshooter.game.object;

import android.app.Activity;

import com.weldevia.bloodyshooter.game.creator.BloodEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.BloodWhiteEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ExplosiveEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.GleamEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.creator.SplinterEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TextToolEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TipObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.BatObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.BirdObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.BlondeObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.Boss1ObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.Boss2ObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.Boss3ObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.MenuZombieObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.PoliceManObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.SkeletonObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.ZombieObjectCreator;
import com.weldevia.bloodyshooter.game.creator.enemy.ZombieThinObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld1BossEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld1EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld1bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld2BossEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld2EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld2bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld3BossEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld3EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.ground.GroundWorld3bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.BatEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.BirdEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.BlondeEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss1EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss1bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss2EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss2bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss3EffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.Boss3bEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.GutsEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.PoliceManEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.SkeletonEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.ZombieEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.guts.ZombieThinEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpBombLauncherObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpBoomEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpCoinObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpCoinsBoxBoomEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpCoinsBoxObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpDynamitLauncherObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpLiveObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpPlasmaGunObjectCreator;
import com.weldevia.bloodyshooter.game.creator.powerup.PowerUpShotGunObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BombObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BossGrenadeEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BossGrenadeObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BossTNTEffectObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BossTNTObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BulletObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BulletPlasmaGunObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.BulletShotGunObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.DynamitObjectCreator;
import com.weldevia.bloodyshooter.game.creator.weapon.PointerObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
import com.weldevia.bloodyshooter.game.object.enemy.Boss1;
import com.weldevia.bloodyshooter.game.object.enemy.Boss2;
import com.weldevia.bloodyshooter.game.object.enemy.Boss3;
import com.weldevia.bloodyshooter.game.object.enemy.MenuZombie;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpBombLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoinsBox;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpDynamitLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpLive;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpShotGun;
import com.weldevia.bloodyshooter.game.object.weapon.BombLauncher;
import com.weldevia.bloodyshooter.game.object.weapon.BossGrenade;
import com.weldevia.bloodyshooter.game.object.weapon.BossTNT;
import com.weldevia.bloodyshooter.game.object.weapon.DynamitLauncher;
import com.weldevia.bloodyshooter.game.object.weapon.Gun;
import com.weldevia.bloodyshooter.game.object.weapon.PlasmaGun;
import com.weldevia.bloodyshooter.game.object.weapon.ShotGun;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.debug.Debug;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.main.Game;
import com.weldevia.graph.Camera;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Texture;
import com.weldevia.graph.view.Background;
import com.weldevia.graph.view.SimpleFont;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Cache of game objects, textures and effects. Responsible for creating of objects on
 * first demand.
 * <p>Cache stores strong reference on every created pool, texture and view.
 */
public final class ObjectCache {
	/**
	 * Diagnostics channel tagged "GameObjectManager". Its doAssert calls report unsupported
	 * classes, numbers and ids only when isDbgAssert is on; otherwise the methods fall through and
	 * return null.
	 */
	private static final Debug debug = Debug.getInstance("GameObjectManager");

	/**
	 * Capacity passed to createObjectPool for each ordinary enemy kind. The eight per-kind
	 * constants below alias it, and so does MOVING_AI_POOL_SIZE, so changing this one value
	 * resizes all of those pools together.
	 */
	public static final int ENEMIES_POOL_SIZE = 64;
	private static final int MENU_ZOMBIE_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int ZOMBIE_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int ZOMBIE_THIN_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int BLONDE_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int BIRD_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int SKELETON_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int BAT_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int POLICE_MAN_POOL_SIZE = ENEMIES_POOL_SIZE;
	private static final int BOSS_POOL_SIZE = 2;
	/**
	 * Each boss pool holds two instances. BOSS_EFFECTS_POOL_SIZE below reuses BOSS1_POOL_SIZE, so
	 * every boss guts effect and ground boss effect is also sized 2.
	 */
	private static final int BOSS1_POOL_SIZE = 2;
	private static final int BOSS2_POOL_SIZE = 2;
	private static final int BOSS3_POOL_SIZE = 2;
	/**
	 * Shared capacity of 8 for all seven power-up pools. Through POWER_UP_COINS_BOX_POOL_SIZE it
	 * also sizes the boxBoom effect.
	 */
	private static final int POWER_UP_POOL_SIZE = 8;
	private static final int POWER_UP_LIVE_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_COIN_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_SHOT_GUN_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_PLASMA_GUN_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_BOMB_LAUNCHER_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_DYNAMIT_LAUNCHER_POOL_SIZE = POWER_UP_POOL_SIZE;
	private static final int POWER_UP_COINS_BOX_POOL_SIZE = POWER_UP_POOL_SIZE;

	public static final int WEAPON_SCRATCH_POOL_SIZE = 16;
	private static final int MOVING_AI_POOL_SIZE = ENEMIES_POOL_SIZE;
	/**
	 * Sizes passed to EffectManager.createEffect. The general effects from initEffects and the
	 * ground effects get 8. Each enemy guts effect gets 16. Boss grenade and TNT object pools get
	 * 16, and their explosion effects get 8.
	 */
	private static final int EFFECTS_POOL_SIZE = 8;
	private static final int GUTS_EFFECTS_POOL_SIZE = 16;
	private static final int BOSS_EFFECTS_POOL_SIZE = BOSS1_POOL_SIZE;
	private static final int BOSS_WEAPONS_POOL_SIZE = 16;
	private static final int BOSS_WEAPONS_EFFECTS_POOL_SIZE = 8;

	/**
	 * Collaborators copied from the Game in the constructor. Every pool, creator, texture and view
	 * built later is wired to these same instances.
	 */
	private Game game = null;
	private Activity activity = null;
	private GameGOD gameGOD = null;
	private GraphSurfaceView graphSurfaceView = null;
	private ObjectPoolFactory objectPoolFactory = null;
	private Camera camera = null;
	private SoundManager soundManager = null;
	private EffectManager effectManager = null;

	/**
	 * One pool per spawnable class, null until init creates it. The two boss weapon pools are
	 * created by init with any boss class. getObject calls get on these fields directly, so it
	 * depends on that earlier init.
	 */
	private ObjectPool menuZombiePool = null;
	private ObjectPool zombiePool = null;
	private ObjectPool zombieThinPool = null;
	private ObjectPool blondePool = null;
	private ObjectPool birdPool = null;
	private ObjectPool skeletonPool = null;
	private ObjectPool batPool = null;
	private ObjectPool policeManPool = null;
	private ObjectPool boss1Pool = null;
	private ObjectPool boss2Pool = null;
	private ObjectPool boss3Pool = null;
	private ObjectPool bossGrenadePool = null;
	private ObjectPool bossTNTPool = null;
	private ObjectPool powerUpLivePool = null;
	private ObjectPool powerUpCoinPool = null;
	private ObjectPool powerUpShotGunPool = null;
	private ObjectPool powerUpPlasmaGunPool = null;
	private ObjectPool powerUpBombLauncherPool = null;
	private ObjectPool powerUpDynamitLauncherPool = null;
	private ObjectPool powerUpCoinsBoxPool = null;
	private ObjectPool movingAIPool = null;

	/**
	 * Lazily loaded atlases. getTexture maps several TextureId values onto one field: Zombie,
	 * ZombieThin, Blonde and Bird share enemies1Texture, and all power-ups, weapons, effects,
	 * progress bars and boss weapons share commonTexture.
	 */
	private Texture guiTexture = null;
	private Texture fontTexture = null;
	private Texture background0Texture = null;
	private Texture background1Texture = null;
	private Texture background2Texture = null;
	private Texture background3Texture = null;
	private Texture menuZombieTexture = null;
	private Texture enemies1Texture = null;
	private Texture enemies2Texture = null;
	private Texture boss1Texture = null;
	private Texture boss2Texture = null;
	private Texture boss3Texture = null;
	private Texture commonTexture = null;
	/**
	 * Font that initFont registers under "bloody". It is also handed to the texts effect, and
	 * TopBarView is built with that same name.
	 */
	private SimpleFont simpleFont = null;
	private TopBarView topBarView = null;
	private Background background0 = null;
	private Background background1 = null;
	private Background background2 = null;
	private Background background3 = null;
	/**
	 * Facade over the five player weapons. It is built once in init(WeaponProxy.class) and
	 * returned unchanged by getObject.
	 */
	private WeaponProxy weaponProxy = null;
	/**
	 * Becomes true once initEffects has registered the shared effects, so later calls only fetch
	 * the textures again.
	 */
	private boolean effectsInit = false;
	/**
	 * One flag per world index 0 to 3, used by initGroundEffect. The switch there only touches
	 * indices 0 to 3, so any other number never reads or writes this array.
	 */
	private boolean[] groundEffectInit = {false, false, false, false};//0, 1, 2, 3 worlds

	/**
	 * Creators shared by every enemy, boss and box pool that needs progress bars or tips. The
	 * first getter call builds each one, and later calls reuse it.
	 */
	private ProgressBarObjectCreator progressBarObjectCreator = null;
	private TipObjectCreator tipObjectCreator = null;

	/**
	 * Android drawable resource ids, passed to the Texture constructor together with the activity.
	 */
	private static final int GUI_TEXTURE_ID = R.drawable.gl_gui;
	private static final int FONT_TEXTURE_ID = R.drawable.gl_bloody_font;
	private static final int BACKGROUND_0_TEXTURE_ID = R.drawable.gl_menu_main;
	private static final int BACKGROUND_1_TEXTURE_ID = R.drawable.gl_world1;
	private static final int BACKGROUND_2_TEXTURE_ID = R.drawable.gl_world2;
	private static final int BACKGROUND_3_TEXTURE_ID = R.drawable.gl_world3;
	private static final int MENU_ZOMBIE_TEXTURE_ID = R.drawable.gl_menu_zombie;
	private static final int ENEMIES_1_TEXTURE_ID = R.drawable.gl_enemies1;
	private static final int ENEMIES_2_TEXTURE_ID = R.drawable.gl_enemies2;
	private static final int BOSS_1_TEXTURE_ID = R.drawable.gl_boss1;
	private static final int BOSS_2_TEXTURE_ID = R.drawable.gl_boss2;
	private static final int BOSS_3_TEXTURE_ID = R.drawable.gl_boss3;
	private static final int COMMON_TEXTURE_ID = R.drawable.gl_common;//power ups, weapons, effects,
                                         //progress bar and boss weapons

/**
 * @param game The game that created this class
 */
	public ObjectCache(Game game) {
		// Only captures references. No texture, pool or effect is built here, so all loading waits
		// for the first call to init, getBackground, getMovingAIPool or initEffects.
		this.game = game;
		activity = game.getActivity();
		gameGOD = game.getGameGOD();
		graphSurfaceView = game.getGraphSurfaceView();
		objectPoolFactory = game.getObjectPoolFactory();
		camera = game.getCamera();
		soundManager = game.getSoundManager();
		effectManager = game.getEffectManager();
	}

/**
 * Returns array of textures used in class' constructor. Within these textures should load
 * all objects from factory.
 * @param objectClass what object we going to take from factory
 * @return array of textures
 */
	public Texture[] init(Class<?> objectClass) {
		// rv stays null when objectClass matches no branch, so with debug asserts off the caller
		// gets null instead of an array.
		Texture[] rv = null;

		// initFont runs before TopBarView is built so the "bloody" font it names is already
		// registered with the FontManager. The returned pair is {font atlas, GUI atlas}.
		if (objectClass == TopBarView.class) {
			Texture fTexture = initFont();
			Texture texture = getTexture(TextureId.GUI);
			if (topBarView == null) {
				topBarView = new TopBarView(game, texture, "bloody");
			}
			rv = new Texture[] {fTexture, texture};
		} else if (objectClass == MenuZombie.class) {
			// Menu zombies get a pool but no guts effect, unlike the in-game enemies below. The
			// result is just {menu zombie atlas}.
			Texture texture = getTexture(TextureId.MENU_ZOMBIE);
			if (menuZombiePool == null) {
				menuZombiePool =
					objectPoolFactory.createObjectPool(MenuZombie.class, MENU_ZOMBIE_POOL_SIZE,
						new MenuZombieObjectCreator(gameGOD, texture, objectPoolFactory,
							effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == Zombie.class) {
			// Zombie loads its own atlas plus the common atlas for its progress bar. The guts
			// effect is registered inside the null check, so a second init(Zombie.class) neither
			// rebuilds the pool nor registers "zombie" twice. The result is {enemies1, common}.
			Texture texture = getTexture(TextureId.ZOMBIE);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);

			if (zombiePool == null) {
				zombiePool =
					objectPoolFactory.createObjectPool(Zombie.class, ZOMBIE_POOL_SIZE,
						new ZombieObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
								soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("zombie", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new ZombieEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2};
		} else if (objectClass == ZombieThin.class) {
			// ZombieThin also needs the tip creator. Its TIP id resolves to the GUI atlas, so the
			// result is {enemies1, common, gui}.
			Texture texture = getTexture(TextureId.ZOMBIE_THIN);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			Texture texture3 = getTexture(TextureId.TIP);
			if (zombieThinPool == null) {
				zombieThinPool =
					objectPoolFactory.createObjectPool(
						ZombieThin.class, ZOMBIE_THIN_POOL_SIZE,
						new ZombieThinObjectCreator(gameGOD, texture, objectPoolFactory,
							effectManager, soundManager, getProgressBarObjectCreator(texture2),
							getTipObjectCreator(texture3)));
				// The string given to createEffect is the key each enemy's guts effect is
				// registered under. Each of these takes 16 slots.
				effectManager.createEffect("zombieThin", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new ZombieThinEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2, texture3};
		} else if (objectClass == Blonde.class) {
			// Blonde uses neither a progress bar nor a tip, so only the enemies1 atlas is
			// returned.
			Texture texture = getTexture(TextureId.BLONDE);
			if (blondePool == null) {
				blondePool =
					objectPoolFactory.createObjectPool(
						Blonde.class, BLONDE_POOL_SIZE, new BlondeObjectCreator(
							gameGOD, texture, objectPoolFactory, effectManager, soundManager));
				effectManager.createEffect("blonde", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new BlondeEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == Bird.class) {
			// Same shape as ZombieThin: the Bird pool gets both progress bar and tip creators, and
			// three atlases are returned.
			Texture texture = getTexture(TextureId.BIRD);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			Texture texture3 = getTexture(TextureId.TIP);
			if (birdPool == null) {
				birdPool =
					objectPoolFactory.createObjectPool(
						Bird.class, BIRD_POOL_SIZE,
						new BirdObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
							soundManager, getProgressBarObjectCreator(texture2),
							getTipObjectCreator(texture3)));
				effectManager.createEffect("bird", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new BirdEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2, texture3};
		} else if (objectClass == Skeleton.class) {
			// Skeleton, Bat and PoliceMan all resolve to the second enemy atlas, so their returned
			// arrays hold the same two Texture objects.
			Texture texture = getTexture(TextureId.SKELETON);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			if (skeletonPool == null) {
				skeletonPool =
					objectPoolFactory.createObjectPool(
						Skeleton.class, SKELETON_POOL_SIZE,
							new SkeletonObjectCreator(gameGOD, texture, objectPoolFactory,
							effectManager, soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("skeleton", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new SkeletonEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2};
		} else if (objectClass == Bat.class) {
			Texture texture = getTexture(TextureId.BAT);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			if (batPool == null) {
				batPool =
					objectPoolFactory.createObjectPool(
						Bat.class, BAT_POOL_SIZE,
						new BatObjectCreator(gameGOD, texture, objectPoolFactory,
						effectManager, soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("bat", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new BatEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2};
		} else if (objectClass == PoliceMan.class) {
			Texture texture = getTexture(TextureId.POLICE_MAN);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			if (policeManPool == null) {
				policeManPool =
					objectPoolFactory.createObjectPool(PoliceMan.class, POLICE_MAN_POOL_SIZE,
						new PoliceManObjectCreator(gameGOD, texture, objectPoolFactory,
							effectManager, soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("policeMan", BoomEffect.class,
						GUTS_EFFECTS_POOL_SIZE, new PoliceManEffectObjectCreator(gameGOD, texture));
			}
			rv =  new Texture[] {texture, texture2};
		} else if (objectClass == Boss1.class) {
			// Boss weapon pools are set up before the boss's own pool and outside its null check.
			// Whichever boss is initialized first therefore creates the BossGrenade and BossTNT
			// pools that getObject serves, and later bosses find them already there. Because
			// PROGRESS_BAR and BOSS_WEAPONS both resolve to commonTexture, the result is {boss1,
			// common, common}.
			Texture texture = getTexture(TextureId.BOSS1);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			Texture texture3 = getTexture(TextureId.BOSS_WEAPONS);
			initBossWeaponsPools(texture3, getProgressBarObjectCreator(texture2));
			if (boss1Pool == null) {
				boss1Pool =
					objectPoolFactory.createObjectPool(
						Boss1.class, BOSS1_POOL_SIZE,
						new Boss1ObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
								soundManager, getProgressBarObjectCreator(texture2)));
				// Each boss registers two guts effects, one named with a b suffix and one without,
				// both sized 2.
				effectManager.createEffect("boss1", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss1EffectObjectCreator(gameGOD, texture));
				effectManager.createEffect("boss1b", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss1bEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2, texture3};
		} else if (objectClass == Boss2.class) {
			// Boss2 and Boss3 repeat the Boss1 sequence with their own atlas and effect names.
			Texture texture = getTexture(TextureId.BOSS2);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			Texture texture3 = getTexture(TextureId.BOSS_WEAPONS);
			initBossWeaponsPools(texture3, getProgressBarObjectCreator(texture2));
			if (boss2Pool == null) {
				boss2Pool =
					objectPoolFactory.createObjectPool(
						Boss2.class, BOSS2_POOL_SIZE,
						new Boss2ObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
								soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("boss2", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss2EffectObjectCreator(gameGOD, texture));
				effectManager.createEffect("boss2b", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss2bEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2, texture3};
		} else if (objectClass == Boss3.class) {
			Texture texture = getTexture(TextureId.BOSS3);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			Texture texture3 = getTexture(TextureId.BOSS_WEAPONS);
			initBossWeaponsPools(texture3, getProgressBarObjectCreator(texture2));
			if (boss3Pool == null) {
				boss3Pool =
					objectPoolFactory.createObjectPool(
						Boss3.class, BOSS3_POOL_SIZE,
						new Boss3ObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
								soundManager, getProgressBarObjectCreator(texture2)));
				effectManager.createEffect("boss3", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss3EffectObjectCreator(gameGOD, texture));
				effectManager.createEffect("boss3b", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE, new Boss3bEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2, texture3};
		} else if (objectClass == PowerUpLive.class) {
			// Power-ups draw from the common atlas, and most need only that one texture.
			Texture texture = getTexture(TextureId.POWER_UP);
			if (powerUpLivePool == null) {
				powerUpLivePool =
					objectPoolFactory.createObjectPool(
						PowerUpLive.class, POWER_UP_LIVE_POOL_SIZE,
						new PowerUpLiveObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if ((objectClass == PowerUpCoin.class) ||
				(objectClass == PowerUpCoinsBox.class)) {
			// PowerUpCoin and PowerUpCoinsBox share this branch, which creates both pools, so init
			// with either class makes getObject work for both. Only the box gets a progress bar
			// creator and the boxBoom effect, so the result is {common, common}.
			Texture texture = getTexture(TextureId.POWER_UP);
			Texture texture2 = getTexture(TextureId.PROGRESS_BAR);
			if (powerUpCoinPool == null) {
				powerUpCoinPool =
					objectPoolFactory.createObjectPool(
						PowerUpCoin.class, POWER_UP_COIN_POOL_SIZE,
						new PowerUpCoinObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
			}
			if (powerUpCoinsBoxPool == null) {
				powerUpCoinsBoxPool =
					objectPoolFactory.createObjectPool(
						PowerUpCoinsBox.class, POWER_UP_COINS_BOX_POOL_SIZE,
						new PowerUpCoinsBoxObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager, getProgressBarObjectCreator(texture2)));
				// boxBoom is sized by the coins box pool constant, not by the general effects
				// size.
				effectManager.createEffect("boxBoom", BoomEffect.class,
						POWER_UP_COINS_BOX_POOL_SIZE,
						new PowerUpCoinsBoxBoomEffectObjectCreator(gameGOD, texture));
			}
			rv = new Texture[] {texture, texture2};
		} else if (objectClass == PowerUpShotGun.class) {
			Texture texture = getTexture(TextureId.POWER_UP);
			if (powerUpShotGunPool == null) {
				powerUpShotGunPool =
					objectPoolFactory.createObjectPool(
						PowerUpShotGun.class, POWER_UP_SHOT_GUN_POOL_SIZE,
						new PowerUpShotGunObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == PowerUpPlasmaGun.class) {
			Texture texture = getTexture(TextureId.POWER_UP);
			if (powerUpPlasmaGunPool == null) {
				powerUpPlasmaGunPool =
					objectPoolFactory.createObjectPool(
						PowerUpPlasmaGun.class, POWER_UP_PLASMA_GUN_POOL_SIZE,
						new PowerUpPlasmaGunObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == PowerUpBombLauncher.class) {
			Texture texture = getTexture(TextureId.POWER_UP);
			if (powerUpBombLauncherPool == null) {
				powerUpBombLauncherPool =
					objectPoolFactory.createObjectPool(PowerUpBombLauncher.class,
							POWER_UP_BOMB_LAUNCHER_POOL_SIZE,
							new PowerUpBombLauncherObjectCreator(gameGOD, texture, objectPoolFactory,
									effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == PowerUpDynamitLauncher.class) {
			Texture texture = getTexture(TextureId.POWER_UP);
			if (powerUpDynamitLauncherPool == null) {
				powerUpDynamitLauncherPool =
					objectPoolFactory.createObjectPool(PowerUpDynamitLauncher.class,
							POWER_UP_DYNAMIT_LAUNCHER_POOL_SIZE,
							new PowerUpDynamitLauncherObjectCreator(
								gameGOD, texture, objectPoolFactory, effectManager, soundManager));
			}
			rv = new Texture[] {texture};
		} else if (objectClass == WeaponProxy.class) {
			// Each weapon gets its own projectile creator on the common atlas. The bomb and
			// dynamite launchers each receive a separate PointerObjectCreator instance rather than
			// sharing one, and only Gun is also given the EffectManager.
			Texture texture = getTexture(TextureId.WEAPONS);
			if (weaponProxy == null) {
				Gun gun = new Gun(gameGOD, camera, soundManager, effectManager, objectPoolFactory,
						new BulletObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
				ShotGun shotGun = new ShotGun(gameGOD, camera, soundManager, objectPoolFactory,
						new BulletShotGunObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
				PlasmaGun plasmaGun = new PlasmaGun(gameGOD, camera, soundManager, objectPoolFactory,
						new BulletPlasmaGunObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
				BombLauncher bombLauncher =
					new BombLauncher(gameGOD, camera, soundManager, objectPoolFactory,
						new PointerObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager),
						new BombObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));
				DynamitLauncher dynamitLauncher =
					new DynamitLauncher(gameGOD, camera, soundManager, objectPoolFactory,
						new PointerObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager),
						new DynamitObjectCreator(gameGOD, texture, objectPoolFactory,
								effectManager, soundManager));

				// The proxy takes the surface view and the five weapons in a fixed order. It is
				// cached, so later init calls keep the same weapon instances.
				weaponProxy = new WeaponProxy(gameGOD, graphSurfaceView, camera,
						gun, shotGun, plasmaGun, bombLauncher, dynamitLauncher);
			}
			rv = new Texture[] {texture};
		} else if (debug.isDbgAssert()) {
			debug.doAssert("not supported class=" + objectClass);
		}

		return rv;
	}

/**
 * Get Object from specific pool (specific factory)
 * @param objectClass class of needed object
 * @return object
 */
	public Object getObject(Class<?> objectClass) {
		// Pool-backed classes are served by ObjectPool.get, so each call takes a pooled instance.
		// TopBarView and WeaponProxy return the one cached object every time. Callers must run
		// init for the class first, since before that its field is null. For BossGrenade and
		// BossTNT, init with any boss class is enough.
		Object rv = null;
		if (objectClass == TopBarView.class) {
			rv = topBarView;
		} else if (objectClass == MenuZombie.class) {
			rv = menuZombiePool.get();
		} else if (objectClass == Zombie.class) {
			rv = zombiePool.get();
		} else if (objectClass == ZombieThin.class) {
			rv = zombieThinPool.get();
		} else if (objectClass == Blonde.class) {
			rv = blondePool.get();
		} else if (objectClass == Bird.class) {
			rv = birdPool.get();
		} else if (objectClass == Skeleton.class) {
			rv = skeletonPool.get();
		} else if (objectClass == Bat.class) {
			rv = batPool.get();
		} else if (objectClass == PoliceMan.class) {
			rv = policeManPool.get();
		} else if (objectClass == Boss1.class) {
			rv = boss1Pool.get();
		} else if (objectClass == Boss2.class) {
			rv = boss2Pool.get();
		} else if (objectClass == Boss3.class) {
			rv = boss3Pool.get();
		} else if (objectClass == PowerUpLive.class) {
			rv = powerUpLivePool.get();
		} else if (objectClass == PowerUpCoin.class) {
			rv = powerUpCoinPool.get();
		} else if (objectClass == PowerUpShotGun.class) {
			rv = powerUpShotGunPool.get();
		} else if (objectClass == PowerUpPlasmaGun.class) {
			rv = powerUpPlasmaGunPool.get();
		} else if (objectClass == PowerUpBombLauncher.class) {
			rv = powerUpBombLauncherPool.get();
		} else if (objectClass == PowerUpDynamitLauncher.class) {
			rv = powerUpDynamitLauncherPool.get();
		} else if (objectClass == PowerUpCoinsBox.class) {
			rv = powerUpCoinsBoxPool.get();
		} else if (objectClass == WeaponProxy.class) {
			rv = weaponProxy;
		} else if (objectClass == BossGrenade.class) {
			rv = bossGrenadePool.get();
		} else if (objectClass == BossTNT.class) {
			rv = bossTNTPool.get();
		} else if (debug.isDbgAssert()) {
			debug.doAssert("not supported class=" + objectClass);
		}

		return rv;
	}

/**
 * Get specific background
 * @param number number of background (0, 1, 2, 3 worlds)
 * @return Background view
 */
	public Background getBackground(int number) {
		// Each world number 0 to 3 has its own Background, built once from its own atlas. For
		// example, getBackground(2) called twice loads BACKGROUND_2_TEXTURE_ID once and returns
		// the same view both times. Any other number returns null after the optional assert.
		Background rv = null;

		switch (number) {
			case 0:
				if (background0 == null) {
					Texture texture = getTexture(TextureId.BACKGROUND_0);
					background0 = new Background(game, texture);
				}
				rv = background0;
				break;
			case 1:
				if (background1 == null) {
					Texture texture = getTexture(TextureId.BACKGROUND_1);
					background1 = new Background(game, texture);
				}
				rv = background1;
				break;
			case 2:
				if (background2 == null) {
					Texture texture = getTexture(TextureId.BACKGROUND_2);
					background2 = new Background(game, texture);
				}
				rv = background2;
				break;
			case 3:
				if (background3 == null) {
					Texture texture = getTexture(TextureId.BACKGROUND_3);
					background3 = new Background(game, texture);
				}
				rv = background3;
				break;
			default:
				if (debug.isDbgAssert()) {
					debug.doAssert("getBackground: wrong number = " + number);
				}
				break;
		}

		return rv;
	}

/**
 * Get MovingAI pool
 * @return ObjectPool
 */
	public ObjectPool getMovingAIPool() {
		// Unlike the other pools, this one is created without an object creator, using the
		// two-argument createObjectPool with MovingAIimpl.class. Its size follows
		// ENEMIES_POOL_SIZE.
		if (movingAIPool == null) {
			movingAIPool =
				objectPoolFactory.createObjectPool(MovingAIimpl.class, MOVING_AI_POOL_SIZE);
		}
		return movingAIPool;
	}

/**
 * Initialize all effects used in the game
 * @return array of textures [effects texture, font texture]
 */
	public Texture[] initEffects() {
		// Both textures are fetched on every call, even after the effects exist, so the caller
		// always gets the {common atlas, font atlas} pair. initFont must run before the texts
		// effect below, because that creator receives simpleFont, which initFont creates.
		Texture texture = getTexture(TextureId.EFFECTS);
		Texture fTexture = initFont();
		if (!effectsInit) {
			effectsInit = true;
			// blood and deathBlood use the same creator and the same first two BoomEffectData
			// values. They differ in the four integer arguments and in the trailing creator
			// argument, 15 versus 20. The white variants repeat this pairing with
			// BloodWhiteEffectObjectCreator.
			effectManager.createEffect("blood", BoomEffect.class,
				EFFECTS_POOL_SIZE, new BloodEffectObjectCreator(gameGOD, texture,
						new BoomEffectData(0.0004f, 0.0026f, 45, 135, 10, 15), 15));
			effectManager.createEffect("deathBlood", BoomEffect.class,
				EFFECTS_POOL_SIZE, new BloodEffectObjectCreator(gameGOD, texture,
						new BoomEffectData(0.0004f, 0.0026f, 0, 0, 360, 360), 20));
			effectManager.createEffect("bloodWhite", BoomEffect.class,
				EFFECTS_POOL_SIZE, new BloodWhiteEffectObjectCreator(gameGOD, texture,
						new BoomEffectData(0.0004f, 0.0026f, 45, 135, 10, 15), 15));
			effectManager.createEffect("deathBloodWhite", BoomEffect.class,
				EFFECTS_POOL_SIZE, new BloodWhiteEffectObjectCreator(gameGOD, texture,
						new BoomEffectData(0.0004f, 0.0026f, 0, 0, 360, 360), 20));
			effectManager.createEffect("splinter", BoomEffect.class,
					EFFECTS_POOL_SIZE, new SplinterEffectObjectCreator(gameGOD, texture));
			effectManager.createEffect("gleam", BoomEffect.class,
					EFFECTS_POOL_SIZE, new GleamEffectObjectCreator(gameGOD, texture));
			effectManager.createEffect("guts", BoomEffect.class,
					EFFECTS_POOL_SIZE, new GutsEffectObjectCreator(gameGOD, texture));
			effectManager.createEffect("powerUpBoom", BoomEffect.class, EFFECTS_POOL_SIZE,
					new PowerUpBoomEffectObjectCreator(gameGOD, texture));
			// This creator takes the Game and the font rather than gameGOD and a texture.
			effectManager.createEffect("texts", BoomEffect.class, EFFECTS_POOL_SIZE,
					new TextToolEffectObjectCreator(game, simpleFont));
			effectManager.createEffect("explosion", BoomEffect.class,
					EFFECTS_POOL_SIZE, new ExplosiveEffectObjectCreator(gameGOD, texture));
		}

		return new Texture[]{texture, fTexture};
	}

/**
 * Initialize specific world dependent effect used in the game
 * @param number number of world (0, 1, 2, 3)
 * @return effects texture
 */
	public Texture initGroundEffect(int number) {
		// Returns the common atlas for any number, invalid ones included. Each of worlds 1 to 3
		// registers four effects, once: a main and a b ground effect sized 8, and a left and a
		// right boss effect sized 2.
		Texture texture = getTexture(TextureId.EFFECTS);
		switch (number) {
			case 0:
				// World 0 sets its flag but has no ground effects to register.
				if (!groundEffectInit[number]) {
					groundEffectInit[number] = true;
				}
				break;
			case 1:
				if (!groundEffectInit[number]) {
					groundEffectInit[number] = true;
					effectManager.createEffect("ground1", BoomEffect.class,
						EFFECTS_POOL_SIZE, new GroundWorld1EffectObjectCreator(gameGOD, texture));
					effectManager.createEffect("ground1b", BoomEffect.class,
						EFFECTS_POOL_SIZE,
							new GroundWorld1bEffectObjectCreator(gameGOD, texture));
					// The boolean passed to the boss ground creator selects the variant registered
					// under the Left name (true) or the Right name (false).
					effectManager.createEffect("ground1BossLeft", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld1BossEffectObjectCreator(gameGOD, texture, true));
					effectManager.createEffect("ground1BossRight", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld1BossEffectObjectCreator(gameGOD, texture, false));
				}
				break;
			case 2:
				if (!groundEffectInit[number]) {
					groundEffectInit[number] = true;
					effectManager.createEffect("ground2", BoomEffect.class,
						EFFECTS_POOL_SIZE, new GroundWorld2EffectObjectCreator(gameGOD, texture));
					effectManager.createEffect("ground2b", BoomEffect.class,
						EFFECTS_POOL_SIZE,
							new GroundWorld2bEffectObjectCreator(gameGOD, texture));
					effectManager.createEffect("ground2BossLeft", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld2BossEffectObjectCreator(gameGOD, texture, true));
					effectManager.createEffect("ground2BossRight", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld2BossEffectObjectCreator(gameGOD, texture, false));
				}
				break;
			case 3:
				if (!groundEffectInit[number]) {
					groundEffectInit[number] = true;
					effectManager.createEffect("ground3", BoomEffect.class,
						EFFECTS_POOL_SIZE, new GroundWorld3EffectObjectCreator(gameGOD, texture));
					effectManager.createEffect("ground3b", BoomEffect.class,
						EFFECTS_POOL_SIZE,
							new GroundWorld3bEffectObjectCreator(gameGOD, texture));
					effectManager.createEffect("ground3BossLeft", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld3BossEffectObjectCreator(gameGOD, texture, true));
					effectManager.createEffect("ground3BossRight", BoomEffect.class,
						BOSS_EFFECTS_POOL_SIZE,
							new GroundWorld3BossEffectObjectCreator(gameGOD, texture, false));
				}
				break;
			default:
				if (debug.isDbgAssert()) {
					debug.doAssert("initGroundEffect: wrong number = " + number);
				}
				break;
		}
		return texture;
	}

/**
 * Initialize weapons pools used by boss enemies, and their effects
 * @param texture boss weapons texture
 * @param pbOCreator progress bar object creator
 */
	private void initBossWeaponsPools(Texture texture, ProgressBarObjectCreator pbOCreator) {
		// Called from every boss branch of init. The separate null checks ensure each pool and its
		// effect are created once, however many bosses are initialized. Only the TNT pool receives
		// the progress bar creator.
		if (bossGrenadePool == null) {
			bossGrenadePool =
				objectPoolFactory.createObjectPool(
					BossGrenade.class, BOSS_WEAPONS_POOL_SIZE,
					new BossGrenadeObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
							soundManager));
			effectManager.createEffect("bossGrenade", BoomEffect.class,
					BOSS_WEAPONS_EFFECTS_POOL_SIZE,
					new BossGrenadeEffectObjectCreator(gameGOD, texture));
		}
		if (bossTNTPool == null) {
			bossTNTPool =
				objectPoolFactory.createObjectPool(
					BossTNT.class, BOSS_WEAPONS_POOL_SIZE,
					new BossTNTObjectCreator(gameGOD, texture, objectPoolFactory, effectManager,
							soundManager, pbOCreator));
			effectManager.createEffect("bossTNT", BoomEffect.class,
					BOSS_WEAPONS_EFFECTS_POOL_SIZE,
					new BossTNTEffectObjectCreator(gameGOD, texture));
		}
	}

/**
 * Delivers specific texture
 * @param id texture id
 * @return Texture object
 */
	private Texture getTexture(TextureId id) {
		// Each id group maps to one lazily created Texture. An atlas is therefore loaded at most
		// once per ObjectCache, and every caller asking for an id in the same group gets the
		// identical object. Every current TextureId value has a case, so the default branch is
		// reached only if a value is added without one.
		Texture rv = null;
		switch (id) {
			case GUI:
			// TIP shares the GUI atlas.
			case TIP:
				if (guiTexture == null) {
					guiTexture = new Texture(activity, GUI_TEXTURE_ID);
				}
				rv = guiTexture;
				break;
			case FONT:
				if (fontTexture == null) {
					fontTexture = new Texture(activity, FONT_TEXTURE_ID);
				}
				rv = fontTexture;
				break;
			case BACKGROUND_0:
				if (background0Texture == null) {
					background0Texture = new Texture(activity, BACKGROUND_0_TEXTURE_ID);
				}
				rv = background0Texture;
				break;
			case BACKGROUND_1:
				if (background1Texture == null) {
					background1Texture = new Texture(activity, BACKGROUND_1_TEXTURE_ID);
				}
				rv = background1Texture;
				break;
			case BACKGROUND_2:
				if (background2Texture == null) {
					background2Texture = new Texture(activity, BACKGROUND_2_TEXTURE_ID);
				}
				rv = background2Texture;
				break;
			case BACKGROUND_3:
				if (background3Texture == null) {
					background3Texture = new Texture(activity, BACKGROUND_3_TEXTURE_ID);
				}
				rv = background3Texture;
				break;
			case MENU_ZOMBIE:
				if (menuZombieTexture == null) {
					menuZombieTexture = new Texture(activity, MENU_ZOMBIE_TEXTURE_ID);
				}
				rv = menuZombieTexture;
				break;
			case ZOMBIE:
			case ZOMBIE_THIN:
			case BLONDE:
			case BIRD:
				if (enemies1Texture == null) {
					enemies1Texture = new Texture(activity, ENEMIES_1_TEXTURE_ID);
				}
				rv = enemies1Texture;
				break;
			case SKELETON:
			case BAT:
			case POLICE_MAN:
				if (enemies2Texture == null) {
					enemies2Texture = new Texture(activity, ENEMIES_2_TEXTURE_ID);
				}
				rv = enemies2Texture;
				break;
			case BOSS1:
				if (boss1Texture == null) {
					boss1Texture = new Texture(activity, BOSS_1_TEXTURE_ID);
				}
				rv = boss1Texture;
				break;
			case BOSS2:
				if (boss2Texture == null) {
					boss2Texture = new Texture(activity, BOSS_2_TEXTURE_ID);
				}
				rv = boss2Texture;
				break;
			case BOSS3:
				if (boss3Texture == null) {
					boss3Texture = new Texture(activity, BOSS_3_TEXTURE_ID);
				}
				rv = boss3Texture;
				break;
			case POWER_UP:
			// Five ids share commonTexture, which is why several init branches return the same
			// Texture more than once.
			case WEAPONS:
			case EFFECTS:
			case PROGRESS_BAR:
			case BOSS_WEAPONS:
				if (commonTexture == null) {
					commonTexture = new Texture(activity, COMMON_TEXTURE_ID);
				}
				rv = commonTexture;
				break;
			default:
				if (debug.isDbgAssert()) {
					debug.doAssert("getTexture: wrong id = " + id);
				}
				break;
		}
		return rv;
	}

/**
 * Initialize used font
 * @return Texture object were this font is
 */
	private Texture initFont() {
		// The font atlas is fetched and returned on every call. The SimpleFont is built and
		// registered with the FontManager under "bloody" only once, with a character string of the
		// ten digits and a minus sign.
		Texture fTexture = getTexture(TextureId.FONT);
		if (simpleFont == null) {
			simpleFont = new SimpleFont(game, fTexture, 4, 4, "1234567890-",
				16, 0.7f);
			game.getFontManager().registerFont(simpleFont, "bloody");
		}
		return fTexture;
	}

/**
 * Get progress bar object creator
 * @param texture texture of the progress bar
 * @return ProgressBarObjectCreator object
 */
	private ProgressBarObjectCreator getProgressBarObjectCreator(Texture texture) {
		// The texture argument matters only on the first call; later calls return the existing
		// creator whatever texture is passed. Every caller here passes the common atlas, so the
		// result is the same either way.
		if (progressBarObjectCreator == null) {
			progressBarObjectCreator = new ProgressBarObjectCreator(gameGOD, texture,
				objectPoolFactory, effectManager, soundManager);
		}
		return progressBarObjectCreator;
	}

/**
 * Get tip object creator
 * @param texture texture of the tip
 * @return TipObjectCreator object
 */
	private TipObjectCreator getTipObjectCreator(Texture texture) {
		// Follows the same first-call-wins rule as the progress bar creator. Every caller passes
		// the GUI atlas through the TIP id.
		if (tipObjectCreator == null) {
			tipObjectCreator = new TipObjectCreator(gameGOD, texture, objectPoolFactory,
				effectManager, soundManager);
		}
		return tipObjectCreator;
	}

/**
 * here we will store all texture id
 */
	private enum TextureId {
		/**
		 * Logical texture names used by getTexture, several of which map to one atlas. A new value
		 * needs a case there, or getTexture asserts and returns null.
		 */
		GUI,
		FONT,
		BACKGROUND_0, BACKGROUND_1, BACKGROUND_2, BACKGROUND_3,
		MENU_ZOMBIE,
		ZOMBIE, ZOMBIE_THIN, BLONDE, BIRD,
		SKELETON, BAT, POLICE_MAN,
		BOSS1, BOSS2, BOSS3,
		POWER_UP, WEAPONS, EFFECTS, PROGRESS_BAR, TIP, BOSS_WEAPONS
	}

}
