/*
 * Prepares a level's game world and wires up the objects that run it. Subclasses build a generator
 * schedule in setupLevel and pass it to initLevel. initLevel empties the game loop, loads each
 * needed texture once, and creates the top bar, Referee, GameObjectGenerator and WeaponProxy,
 * keeping the shop, proxy and referee in fields. playLevel later reads those fields to reattach
 * the top bar and load weapon stats from shop purchases, while pauseLevel detaches the top bar, so
 * both need initLevel to have run first. getStars reads the referee's stats, or returns 1 when
 * none were set up.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.GameExt;
import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GameObjectInitManager;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.ObjectCache;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyFly;
import com.weldevia.bloodyshooter.game.object.enemy.EnemyWalk;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpLive;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelSetup;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.main.Game;
import com.weldevia.graph.Camera;
import com.weldevia.graph.ColorManager;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Texture;
import com.weldevia.graph.view.Background;
import com.weldevia.media.SoundManager;
import com.weldevia.shop.TapJoyShop;

import java.util.ArrayList;

public class BaseLevel implements LevelSetup {
    /**
     * Passed to the top bar, the weapon proxy and the generator setup in initLevel; the endless
     * subclasses also read it to pick their weapon timelines.
     */
    protected boolean bomberManMode = false;
    /**
     * Handed unchanged to the GameObjectGenerator constructor in initLevel.
     */
    protected boolean addTips = false;
    /**
     * Starting lives used by both endless setups; the menu passes its own value of 1.
     */
    protected static final int NUMBER_OF_LIVES = 3;
    /**
     * Min and max pairs like these go into index 0 and 1 of a GeneratorEventCounters array, and
     * initLevel loads a power-up's textures only when index 0 is above zero.
     */
    protected static final int POWER_UP_LIVES_MIN_COUNT = 4;
    protected static final int POWER_UP_LIVES_MAX_COUNT = 8;
    protected static final int POWER_UP_COINS_MIN_COUNT = 2;
    protected static final int POWER_UP_COINS_MAX_COUNT = 4;

    /**
     * The endless setups copy these pairs into powerUpLive and powerUpCoin; with minimums of 6
     * lives and 2 coins, both power-up textures get loaded.
     */
    protected static final int ENDLESS_POWER_UP_LIVES_MIN_COUNT = 6;
    protected static final int ENDLESS_POWER_UP_LIVES_MAX_COUNT = 12;
    protected static final int ENDLESS_POWER_UP_COINS_MIN_COUNT = 2;
    protected static final int ENDLESS_POWER_UP_COINS_MAX_COUNT = 4;

    /**
     * Taunt bounds that both endless setups copy into taunt[0] and taunt[1].
     */
    protected static final int TAUNT_MIN_TIME_MS = 3000;
    protected static final int TAUNT_MAX_TIME_MS = 5000;

    /**
     * The shop, weapon proxy and referee are stored by initLevel so playLevel can reapply weapon
     * stats; referee stays null for non-game levels.
     */
    private TapJoyShop tapJoyShop = null;
    private WeaponProxy weaponProxy = null;
    private Referee referee = null;
    /**
     * Set only when a referee exists; while it is null getStars falls back to 1.
     */
    private Referee.RefereeStats refereeStats = null;
    private GraphSurfaceView graphSurfaceView = null;
    /**
     * Null unless initLevel ran with isGame true, in which case playLevel skips reattaching it.
     */
    private TopBarView topBarView = null;

    /**
     * The no-argument constructor below delegates here with false.
     */
    BaseLevel(boolean bomberManMode) {
        this.bomberManMode = bomberManMode;
    }

    BaseLevel() {
        this(false);
    }

    /**
     * Subclasses build their schedule here and finish by calling initLevel.
     */
    @Override
    public void setupLevel(Game game) {
        // nothing here, override me
    }

    @Override
    public void pauseLevel() {
        // Detaches the top bar; graphSurfaceView is only assigned in initLevel, so this call must
        // come after it.
        graphSurfaceView.setViewGroup(null);
    }

    @Override
    public void playLevel() {
        // Non-game levels leave topBarView null, so no view group is set on the surface.
        if (topBarView != null) {
            graphSurfaceView.setViewGroup(topBarView);
        }
        // Purchase levels are read from the shop again on every call, so weapon stats follow the
        // current upgrades each time the level plays.
        initWeapons(tapJoyShop, weaponProxy, referee);
    }

    /**
     * Order matters here: the old game state is cleared before textures load, every texture goes
     * into a single initTextures call before objects are fetched with getObject, and the generator
     * exists before weaponProxy.init receives it.
     */
    public void initLevel(Game game, int backgroundNumber, int numberOfLives, boolean isGame,
                   GameObjectGenerator.GameObjectGeneratorTimes[] gameObjectGeneratorTimes,
                   GeneratorEventCounters generatorEventCounters) {
        // The cast assumes the running Game is a GameExt; any other type throws
        // ClassCastException.
        GameExt gameExt = (GameExt) game;
        GameGOD gameGOD = gameExt.getGameGOD();
        graphSurfaceView = gameExt.getGraphSurfaceView();
        Camera camera = gameExt.getCamera();
        ObjectCache objectCache = gameExt.getObjectCache();
        EffectManager effectManager = gameExt.getEffectManager();
        LevelsManager levelsManager = gameExt.getLevelsManager();
        TapJoyShop tapJoyShop = (TapJoyShop) gameExt.getShop();
        SoundManager soundManager = game.getSoundManager();

        int enemyWalkCount = 0;
        int enemyFlyCount = 0;
        // Resets the global tint and the time scaling and empties the game loop's listeners,
        // queued events and objects, so nothing from the previous level is left.
        ColorManager.setGlobalColor(1.0f, 1.0f, 1.0f, 1.0f);
        gameGOD.setTimeScaling(1.0);
        gameGOD.removeAllEventListeners();
        gameGOD.removeAllEventsFromQueue();
        gameGOD.removeAllGameObjects();
        camera.move(0, 0);
        camera.move(camera.getVisibleRight(Datas.GAME_PLANE_Z_CORDS[2]),
                camera.getVisibleTop(Datas.GAME_PLANE_Z_CORDS[2]));

        Background background = objectCache.getBackground(backgroundNumber);
        // Collects every texture the level needs with no duplicates, so initTextures is called
        // once with the whole set.
        ArrayList<Texture> textures = new ArrayList<>();
        // get textures for all game game objects of level and init all possible
        // objects
        for (GameObjectGenerator.GameObjectGeneratorTimes gameObjectGeneratorTime : gameObjectGeneratorTimes) {
            GameObjectGenerator.GameObjectGeneratorData[] datas = gameObjectGeneratorTime
                    .getGameObjectGeneratorData();
            for (GameObjectGenerator.GameObjectGeneratorData data : datas) {
                Class<?> gameObjectClass = data.getGameObjectClass();
                int count = data.getCount();

                // For each generator entry the class is initialised in the cache and its count is
                // added to an enemy total; for example, a walking entry with count 3 and a flying
                // entry with count 2 give walk 3 and fly 2.
                addTextures(textures, objectCache.init(gameObjectClass));
                // Blonde classes are left out of the walking total and fall through to the flying
                // check.
                if (EnemyWalk.class.isAssignableFrom(gameObjectClass) && !Blonde.class.isAssignableFrom(gameObjectClass)) {
                    enemyWalkCount += count;
                } else if (EnemyFly.class.isAssignableFrom(gameObjectClass)) {
                    enemyFlyCount += count;
                }
            }
        }
        // add weapons
        addTextures(textures, objectCache.init(WeaponProxy.class));
        // add effects
        addTextures(textures, objectCache.initEffects());
        // add ground effects
        addTextures(textures,
                objectCache.initGroundEffect(backgroundNumber));
        // add view group
        if (isGame) {
            addTextures(textures, objectCache.init(TopBarView.class));
        }
        // add powerup if needed
        if (generatorEventCounters.powerUpLive[0] > 0) {
            addTextures(textures, objectCache.init(PowerUpLive.class));
        }
        if (generatorEventCounters.powerUpCoin[0] > 0) {
            addTextures(textures, objectCache.init(PowerUpCoin.class));
        }
        // add background
        Texture backgroundTexture = background.getTexture();
        addTextures(textures, backgroundTexture);
        // now init all textures
        graphSurfaceView.initTextures(textures);

        WeaponProxy weaponProxy = (WeaponProxy) objectCache.getObject(WeaponProxy.class);
        graphSurfaceView.setBackground(background);

        topBarView = null;
        int allEnemiesCount = 0;
        if (isGame) {
            topBarView = (TopBarView) objectCache.getObject(TopBarView.class);

            // Level_0_EndlessBase levels report 0 enemies to the top bar and referee;
            // Level_0_EndlessBase2 extends BaseLevel directly, so its Endless and BomberMan
            // subclasses still sum getGameObjectLeftCount over every schedule entry.
            if (!(this instanceof Level_0_EndlessBase)) {
                for (int i = 0; i < gameObjectGeneratorTimes.length; i++) {
                    allEnemiesCount += gameObjectGeneratorTimes[i]
                            .getGameObjectLeftCount();
                }
            }
            topBarView.reset(numberOfLives, bomberManMode, allEnemiesCount);
        } else {
            // Non-game levels clear any view group left over from an earlier level.
            graphSurfaceView.setViewGroup(null);
        }

        Referee referee = null;
        if (isGame) {
            // A level with a non-null name switches the game-over state to the special-level menu.
            String stateAfterGameOver = "menu.game_over_level";
            Level level = levelsManager.getCurrentLevelToPlay();
            if (level.getLevelName() != null) {
                stateAfterGameOver = "menu.game_over_special_level";
            }
            referee = new Referee(gameExt, stateAfterGameOver, topBarView,
                    numberOfLives, allEnemiesCount, weaponProxy, tapJoyShop);
            gameGOD.addGameObject(referee);
        }

        this.tapJoyShop = tapJoyShop;
        this.weaponProxy = weaponProxy;
        this.referee = referee;

        // A null referee (non-game level) leaves refereeStats as it was.
        initRefereeStats(referee, enemyWalkCount, enemyFlyCount);

        // referee is null here for non-game levels and is passed on unchanged.
        GameObjectInitManager gameObjectInitManager = new GameObjectInitManager(objectCache,
                gameGOD.getGameObjectsContainer().getGamePlaneComposition(), camera, effectManager,
                backgroundNumber, soundManager, referee, weaponProxy);
        GameObjectGenerator gameObjectGenerator = new GameObjectGenerator(gameGOD,
                gameObjectInitManager, gameObjectGeneratorTimes,
                generatorEventCounters, referee, addTips);
        // The generator joins the game loop before the weapon proxy, and the proxy is bound to the
        // generator, top bar and referee before it is added.
        gameGOD.addGameObject(gameObjectGenerator);
        weaponProxy.init(gameObjectGenerator, topBarView, referee, bomberManMode);
        gameGOD.addGameObject(weaponProxy);
        // Game levels start the weapon proxy, and other levels stop it.
        if (isGame) {
            weaponProxy.start();
        } else {
            weaponProxy.stop();
        }
        soundManager.clearSounds(1);
    }


    /**
     * Returns 1 when no referee stats were set up; otherwise the referee's stats decide.
     */
    public int getStars() {
        int stars = 1;
        if (refereeStats != null) {
            stars = refereeStats.getStars();
        }
        return stars;
    }

    /**
     * Adds each texture that is not already present, keeping first-seen order; contains makes
     * every add a linear scan.
     */
    private void addTextures(ArrayList<Texture> textures,
                             Texture... texturesTab) {
        for (int i = 0; i < texturesTab.length; i++) {
            if (!textures.contains(texturesTab[i])) {
                textures.add(texturesTab[i]);
            }
        }
    }

    /**
     * Each shop item's purchased level indexes the matching Datas table for damage, and for every
     * weapon except the gun also for a count; only the gun gets the referee. Every item key must
     * exist in the shop, because getItem's result is used directly.
     */
    private void initWeapons(TapJoyShop tapJoyShop, WeaponProxy weaponProxy,
                             Referee referee) {
        int level = tapJoyShop.getItem("gun").getPurchasedLevel();
        int damage = Datas.GUN.getDamage(level);
        weaponProxy.getGun().init(damage, referee);

        level = tapJoyShop.getItem("shotGun").getPurchasedLevel();
        damage = Datas.SHOT_GUN.getDamage(level);
        int count = Datas.SHOT_GUN.getCount(level);
        weaponProxy.getShotGun().init(damage, count);

        level = tapJoyShop.getItem("plasmaGun").getPurchasedLevel();
        damage = Datas.PLASMA_GUN.getDamage(level);
        count = Datas.PLASMA_GUN.getCount(level);
        weaponProxy.getPlasmaGun().init(damage, count);

        level = tapJoyShop.getItem("bomb").getPurchasedLevel();
        damage = Datas.BOMB.getDamage(level);
        count = Datas.BOMB.getCount(level);
        weaponProxy.getBombLauncher().init(damage, count);

        level = tapJoyShop.getItem("dynamite").getPurchasedLevel();
        damage = Datas.DYNAMITE.getDamage(level);
        count = Datas.DYNAMITE.getCount(level);
        weaponProxy.getDynamitLauncher().init(damage, count);
    }

    /**
     * Gives the stats the walking and flying totals gathered in initLevel.
     */
    private void initRefereeStats(Referee referee, int enemyWalkCount,
                                 int enemyFlyCount) {
        if (referee != null) {
            refereeStats = referee.getRefereeStats();
            refereeStats.init(enemyWalkCount, enemyFlyCount);
        }
    }
}
