/*
 * Decides which weapon upgrades and game modes are unlocked, based on how many levels the player
 * has available in each world of the LevelsManager. It also caps weapon upgrade levels until the
 * sixth level of world 3 has at least one star. Each check queries the LevelsManager afresh and
 * keeps no state of its own, so results follow the player's progress.
 */
package com.weldevia.bloodyshooter.game;

import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.levels.World;

public final class Limiter
{
    /**
     * Added to the cap in isUpgradeWeaponLimited; with 1 it cancels the -1 there, so the cap
     * equals the number of available levels.
     */
    private static final int WEAPON_LIMIT_OFFSET = 1;
    
    private LevelsManager levelsManager = null;

    public Limiter(LevelsManager levelsManager)
    {
        this.levelsManager = levelsManager;
    }
    
    /**
     * Unlock thresholds count available levels: gun and shotgun need 3 and 4 in world 1 and the
     * bomb 6, while plasma gun and dynamite need 4 and 6 in world 2.
     */
    public boolean isUpgradeGunAvailable() {
        boolean rv = false;
        if (getLevelsAvailable(1) >= 3) {
            rv = true;
        }
        return rv;
    }
    public boolean isUpgradeShotGunAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(1) >= 4) {
            rv = true;
        }
        return rv;
    }
    public boolean isUpgradeBombAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(1) >= 6) {
            rv = true;
        }
        return rv;
    }
    public boolean isUpgradePlasmaGunAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(2) >= 4) {
            rv = true;
        }
        return rv;
    }
    public boolean isUpgradeDynamiteAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(2) >= 6) {
            rv = true;
        }
        return rv;
    }
    /**
     * All five weapons share one cap; the weapon kind makes no difference, only weaponLevel.
     */
    public boolean isUpgradeGunLimited(int weaponLevel)
    { 
        return isUpgradeWeaponLimited(weaponLevel);
    }
    public boolean isUpgradeShotGunLimited(int weaponLevel)
    { 
        return isUpgradeWeaponLimited(weaponLevel);
    }
    public boolean isUpgradeBombLimited(int weaponLevel)
    { 
        return isUpgradeWeaponLimited(weaponLevel);
    }
    public boolean isUpgradePlasmaGunLimited(int weaponLevel)
    { 
        return isUpgradeWeaponLimited(weaponLevel);
    }
    public boolean isUpgradeDynamiteLimited(int weaponLevel)
    { 
        return isUpgradeWeaponLimited(weaponLevel);
    }
    
    public int getGunInitLevel() { return 0; }
    public int getShotGunInitLevel() { return 2; }
    public int getBombInitLevel() { return 4; }
    public int getPlasmaGunInitLevel() { return 8; }
    public int getDynamiteInitLevel() { return 10; }

    /**
     * Endless and bomberman modes both open as soon as world 2 has at least one level available.
     */
    public boolean isEndlessModeAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(2) >= 1) {
            rv = true;
        }
        return rv;
    }
    public boolean isBombermanModeAvailable()
    {
        boolean rv = false;
        if (getLevelsAvailable(2) >= 1) {
            rv = true;
        }
        return rv;
    }
    
    private int getLevelsAvailable(int worldNumber)
    {
        World world = levelsManager.getWorld(worldNumber);
        return world.getLevelsAvailable();
    }

    /**
     * Once world 3 level 6 has a star there is no cap. Before that, a weapon level is capped at
     * the number of levels available across worlds: with 7 available, level 6 can still be
     * upgraded and level 7 or higher is limited.
     */
    private boolean isUpgradeWeaponLimited(int weaponLevel)
    {
        boolean rv = false;
        int numberOfLevelsInWorldsAvailable = levelsManager.getNumberOfLevelsInWorldsAvailable();        
        boolean isLastLevel6Available = (levelsManager.getWorld(3).getLevel(6).getStars() >= 1) ? true : false;
        if (!isLastLevel6Available)
        {
            if (weaponLevel >= (numberOfLevelsInWorldsAvailable - 1 + WEAPON_LIMIT_OFFSET)) {
                rv = true;
            }
        }
        return rv;
    }
}
