/*
 * Holds one playable level's identity and saved progress, in one of two kinds: world levels,
 * numbered inside a World with levelName null, and named levels, looked up by name with no world.
 * Each constructor builds a registry key and parses the comma-separated "key=value" record stored
 * under it, restoring best score and stars, plus the purchase and availability flags for named
 * levels. serializeLevel writes the same fields back in the same format, so parser and writer must
 * change together. A world level's availability comes from its World's unlocked-level count, while
 * a named level keeps its own flags.
 */
package com.weldevia.game.levels;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

public final class Level
{
    private final static Debug debug = Debug.getInstance("Level");

    // misc
    private Registry registry = null;

    // identify a level
    private World world = null;
    /**
     * Both numbers stay -1 for named levels; for world levels levelNumber is 1-based, matching
     * World.getLevel.
     */
    private int worldNumber = -1;
    private int levelNumber = -1;
    /**
     * A null levelName marks a world level; isAvailable, serializeLevel and the debug assertions
     * branch on it.
     */
    private String levelName = null;

    // level setup which will be played
    private LevelSetup levelSetup = null;

    // level status
    private int bestScore = 0;
    private int stars = 0;
    private boolean purchased = false;
    private boolean available = false;

    // registry key for serialization
    private String registryKey = null;


    public World getWorld()
    {
        return world;
    }

    public int getWorldNumber()
    {
        return worldNumber;
    }

    public int getLevelNumber()
    {
        return levelNumber;
    }

    public String getLevelName()
    {
        return levelName;
    }

    public int getBestScore()
    {
        return bestScore;
    }

    public int getStars()
    {
        return stars;
    }

    /**
     * Keeps the maximum only: after a best of 80, setBestScore(50) leaves 80 and setBestScore(95)
     * stores 95.
     */
    public void setBestScore(int score)
    {
        if (score > bestScore)
        {
            bestScore = score;
        }
    }

    /**
     * Stars only ever rise here, as with the best score; a lower rating never overwrites a higher
     * one.
     */
    public void setStars(int stars)
    {
        if (stars > this.stars)
        {
            this.stars = stars;
        }
    }

    /**
     * Purchase is one-way; only a stored "p=f" read by the constructor leaves the flag false.
     */
    public void purchase()
    {
        if (debug.isDbgAssert())
        {
            // only available on named levels (not purchasable on world levels!)
            debug.doAssert(levelName != null);
        }

        purchased = true;
    }

    public void setAvailable()
    {
        if (debug.isDbgAssert())
        {
            // only available on named levels (not purchasable on world levels!)
            debug.doAssert(levelName != null);
        }

        available = true;
    }

    public boolean isPurchased()
    {
        if (debug.isDbgAssert())
        {
            // only available on named levels (not purchasable on world levels!)
            debug.doAssert(levelName != null);
        }

        return purchased;
    }

    /**
     * A world level is open while its number does not exceed the world's unlocked count: with
     * levelsAvailable 3, level 3 gives true and level 4 false. A named level needs both its
     * purchased and available flags.
     */
    public boolean isAvailable()
    {
        boolean result = true;

        if (levelName == null)
        {
            // world level: available up to the world's available levels count
            if (world.getLevelsAvailable() < levelNumber)
            {
                result = false;
            }
        }
        else
        {
            // named level: must be purchased and available
            if ((purchased == false) || (available == false))
            {
                result = false;
            }
        }

        return result;
    }

    /**
     * Compares the 1-based level number with the world's level count, so level 5 of a five-level
     * world gives true; named levels have no world and must not call this.
     */
    public boolean isLastLevelFromWorld()
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert(levelName == null);
        }

        boolean result = false;

        int levelsCount = world.getLevelsNumber();
        if (levelNumber == levelsCount)
        {
            result = true;
        }

        return result;
    }

    public LevelSetup getLevelSetup()
    {
        return levelSetup;
    }


    // constructor for world levels
    protected Level(final Registry registry, World world, int levelNumber, LevelSetup levelSetup)
    {
        this.registry = registry;
        this.world = world;
        worldNumber = world.getWorldNumber();
        this.levelNumber = levelNumber;
        this.levelSetup = levelSetup;
        this.levelName = null;
        // For world 2, level 3 the key is "level_2_3".
        registryKey = LevelsManager.registryKeyLevel + worldNumber + "_" + levelNumber;

        // When nothing is stored the fields keep their defaults of zero.
        String registryValue = registry.getValue(registryKey);
        if (registryValue != null)
        {
            // A record such as "bs=120,s=2" restores bestScore 120 and stars 2; unknown entries
            // are skipped, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            String[] values = registryValue.split(",");
            for (String data : values)
            {
                if (data.startsWith("bs="))
                {
                    bestScore = Integer.parseInt(data.substring(3));
                }
                else if (data.startsWith("s="))
                {
                    stars = Integer.parseInt(data.substring(2));
                }
            }
        }
    }

    // constructor for named levels
    protected Level(final Registry registry, String levelName, LevelSetup levelSetup)
    {
        this.registry = registry;
        this.levelName = levelName;
        this.levelSetup = levelSetup;
        world = null;
        worldNumber = -1;
        levelNumber = -1;
        // Named-level keys are "nLevel_" followed by the name, so two levels with the same name
        // share one record.
        registryKey = LevelsManager.registryKeyNamedLevel + levelName;

        String registryValue = registry.getValue(registryKey);
        if (registryValue != null)
        {
            String[] values = registryValue.split(",");
            for (String data : values)
            {
                if (data.startsWith("p="))
                {
                    // Only the character 't' after "p=" means true; any other character gives
                    // false.
                    purchased = (data.charAt(2) == 't') ? true : false;
                }
                else if (data.startsWith("a="))
                {
                    available = (data.charAt(2) == 't') ? true : false;
                }
                else if (data.startsWith("bs="))
                {
                    bestScore = Integer.parseInt(data.substring(3));
                }
                else if (data.startsWith("s="))
                {
                    stars = Integer.parseInt(data.substring(2));
                }
            }
        }
    }

    /**
     * Produces "bs=120,s=2" for a world level or "p=t,a=f,bs=0,s=0" for a named level, the exact
     * formats the constructors parse, and hands it to the Registry under this level's key.
     */
    protected void serializeLevel()
    {
        StringBuffer value = new StringBuffer(16);
        value.setLength(0);

        if (levelName == null)
        {
            // no availability check, no purchases
            value.append("bs=" + bestScore);
            value.append(",s=" + stars);
        }
        else
        {
            // purchase and availability status
            value.append("p=" + ((purchased) ? "t" : "f"));
            value.append(",a=" + ((available) ? "t" : "f"));

            value.append(",bs=" + bestScore);
            value.append(",s=" + stars);
        }

        registry.setValue(registryKey, value.substring(0));
    }
}
