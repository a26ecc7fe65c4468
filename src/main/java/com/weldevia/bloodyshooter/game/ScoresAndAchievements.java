/*
 * Bridges local game progress to Google Play Games achievements and leaderboards. Each public
 * method returns at once unless the GameHelper reports a signed-in player. When signed in, it
 * reads stars, best scores and purchased weapon levels from LevelsManager, World, Level and Shop,
 * then unlocks or increments achievements or submits scores. Every Games API call goes through one
 * of three private wrappers that, on any exception, stop and restart the GameHelper instead of
 * propagating the error. syncScores reconciles local best scores with leaderboard values through
 * an inner helper class.
 */
package com.weldevia.bloodyshooter.game;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.levels.Level;
import com.weldevia.game.levels.LevelsManager;
import com.weldevia.game.levels.World;
import com.weldevia.gms.GameHelper;
import com.weldevia.shop.Shop;

public final class ScoresAndAchievements
{
    /**
     * Which leaderboard a finished run belongs to; UNKNOWN means no score is submitted.
     */
    private enum ScoreTable { UNKNOWN, STAGE_1, STAGE_2, STAGE_3, ENDLESS, BOMBERMAN };
    
    private Activity activity = null;
    private GameHelper gameHelper = null;    
    private LevelsManager levelsManager = null;
    private Shop shop = null;
    
    public ScoresAndAchievements(Activity activity, GameHelper gameHelper, LevelsManager levelsManager, Shop shop)
    {
        this.activity = activity;
        this.gameHelper = gameHelper;
        this.levelsManager = levelsManager;
        this.shop = shop;
    }
    
    /**
     * Each boss achievement depends on level 6 of its world having at least one star; achievements
     * already reached are unlocked again on every call.
     */
    public void checkAchiBosses() {
        if (gameHelper.isSignedIn()) {
            World world1 = levelsManager.getWorld(1);
            if (world1.getLevel(6).getStars() >= 1) {
                unlockAchievement(R.string.achievement_boss1);
            }
            
            World world2 = levelsManager.getWorld(2);
            if (world2.getLevel(6).getStars() >= 1) {
                unlockAchievement(R.string.achievement_boss2);
            }
            
            World world3 = levelsManager.getWorld(3);
            if (world3.getLevel(6).getStars() >= 1) {
                unlockAchievement(R.string.achievement_boss3);
            }
        }
    }
    
    public void checkAchiEnemiesKilled(int numberOfKilledEnemies) {
        if (gameHelper.isSignedIn()) {
            // Check for achievements
            incrementAchievement(R.string.achievement_100_enemy_kill, numberOfKilledEnemies);
            incrementAchievement(R.string.achievement_500_enemy_kill, numberOfKilledEnemies);
            incrementAchievement(R.string.achievement_1000_enemy_kill, numberOfKilledEnemies);
            incrementAchievement(R.string.achievement_5000_enemy_kill, numberOfKilledEnemies);
            incrementAchievement(R.string.achievement_10000_enemy_kill, numberOfKilledEnemies);
        }
    }

    public void checkAchiHitCombo(int hits) {
        if (gameHelper.isSignedIn()) {
            // Thresholds are cumulative: 60 hits unlocks the 10, 25 and 50 hit achievements in one
            // call.
            if (hits >= 10) {
                unlockAchievement(R.string.achievement_10_hit);
            }
            if (hits >= 25) {
                unlockAchievement(R.string.achievement_25_hit);
            }
            if (hits >= 50) {
                unlockAchievement(R.string.achievement_50_hit);
            }
            if (hits >= 100) {
                unlockAchievement(R.string.achievement_100_hit);
            }
            if (hits >= 250) {
                unlockAchievement(R.string.achievement_250_hit);
            }
        }
    }
    
    public void checkAchiBlondes(int numberOfKilled) {
        if (gameHelper.isSignedIn()) {
            // 20 kills unlocks both the 5 and the 20 achievement in the same call.
            if (numberOfKilled >= 5) {
                unlockAchievement(R.string.achievement_5_blonde_kill);
            }
            if (numberOfKilled >= 20) {
                unlockAchievement(R.string.achievement_20_blonde_kill);
            }
        }
    }
    
    /**
     * Worlds 1 to 3 are each checked against their own pair of 2-skull and 3-skull achievements,
     * judged by level stars.
     */
    public void checkAchiStages() {
        if (gameHelper.isSignedIn()) {
            World world = levelsManager.getWorld(1);
            checkAchiStage(world, R.string.achievement_stage1_2skulls, R.string.achievement_stage1_3skulls);
            world = levelsManager.getWorld(2);
            checkAchiStage(world, R.string.achievement_stage2_2skulls, R.string.achievement_stage2_3skulls);
            world = levelsManager.getWorld(3);
            checkAchiStage(world, R.string.achievement_stage3_2skulls, R.string.achievement_stage3_3skulls);
        }
    }

