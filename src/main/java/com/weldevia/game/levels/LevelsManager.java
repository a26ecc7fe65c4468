/*
 * Registers worlds and named levels, tracks the level selected to play, and drives that level's
 * LevelSetup through setup, pause and play while pausing and resuming the GameGOD. World levels
 * are registered in sequence: a call with putInNewWorld opens a World numbered by its position,
 * and later calls append levels to it, so the first world registration must open a world.
 * Progression moves from levelToPlay to the next level in the same world, or to level 1 of the
 * next world if that world is purchased, and unlocks it by raising that world's levelsAvailable.
 * serializeLevelsManager writes every world, with its levels, and every named level to the
 * Registry.
 */
package com.weldevia.game.levels;

import com.weldevia.debug.Debug;
import com.weldevia.game.GameGOD;
import com.weldevia.game.main.Game;
import com.weldevia.storage.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LevelsManager
{
    // for logging
    private static final Debug debug = Debug.getInstance("LevelsManager");

    // for serialization
    protected final static String registryKeyLevel = "level_";
    /**
     * The three prefixes give the key shapes level_<world>_<level>, nLevel_<name> and
     * world_<world>, built by Level and World.
     */
    protected final static String registryKeyNamedLevel = "nLevel_";
    protected final static String registryKeyWorld = "world_";

    // GameGOD
    private GameGOD gameGOD = null;

    // serialization
    private Registry registry = null;

    // list of World objects
    private ArrayList<World> worlds = new ArrayList<World>(4);
    /**
     * Receives the levels added by registerLevel calls that do not open a new world; it stays null
     * until the first world is opened.
     */
    private World currentRegisteringWorld = null;

    // list of Level objects
    private HashMap<String, Level> namedLevels = new HashMap<String, Level>(4);

    // level to play in worlds
    private Level levelToPlay = null;


    public LevelsManager(GameGOD gameGOD, final Registry registry)
    {
        this.gameGOD = gameGOD;

        this.registry = registry;
    }

    /**
     * Both numbers are 1-based: world 1 is worlds.get(0), and an out-of-range world number throws
     * IndexOutOfBoundsException from the list.
     */
    public void setLevelToPlay(int worldNumber, int levelNumber)
    {
        World world = worlds.get(worldNumber - 1);
        if (debug.isDbgAssert())
        {
            debug.doAssert(world != null);
            debug.doAssert(world.isAvailable() == true);
        }

        Level level = world.getLevel(levelNumber);
        if (debug.isDbgAssert())
        {
            debug.doAssert(level != null);
            debug.doAssert(level.isAvailable() == true);
        }

        levelToPlay = level;
    }

    /**
     * Moves only to a next level that is already unlocked; callers check
     * isNextLevelToPlayAvailable first, since with assertions off a missing next level leaves
     * levelToPlay null.
     */
    public void setNextLevelToPlay()
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        Level nextLevelToPlay = getNextAvailableLevelToPlay();

        if (debug.isDbgAssert())
        {
            debug.doAssert(nextLevelToPlay != null); // no next level available
        }

        levelToPlay = nextLevelToPlay;
    }

    public void setLevelToPlay(String name)
    {
        Level level = namedLevels.get(name);
        if (debug.isDbgAssert())
        {
            debug.doAssert(level != null);
            debug.doAssert(level.isAvailable() == true);
        }

        levelToPlay = level;
    }

    /**
     * If world 1 has five levels with two unlocked and level 2 is being played, the next level is
     * 3, which exceeds 2, so the count rises to 3; replaying level 1 finds level 2 already
     * unlocked and changes nothing. A locked next world yields no next level, so nothing is
     * unlocked, and the change is only saved by a later serialize call.
     */
    public void setNextLevelToPlayAvailable()
    {
        // won't set levels available on named levels!

        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        Level nextLevelToPlay = getNextPurchasedLevelToPlay();

        if (nextLevelToPlay != null)
        {
            World world = nextLevelToPlay.getWorld();
            if (world.getLevelsAvailable() < nextLevelToPlay.getLevelNumber())
            {
                world.increaseLevelsAvailable();

                if (debug.isDbgAssert())
                {
                    debug.doAssert(world.getLevelsAvailable() == nextLevelToPlay.getLevelNumber());
                }
            }
        }
    }

    /**
     * Reports whether progression can continue, without changing levelToPlay.
     */
    public boolean isNextLevelToPlayAvailable()
    {
        boolean result = false;

        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        Level nextLevelToPlay = getNextAvailableLevelToPlay();

        if (nextLevelToPlay != null)
        {
            result = true;
        }

        return result;
    }

    public int getWorldsNumber()
    {
        return worlds.size();
    }

    public World getWorld(int worldNumber)
    {
        World world = worlds.get(worldNumber - 1);

        if (debug.isDbgAssert())
        {
            debug.doAssert(world != null);
        }

        return world;
    }

    /**
     * Walks worlds in order and stops at the first unavailable one, so an available world after a
     * gap is never returned; gives null when world 1 is unavailable.
     */
    public World getLastAvailableWorld()
    {
        World world = null;

        for (World w : worlds)
        {
            if (w.isAvailable() == false)
            {
                break;
            }
            else
            {
                world = w;
            }
        }

        return world;
    }

    public Level getLevel(String name)
    {
        Level level = namedLevels.get(name);

        if (debug.isDbgAssert())
        {
            debug.doAssert(level != null);
        }

        return level;
    }

    public Level getCurrentLevelToPlay()
    {
        return levelToPlay;
    }

    /**
     * Only for world levels: true just for the last level of the last registered world.
     */
    public boolean isLastLevel(Level level)
    {
        boolean result = false;

        World world = level.getWorld();

        if (debug.isDbgAssert())
        {
            debug.doAssert(world != null);
        }

        if ((level.isLastLevelFromWorld()) && (world.isLastWorldFromManager()))
        {
            result = true;
        }

        return result;
    }

    public boolean isCurrentLevelIsLastLevel()
    {
        return isLastLevel(levelToPlay);
    }

    /**
     * Sums unlocked counts over all worlds; named levels are not counted.
     */
    public int getNumberOfLevelsInWorldsAvailable()
    {
        int number = 0;

        for (World w : worlds)
        {
            number += w.getLevelsAvailable();
        }

        return number;
    }

    /**
     * Order matters: the game is paused before the level builds itself; playLevel reverses this,
     * letting the level start before the game resumes.
     */
    public void setupLevel(Game game)
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        // force garbage collector
        System.gc();

        gameGOD.pause();

        levelToPlay.getLevelSetup().setupLevel(game);
    }

    public void pauseLevel()
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        gameGOD.pause();

        levelToPlay.getLevelSetup().pauseLevel();
    }

    public void playLevel()
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert(levelToPlay != null);
        }

        levelToPlay.getLevelSetup().playLevel();

        gameGOD.resume();
    }

    /**
     * The new world gets number worlds.size() + 1, so its number equals its 1-based position used
     * by getWorld. Its constructor has already loaded the stored record, so newWorldIsPurchased
     * true overrides a stored "p=f", while false keeps the stored value.
     */
    public void registerLevel(LevelSetup levelSetup, boolean putInNewWorld, boolean newWorldIsPurchased)
    {
        if (putInNewWorld)
        {
            // create a new world and add it to the list of worlds
            World world = new World(this, registry, worlds.size() + 1);
            currentRegisteringWorld = world;
            worlds.add(world);

            // maybe purchased?
            if (newWorldIsPurchased)
            {
                world.purchase();
            }
        }

        // create a new level on the current world holder
        currentRegisteringWorld.createNewLevel(levelSetup);
    }

    /**
     * Reusing a name replaces the earlier map entry. True flags override stored values; false
     * leaves whatever the registry record restored.
     */
    public void registerLevel(LevelSetup levelSetup, String name, boolean purchased, boolean available)
    {
        // create new level on the named levels collection
        Level level = new Level(registry, name, levelSetup);
        namedLevels.put(name, level);

        // maybe purchased?
        if (purchased)
        {
            level.purchase();
        }

        // maybe available?
        if (available)
        {
            level.setAvailable();
        }
    }

    /**
     * Each world writes its own record and then its levels' records; named levels follow.
     */
    public void serializeLevelsManager()
    {
        // write world statuses
        for (World world : worlds)
        {
            world.serializeWorld();
        }

        // write named levels statuses
        Set<String> names = namedLevels.keySet();
        for (String name : names)
        {
            Level level = namedLevels.get(name);
            level.serializeLevel();
        }
    }

    /**
     * levelToPlay must be a world level. With world 1 holding five levels, level 3 leads to world
     * 1 level 4; from level 5, worlds.get(1) is world 2, and its level 1 is returned only if world
     * 2 exists and is purchased, otherwise null. The next level may still be locked.
     */
    private Level getNextPurchasedLevelToPlay()
    {
        Level nextLevelToPlay = null;

        World world = levelToPlay.getWorld();
        if (world.getLevelsNumber() > levelToPlay.getLevelNumber())
        {
            // we got levels to play in the world
            nextLevelToPlay = world.getLevel(levelToPlay.getLevelNumber() + 1);
        }
        else
        {
            // no more levels to play in the world, move on to the next world (if any)
            int worldNumber = world.getWorldNumber();
            if (worlds.size() > worldNumber)
            {
                // there is next world
                World nextWorld = worlds.get(worldNumber);
                if (nextWorld.isPurchased() == true)
                {
                    // next world is purchased, get first level
                    nextLevelToPlay = nextWorld.getLevel(1);
                }
            }
        }

        return nextLevelToPlay;
    }

    /**
     * Drops the candidate when its number exceeds its world's unlocked count, so only playable
     * levels come back.
     */
    private Level getNextAvailableLevelToPlay()
    {
        Level nextLevelToPlay = getNextPurchasedLevelToPlay();

        // discard the next level if it is not available yet
        if (nextLevelToPlay != null)
        {
            World world = nextLevelToPlay.getWorld();
            if (world.getLevelsAvailable() < nextLevelToPlay.getLevelNumber())
            {
                nextLevelToPlay = null;
            }
        }

        return nextLevelToPlay;
    }
}
