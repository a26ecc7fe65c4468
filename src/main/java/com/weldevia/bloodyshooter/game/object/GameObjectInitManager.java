/*
 * Turns a request for a game object, given by its exact Class, into a ready object. It takes an
 * instance from the ObjectCache and passes it, usually with a Datas constant, to the matching
 * initializer for walking, flying or boss enemies, power-ups or boss launchables. The constructor
 * builds these initializers once and gives them the same plane composition, camera and referee.
 * Both public overloads lead to one private dispatcher: the level overload supplies null event
 * data, and the event-data overload supplies level -1. A class with no branch is reported only
 * through a debug assertion when assertions are on; otherwise nothing happens.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
import com.weldevia.bloodyshooter.game.object.enemy.Boss1;
import com.weldevia.bloodyshooter.game.object.enemy.Boss2;
import com.weldevia.bloodyshooter.game.object.enemy.Boss3;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyInitBoss;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyInitFly;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyInitWalk;
import com.weldevia.bloodyshooter.game.object.enemy.MenuZombie;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpBombLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoinsBox;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpDynamitLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpInit;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpLive;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpShotGun;
import com.weldevia.bloodyshooter.game.object.weapon.BossGrenade;
import com.weldevia.bloodyshooter.game.object.weapon.BossLaunchableInit;
import com.weldevia.bloodyshooter.game.object.weapon.BossTNT;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.debug.Debug;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.media.SoundManager;

public final class GameObjectInitManager
{
	/**
	 * Used only to report a class with no dispatch branch.
	 */
	private final static Debug debug = Debug.getInstance("GameObjectInitManager");
	/**
	 * Kept because every dispatch takes its instance from this cache, and the boss launchable
	 * branches receive the cache itself.
	 */
	private ObjectCache objectCache = null;
	/**
	 * Serves MenuZombie, Zombie, ZombieThin, Blonde, Skeleton and PoliceMan; the flying
	 * initializer serves Bird and Bat, and the boss one Boss1 to Boss3.
	 */
	private EnemyInitWalk enemyInitWalk = null;
	private EnemyInitFly enemyInitFly = null;
	private EnemyInitBoss enemyInitBoss = null;
	/**
	 * Unlike the other initializers, this one is handed the cache and the class rather than an
	 * instance fetched here.
	 */
	private BossLaunchableInit bossLaunchableInit = null;
	private PowerUpInit powerUpInit = null;

	public GameObjectInitManager(
			ObjectCache	 objectCache,
			GamePlaneComposition gamePlaneComposition,
			Camera camera,
			EffectManager effectManager,
			int backgroundNumber,
			SoundManager soundManager,
			Referee referee,
			WeaponProxy weaponProxy)
	{
		super();
		this.objectCache = objectCache;
		// The three enemy initializers share the cache's moving AI pool; only the walking and boss
		// ones also get the effect manager, background number and sound manager.
		this.enemyInitWalk = new EnemyInitWalk(objectCache.getMovingAIPool(), gamePlaneComposition, camera, referee, effectManager, backgroundNumber, soundManager);
		this.enemyInitFly = new EnemyInitFly(objectCache.getMovingAIPool(), gamePlaneComposition, camera, referee);
		this.enemyInitBoss = new EnemyInitBoss(objectCache.getMovingAIPool(), gamePlaneComposition, camera, referee, effectManager, backgroundNumber, soundManager);
		// Gets no moving AI pool and no effect or sound manager, only the plane composition,
		// camera and referee.
		this.bossLaunchableInit = new BossLaunchableInit(gamePlaneComposition, camera, referee);
		final int liveIncreaseNumber = 1;
		// The coin increment aliases the live increment, so both are 1, and changing the first
		// value changes both.
		final int coinIncreaseNumber = liveIncreaseNumber;
		this.powerUpInit = new PowerUpInit(gamePlaneComposition, camera, referee, weaponProxy, liveIncreaseNumber, coinIncreaseNumber);
	}

	/**
	 * Level-based entry, e.g. gameObjectInit(gen, Zombie.class, 3) reaches the dispatcher with
	 * null event data and level 3. Through this path the live and coin power-ups, BossGrenade and
	 * BossTNT all receive null event data.
	 */
	public void gameObjectInit(GameObjectGenerator gameObjectGenerator, Class<?> gameObjectClass, int gameObjectLevel)
	{
		gameObjectInit(gameObjectGenerator, gameObjectClass, null, gameObjectLevel);
	}

	/**
	 * Event-data entry: the level argument is fixed at -1, so enemies and the coins box created
	 * this way get level -1, whatever the data's own level field holds.
	 */
	public void gameObjectInit(GameObjectGenerator gameObjectGenerator, Class<?> gameObjectClass, GeneratorEventData generatorEventData)
	{
		gameObjectInit(gameObjectGenerator, gameObjectClass, generatorEventData, -1);
	}

	/**
	 * Classes are matched with ==, so a subclass of a listed class takes no branch. Each cast
	 * needs the cache to return an instance of the requested class, or a ClassCastException is
	 * thrown.
	 */
	private void gameObjectInit(GameObjectGenerator gameObjectGenerator, Class<?> gameObjectClass, GeneratorEventData generatorEventData, int gameObjectLevel)
	{
		if (gameObjectClass == MenuZombie.class)
		{
			MenuZombie menuZombie = (MenuZombie)objectCache.getObject(gameObjectClass);
			enemyInitWalk.enemyInit(gameObjectGenerator, menuZombie, Datas.MENU_ZOMBIE, gameObjectLevel);
		}
		else if (gameObjectClass == Zombie.class)
		{
			Zombie zombie = (Zombie)objectCache.getObject(gameObjectClass);
			enemyInitWalk.enemyInit(gameObjectGenerator, zombie, Datas.ZOMBIE, gameObjectLevel);
		}
		else if (gameObjectClass == ZombieThin.class)
		{
			ZombieThin zombieThin = (ZombieThin)objectCache.getObject(gameObjectClass);
			enemyInitWalk.enemyInit(gameObjectGenerator, zombieThin, Datas.ZOMBIE_THIN, gameObjectLevel);
		}
		else if (gameObjectClass == Blonde.class)
		{
			Blonde blonde = (Blonde)objectCache.getObject(gameObjectClass);
			// Blonde is the only enemy whose init call passes an extra true argument.
			enemyInitWalk.enemyInit(gameObjectGenerator, blonde, Datas.BLONDE, gameObjectLevel, true);
		}
		else if (gameObjectClass == Bird.class)
		{
			Bird bird = (Bird)objectCache.getObject(gameObjectClass);
			enemyInitFly.enemyInit(gameObjectGenerator, bird, Datas.BIRD, gameObjectLevel);
		}
		else if (gameObjectClass == Skeleton.class)
		{
			Skeleton skeleton = (Skeleton)objectCache.getObject(gameObjectClass);
			enemyInitWalk.enemyInit(gameObjectGenerator, skeleton, Datas.SKELETON, gameObjectLevel);
		}
		else if (gameObjectClass == Bat.class)
		{
			Bat bat = (Bat)objectCache.getObject(gameObjectClass);
			enemyInitFly.enemyInit(gameObjectGenerator, bat, Datas.BAT, gameObjectLevel);
		}
		else if (gameObjectClass == PoliceMan.class)
		{
			PoliceMan policeMan = (PoliceMan)objectCache.getObject(gameObjectClass);
			enemyInitWalk.enemyInit(gameObjectGenerator, policeMan, Datas.POLICE_MAN, gameObjectLevel);
		}
		else if (gameObjectClass == Boss1.class)
		{
			Boss1 boss1 = (Boss1)objectCache.getObject(gameObjectClass);
			enemyInitBoss.enemyInit(gameObjectGenerator, boss1, Datas.BOSS1, gameObjectLevel);
		}
		else if (gameObjectClass == Boss2.class)
		{
			Boss2 boss2 = (Boss2)objectCache.getObject(gameObjectClass);
			enemyInitBoss.enemyInit(gameObjectGenerator, boss2, Datas.BOSS2, gameObjectLevel);
		}
		else if (gameObjectClass == Boss3.class)
		{
			Boss3 boss3 = (Boss3)objectCache.getObject(gameObjectClass);
			enemyInitBoss.enemyInit(gameObjectGenerator, boss3, Datas.BOSS3, gameObjectLevel);
		}
		else if (gameObjectClass == PowerUpLive.class)
		{
			PowerUpLive powerUpLive = (PowerUpLive)objectCache.getObject(gameObjectClass);
			// Live and coin power-ups are set up from the event data, not from the level.
			powerUpInit.powerUpInit(gameObjectGenerator, powerUpLive, generatorEventData);
		}
		else if (gameObjectClass == PowerUpCoin.class)
		{
			PowerUpCoin powerUpCoin = (PowerUpCoin)objectCache.getObject(gameObjectClass);
			powerUpInit.powerUpInit(gameObjectGenerator, powerUpCoin, generatorEventData);
		}
		else if (gameObjectClass == PowerUpShotGun.class)
		{
			PowerUpShotGun powerUpShotGun = (PowerUpShotGun)objectCache.getObject(gameObjectClass);
			// Catapult-style power-ups receive neither event data nor level.
			powerUpInit.powerUpInitCatapult(gameObjectGenerator, powerUpShotGun);
		}
		else if (gameObjectClass == PowerUpPlasmaGun.class)
		{
			PowerUpPlasmaGun powerUpPlasmaGun = (PowerUpPlasmaGun)objectCache.getObject(gameObjectClass);
			powerUpInit.powerUpInitCatapult(gameObjectGenerator, powerUpPlasmaGun);
		}
		else if (gameObjectClass == PowerUpBombLauncher.class)
		{
			PowerUpBombLauncher powerUpBombLauncher = (PowerUpBombLauncher)objectCache.getObject(gameObjectClass);
			powerUpInit.powerUpInitCatapult(gameObjectGenerator, powerUpBombLauncher);
		}
		else if (gameObjectClass == PowerUpDynamitLauncher.class)
		{
			PowerUpDynamitLauncher powerUpDynamitLauncher = (PowerUpDynamitLauncher)objectCache.getObject(gameObjectClass);
			powerUpInit.powerUpInitCatapult(gameObjectGenerator, powerUpDynamitLauncher);
		}
		else if (gameObjectClass == PowerUpCoinsBox.class)
		{
			PowerUpCoinsBox powerUpCoinsBox = (PowerUpCoinsBox)objectCache.getObject(gameObjectClass);
			// The coins box uses a Datas constant and the level but ignores the event data.
			powerUpInit.powerUpInitFromSky(gameObjectGenerator, powerUpCoinsBox, Datas.POWER_UP_COINS_BOX, gameObjectLevel);
		}
		else if (gameObjectClass == BossGrenade.class)
		{
			// Nothing is fetched here, and no Datas constant is passed; BossTNT differs by going
			// through bossLaunchableInit2 with Datas.BOSS_TNT.
			bossLaunchableInit.bossLaunchableInit(gameObjectGenerator, objectCache, gameObjectClass, generatorEventData);
		}
		else if (gameObjectClass == BossTNT.class)
		{
			bossLaunchableInit.bossLaunchableInit2(gameObjectGenerator, objectCache, gameObjectClass, Datas.BOSS_TNT, generatorEventData);
		}
		else if (debug.isDbgAssert())
		{
			debug.doAssert("not supported class=" + gameObjectClass);
		}
	}
}