    /**
     * Has no sign-in check of its own; it is only reached from checkAchiStages, which has already
     * made that check.
     */
    private void checkAchiStage(World world, int achiId2Skulls, int achiId3Skulls) {
        boolean all_2_stars = true;
        boolean all_3_stars = true;
        // All six levels count: for stars 3,3,2,3,3,3 only the 2-skull achievement unlocks, and a
        // level below 2 stars stops the loop with neither unlocked.
        for (int i=1; i<=6; i++)
        {
            Level level = world.getLevel(i);
            int stars = level.getStars();
            // Three stars leave both flags true, so nothing changes in this branch.
            if (stars == 3)
            {
                
            }
            else if (stars == 2)
            {
                all_3_stars = false;
            }
            else
            {
                all_3_stars = false;
                all_2_stars = false;
                break;
            }
        }
        
        if (all_2_stars) {
            unlockAchievement(achiId2Skulls);
        }
        if (all_3_stars) {
            unlockAchievement(achiId3Skulls);
        }        
    }

    public void checkAchiCoins(int coins) {
        if (gameHelper.isSignedIn()) {
            if (coins >= 25) {
                unlockAchievement(R.string.achievement_25coins);
            }
            if (coins >= 50) {
                unlockAchievement(R.string.achievement_50coins);
            }
            if (coins >= 100) {
                unlockAchievement(R.string.achievement_100coins);
            }
        }
    }

    public void checkAchiWeapons() {
        if (gameHelper.isSignedIn()) {
            // The purchased level is offset by one before comparing: a purchased level of 4 counts
            // as 5 and unlocks the gun level 5 achievement.
            int level = shop.getItem("gun").getPurchasedLevel() + 1;
            if (level >= 5) {
                unlockAchievement(R.string.achievement_gun_level5);
            }
            if (level >= 25) {
                unlockAchievement(R.string.achievement_gun_level25);
            }
            
            // Each weapon is looked up by its shop key and has its own lower threshold, while all
            // share the upper threshold of 25.
            level = shop.getItem("shotGun").getPurchasedLevel() + 1;
            if (level >= 10) {
                unlockAchievement(R.string.achievement_shotgun_level10);
            }
            if (level >= 25) {
                unlockAchievement(R.string.achievement_shotgun_level25);
            }
            
            level = shop.getItem("bomb").getPurchasedLevel() + 1;
            if (level >= 10) {
                unlockAchievement(R.string.achievement_bomb_level10);
            }
            if (level >= 25) {
                unlockAchievement(R.string.achievement_bomb_level25);
            }
            
            level = shop.getItem("plasmaGun").getPurchasedLevel() + 1;
            if (level >= 15) {
                unlockAchievement(R.string.achievement_plasmagun_level15);
            }
            if (level >= 25) {
                unlockAchievement(R.string.achievement_plasmagun_level25);
            }
            
            level = shop.getItem("dynamite").getPurchasedLevel() + 1;
            if (level >= 15) {
                unlockAchievement(R.string.achievement_dynamite_level15);
            }
            if (level >= 25) {
                unlockAchievement(R.string.achievement_dynamite_level25);
            }               
        }
    }
    
