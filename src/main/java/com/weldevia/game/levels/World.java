/*
 * Groups a numbered run of levels and keeps the world's purchase flag, how many of its levels are
 * unlocked counting from level 1, and a best score. The constructor sets defaults, with world 1
 * starting purchased and one level unlocked, then overrides them from the "p=,la=,bs=" record
 * stored under world_<number>. LevelsManager adds levels through createNewLevel and unlocks them
 * one at a time through increaseLevelsAvailable; serializeWorld writes the world record and then
 * each level's record.
 */
package com.weldevia.game.levels;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

import java.util.ArrayList;

public final class World
{
    private final static Debug debug = Debug.getInstance("World");

    // misc
    private LevelsManager levelManager = null;
    private Registry registry = null;

    // identify a world by number (which is the registering sequence order)
    private int worldNumber = -1;

    // world status
    private boolean purchased = false;
    private int levelsAvailable = 0;
    private int bestScore = 0;

    // internal
    private String registryKey = null;
    private ArrayList<Level> levels = new ArrayList<Level>(4);


    public int getWorldNumber()
    {
        return worldNumber;
    }

    /**
     * Needs both the purchase and at least one unlocked level: a purchased world with la=0 is not
     * available.
     */
    public boolean isAvailable()
    {
        return ((purchased == true) && (levelsAvailable > 0)) ? true : false;
    }

    public int getLevelsNumber()
    {
        return levels.size();
    }

    public int getLevelsAvailable()
    {
        return levelsAvailable;
    }

    public int getBestScore()
    {
        return bestScore;
    }

    public void setBestScore(int score)
    {
        if (score > bestScore)
        {
            bestScore = score;
        }
    }

    /**
     * Also marks the world purchased; the range check uses the current level count, so this
     * belongs after all levels are registered.
     */
    public void setLevelsAvailable(int number)
    {
        if (debug.isDbgAssert())
        {
            debug.doAssert((number >= 1) && (number <= getLevelsNumber()));
        }

        purchase();

        levelsAvailable = number;
    }

    /**
     * Unlocks only the levels registered so far; levels added later stay locked.
     */
    public void setAllLevelsAvailable()
    {
        purchase();

        levelsAvailable = getLevelsNumber();
    }

    /**
     * 1-based: getLevel(1) is levels.get(0), and an out-of-range number throws
     * IndexOutOfBoundsException.
     */
    public Level getLevel(int number)
    {
        Level level = levels.get(number - 1);

        return level;
    }

    public void purchase()
    {
        purchased = true;
    }

    public boolean isPurchased()
    {
        return purchased;
    }

    /**
     * Works because world numbers equal registration positions, so the last world's number equals
     * the count.
     */
    public boolean isLastWorldFromManager()
    {
        boolean result = false;

        int worldsCount = levelManager.getWorldsNumber();
        if (worldNumber == worldsCount)
        {
            result = true;
        }

        return result;
    }


    protected World(LevelsManager levelManager, final Registry registry, int number)
    {
        this.levelManager = levelManager;
        this.registry = registry;
        worldNumber = number;
        registryKey = LevelsManager.registryKeyWorld + worldNumber;

        // Defaults are set before the registry is read, so a stored record such as "p=f,la=0,bs=0"
        // replaces them even for world 1.
        if (number == 1)
        {
            // first world starts purchased and with first level available
            purchased = true;
            levelsAvailable = 1;
        }

        String registryValue = registry.getValue(registryKey);
        if (registryValue != null)
        {
            String[] values = registryValue.split(",");
            for (String data : values)
            {
                if (data.startsWith("p="))
                {
                    purchased = (data.charAt(2) == 't') ? true : false;
                }
                else if (data.startsWith("la="))
                {
                    levelsAvailable = Integer.parseInt(data.substring(3));
                }
                else if (data.startsWith("bs="))
                {
                    bestScore = Integer.parseInt(data.substring(3));
                }
            }
        }
    }

    // called by LevelsManager only!
    protected void createNewLevel(LevelSetup levelSetup)
    {
        // Numbers levels 1, 2, 3 in registration order, and the new Level loads its record under a
        // key built from this world's number.
        Level level = new Level(registry, this, levels.size() + 1, levelSetup);
        levels.add(level);
    }

    // called by LevelsManager only!
    protected void increaseLevelsAvailable()
    {
        if (debug.isDbgAssert())
        {
            // The count may never pass the number of registered levels.
            debug.doAssert(levelsAvailable < levels.size());
        }

        levelsAvailable++;
    }

    // called by LevelsManager only
    protected void serializeWorld()
    {
        // Writes e.g. "p=t,la=3,bs=250", the format the constructor parses.
        StringBuffer value = new StringBuffer(16);
        value.setLength(0);

        value.append("p=" + ((purchased) ? "t" : "f"));
        value.append(",la=" + levelsAvailable);
        value.append(",bs=" + bestScore);
        registry.setValue(registryKey, value.substring(0));

        // now write the levels statuses
        for (Level level : levels)
        {
            level.serializeLevel();
        }
    }
}