    public void submitScore(int score) {
        if (gameHelper.isSignedIn()) {
            
            // The table follows the level currently being played, as LevelsManager reports it at
            // the time of the call.
            final ScoreTable scoreTable = getScoreTable();
            
            switch (scoreTable)
            {
                case STAGE_1:
                    submitScoreInternal(R.string.leaderboard_stage1, score);
                    break;
                case STAGE_2:
                    submitScoreInternal(R.string.leaderboard_stage2, score);
                    break;
                case STAGE_3:
                    submitScoreInternal(R.string.leaderboard_stage3, score);
                    break;
                case ENDLESS:
                    submitScoreInternal(R.string.leaderboard_endless, score);
                    break;
                case BOMBERMAN:
                    submitScoreInternal(R.string.leaderboard_bomberman, score);
                    break;
                // A score for an unknown table is dropped without any message.
                case UNKNOWN:
                default:
                    break;
            }
            
            // The toast appears on every signed-in call, including UNKNOWN, where nothing was
            // submitted.
            Toast toast = Toast.makeText(activity, "submit score " + score + " ...", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show(); 
        }
    }

    private ScoreTable getScoreTable() {
        Level currentLevel = levelsManager.getCurrentLevelToPlay();
        int worldNumber = currentLevel.getWorldNumber();
        String levelName = currentLevel.getLevelName();
        // World number wins over level name: a level in world 1 to 3 maps to its stage even if
        // named endless, and the names endless and bomberMan are only tested for other world
        // numbers.
        ScoreTable scoreTable =
                (worldNumber == 1) ? ScoreTable.STAGE_1 :
                    (worldNumber == 2) ? ScoreTable.STAGE_2 :
                        (worldNumber == 3) ? ScoreTable.STAGE_3 :
                            "endless".equals(levelName) ? ScoreTable.ENDLESS :
                                "bomberMan".equals(levelName) ? ScoreTable.BOMBERMAN :
                                    ScoreTable.UNKNOWN;
        return scoreTable;
    }
    
    public void syncScores()
    {
        if (gameHelper.isSignedIn()) {            
            // No leaderboard is read here; each table is fed a remote score of 0, so any positive
            // local best is submitted, and a local best of 0 or below is set to 0.
            final OnPlayerScoreLoadedListenerImpl onPlayerScoreLoadedListenerImpl =
                    new OnPlayerScoreLoadedListenerImpl();
            onPlayerScoreLoadedListenerImpl.onPlayerScoreLoaded(
                    activity.getString(R.string.leaderboard_stage1), 0);
            onPlayerScoreLoadedListenerImpl.onPlayerScoreLoaded(
                    activity.getString(R.string.leaderboard_stage2), 0);
            onPlayerScoreLoadedListenerImpl.onPlayerScoreLoaded(
                    activity.getString(R.string.leaderboard_stage3), 0);
            onPlayerScoreLoadedListenerImpl.onPlayerScoreLoaded(
                    activity.getString(R.string.leaderboard_endless), 0);
            onPlayerScoreLoadedListenerImpl.onPlayerScoreLoaded(
                    activity.getString(R.string.leaderboard_bomberman), 0);
        }
    }
    
    private void unlockAchievement(int id)
    {
        try
        {
            // Resource ids are resolved to the string ids the Games API takes.
            Games.Achievements.unlock(gameHelper.getApiClient(), activity.getString(id));
        }
        catch (Exception e)
        {
            // SIGN OUT / SIGN IN in case of GooglePlayServices issue            
            gameHelper.onStop();
            // The exception is swallowed and the unlock is not repeated after the reconnect, so
            // the caller cannot tell it failed.
            gameHelper.onStart(activity);
        }
    }
    
    private void incrementAchievement(int id, int numSteps)
    {
        try
        {
            // numSteps is passed through unchanged, including zero or negative counts.
            Games.Achievements.increment(gameHelper.getApiClient(),
                    activity.getString(id), numSteps);
        }
        catch (Exception e)
        {
            // SIGN OUT / SIGN IN in case of GooglePlayServices issue            
            gameHelper.onStop();
            gameHelper.onStart(activity);
        }
    }
        
    private void submitScoreInternal(int id, int score)
    {
        try
        {
            // The API receives an int here; callers in the sync path narrow their long best scores
            // with a cast before calling.
            Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                    activity.getString(id), score);            
        }
        catch (Exception e)
        {
            // SIGN OUT / SIGN IN in case of GooglePlayServices issue            
            gameHelper.onStop();
            gameHelper.onStart(activity);
        }
    }

    /**
     * Used only by syncScores, which calls it directly with a leaderboard id and a score.
     */
    private class OnPlayerScoreLoadedListenerImpl
    {
        public void onPlayerScoreLoaded(
                String leaderboardId,
                long score) {
            if (gameHelper.isSignedIn()) {
                
                // leaderboardId is compared with each leaderboard resource string in turn; an id
                // that matches none is ignored.
                if (activity.getString(R.string.leaderboard_stage1).equals(leaderboardId))
                {
                    World world = levelsManager.getWorld(1);
                    long localScore = world.getBestScore();
                    // The higher value wins: a local 1500 against a remote 900 is submitted, while
                    // a remote 900 against a local 600 replaces the local best; equal values take
                    // the else branch and write the same score back.
                    if (localScore > score)
                        submitScoreInternal(R.string.leaderboard_stage1, (int)localScore);
                    else
                        world.setBestScore((int)score);
                }
                else if (activity.getString(R.string.leaderboard_stage2).equals(leaderboardId))
                {
                    World world = levelsManager.getWorld(2);
                    long localScore = world.getBestScore();
                    if (localScore > score)
                        submitScoreInternal(R.string.leaderboard_stage2, (int)localScore);
                    else
                        world.setBestScore((int)score);
                }
                else if (activity.getString(R.string.leaderboard_stage3).equals(leaderboardId))
                {
                    World world = levelsManager.getWorld(3);
                    long localScore = world.getBestScore();
                    if (localScore > score)
                        submitScoreInternal(R.string.leaderboard_stage3, (int)localScore);
                    else
                        world.setBestScore((int)score);
                }
                else if (activity.getString(R.string.leaderboard_endless).equals(leaderboardId))
                {
                    // Endless and bomberman best scores are kept on their Level objects, looked up
                    // by name, rather than on a World.
                    Level level = levelsManager.getLevel("endless");
                    long localScore = level.getBestScore();
                    if (localScore > score)
                        submitScoreInternal(R.string.leaderboard_endless, (int)localScore);
                    else
                        level.setBestScore((int)score);
                }
                else if (activity.getString(R.string.leaderboard_bomberman).equals(leaderboardId))
                {
                    Level level = levelsManager.getLevel("bomberMan");
                    long localScore = level.getBestScore();
                    if (localScore > score)
                        submitScoreInternal(R.string.leaderboard_bomberman, (int)localScore);
                    else
                        level.setBestScore((int)score);
                }
            }
        }
    }
}
