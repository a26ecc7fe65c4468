/*
 * Keeps one level's score, lives, enemy count, coins and combo streaks, pushing each change to the
 * top bar, and decides when the level ends. Game objects report points through shotEnemy and
 * calculateScorePoints, lives through increaseNumberOfLives and decreaseNumberOfLives, and every
 * shot through RefereeStats.countShots, which changes the shared comboCount. Each process call
 * compares comboCount with lastComboCount to tell whether a combo grew, broke or timed out, and
 * awards the combo bonus. Losing the last life or calling allShootableProcessed sets gameOver,
 * stops the weapon and slows game time; process then counts down and calls finishProcessEndLevel
 * once, which hands lives, score and coins to the next state. RefereeStats also turns miss,
 * penalty and walk-blow counts into a 1 to 3 star rating.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.bloodyshooter.game.GameExt;
import com.weldevia.bloodyshooter.game.ScoresAndAchievements;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.debug.Debug;
import com.weldevia.game.GhostGameObject;
import com.weldevia.game.ProcessTimer;
import com.weldevia.game.main.Game;
import com.weldevia.graph.ColorManager;
import com.weldevia.media.SoundManager;
import com.weldevia.shop.TapJoyShop;

public final class Referee extends GhostGameObject
{

    // killing shot number bonus
    public static final int KILLING_SHOT_NUMBER_BONUS__NONE = 0;
    /**
     * Negative codes mark kills by an explosion or implosion rather than by a shot number;
     * shotEnemy maps each code to its own multiplier, for example WALK_IMPLOSION to 5.
     */
    public static final int KILLING_SHOT_NUMBER_BONUS__WALK_EXPLOSION = -1;
    public static final int KILLING_SHOT_NUMBER_BONUS__WALK_IMPLOSION = -2;
    public static final int KILLING_SHOT_NUMBER_BONUS__TAUNT_IMPLOSION = -3;
    public static final int KILLING_SHOT_NUMBER_BONUS__FLY_EXPLOSION = -4;
    public static final int KILLING_SHOT_NUMBER_BONUS__FLY_IMPLOSION = -5;
    public static final int KILLING_SHOT_NUMBER_BONUS__BOSS_IMPLOSION = -6;
    public static final int KILLING_SHOT_NUMBER_BONUS__BOSS_TNT_IMPLOSION = -7;
    public static final int KILLING_SHOT_NUMBER_BONUS__POWER_UP_COINS_BOX_IMPLOSION = -8;

    // timings
    private static final int GAME_OVER_STATE_TIME_MS = 1500;
    /**
     * A combo lasts only while each new hit lands within this window, because process restarts
     * comboTimer every time comboCount grows.
     */
    private static final int MAX_TIME_MS_BETWEEN_SHOTS_FOR_COMBO = 1000;
    /**
     * After tryBonusForCombo shows a combo, comboShowTimer hides it again this many milliseconds
     * later.
     */
    private static final int TIME_MS_OF_SHOWING_COMBO = 2000;

    // debug
    private static final Debug debug = Debug.getInstance("Referee");

    // game object
    private Game game = null;
    /**
     * State name passed to game.setState when the level finishes.
     */
    private String stateAfterGameOver = null;
   	private TopBarView topBarView = null;
    private WeaponProxy weaponProxy = null;
    private TapJoyShop tapJoyShop = null;

    // game state
    boolean gameOver = false;
    private int score = 0;
    private int numberOfLives = 0;
    /**
     * Counts down from the starting total as enemies are generated, or counts up from zero when
     * the total was zero; see enemyGenerated.
     */
    private int allEnemiesCount = 0;
    private int allEnemiesCountInit = 0;
    private int numberOfCoins = 0;
    /**
     * Delay between gameOver and finishProcessEndLevel; process subtracts each frame's diffTimeMs
     * from it.
     */
    private int endLevelDelayTimeMs = GAME_OVER_STATE_TIME_MS;
    /**
     * Latch that stops finishProcessEndLevel from running again on later frames, where the delay
     * stays at or below zero.
     */
    private boolean finishProcessEndLevelEnds = false;
    private RefereeStats refereeStats = null;

    // combo processing
    private int comboCount = 0;
    /**
     * comboCount as it stood at the end of the previous process call; any gap between the two
     * shows hits or a miss since then.
     */
    private int lastComboCount = 0;
    private ProcessTimer comboTimer = new ProcessTimer(MAX_TIME_MS_BETWEEN_SHOTS_FOR_COMBO);
    private ProcessTimer comboShowTimer = new ProcessTimer(TIME_MS_OF_SHOWING_COMBO, 1);

    // visual effects
    private float color = 1.0f;
    private float colorSpeed = 0.001f;

    // sound effects
    private SoundManager soundManager = null;

    // scores and achievements
    private ScoresAndAchievements scoresAndAchievements = null;
    /**
     * blondeKillCounter grows for the whole level, while enemyKillCounter is reported in batches
     * and reset after each one.
     */
    private int blondeKillCounter = 0;
    private int enemyKillCounter = 0;

    /**
     * Time scaling applied to the game clock from gameOver until the state switch.
     */
    private static final double GAME_GOD_TIME_SCALING_WHILE_GAME_OVER = 0.5;

    // // /////////////////////
    // Methods
    // // /////////////////////

    public Referee(Game game, String stateAfterGameOver, TopBarView topBarView, int numberOfLives, int allEnemiesCount, WeaponProxy weaponProxy, TapJoyShop tapJoyShop)
    {
        super(game.getGameGOD());
    	soundManager = game.getSoundManager();

        // The cast needs the game object to be a GameExt.
        scoresAndAchievements = ((GameExt) game).getScoresAndAchievements();

        this.game = game;
        this.stateAfterGameOver = stateAfterGameOver;
        this.topBarView = topBarView;
        this.numberOfLives = numberOfLives;
        this.allEnemiesCount = allEnemiesCount;
        // A starting count of zero switches enemyGenerated to counting up instead of down.
        this.allEnemiesCountInit = allEnemiesCount;
        this.weaponProxy = weaponProxy;
        this.tapJoyShop = tapJoyShop;
        numberOfCoins = 0;
        blondeKillCounter = 0;
        enemyKillCounter = 0;

        refereeStats = new RefereeStats(this);
    }

    @Override
    public void process(int diffTimeMs)
    {
        if (gameOver)
        {
            // Countdown runs only after gameOver; finishProcessEndLevel fires on the first frame
            // it reaches zero.
            endLevelDelayTimeMs -= diffTimeMs;
            if (endLevelDelayTimeMs <= 0 && !finishProcessEndLevelEnds)
            {
                finishProcessEndLevel();
            }
            // Awards any streak still open when the level ended; clearing lastComboCount makes
            // later frames pass 0, which is below the bonus threshold of 3.
            tryBonusForCombo(lastComboCount);
            lastComboCount = 0;
        }
        else
        {
            boolean checkBonusForCombo = false;
            // RefereeStats.processCombo sets comboCount to 0 on a miss, so a drop means a miss
            // ended a streak of lastComboCount hits.
            if (lastComboCount > comboCount)
            {
                // combo was broken by a miss, restart the timer
                // and assign bonus for the finished combo
                checkBonusForCombo = true;
                comboTimer.reset();
            }
            else if (lastComboCount < comboCount)
            {
                // combo grew, restart the timer
                comboTimer.reset();
            }
            else
            { // lastComboCount == comboCount
                // process timer
                if (comboTimer.processTimer(diffTimeMs))
                {
                    // time out, assign bonus for combo if possible
                    checkBonusForCombo = true;
                    // Together with lastComboCount = comboCount below, this leaves both at 0 so
                    // the finished streak is not paid twice.
                    comboCount = 0;
                }
            }

            if (checkBonusForCombo)
            {
                // tryBonusForCombo itself ignores counts below 3, so short streaks pay nothing.
                tryBonusForCombo(lastComboCount);
            }
            if (comboShowTimer.processTimer(diffTimeMs))
            {
            	topBarView.hideCombo();
            }

            // Snapshot for the next frame's comparison.
            lastComboCount = comboCount;
        }

        // reset color

        if (color < 1.0f)
        {
            // For example, a 16 ms frame raises color by 0.016.
            color += colorSpeed * diffTimeMs;
            if (color > 1.0f)
            {
                color = 1.0f;
            }
            // Only runs while fading, so the global color is not rewritten each frame once fully
            // restored; the first and last channels stay at 1 while the middle two follow color.
            ColorManager.setGlobalColor(1.0f, color, color, 1.0f);
        }
    }

    /**
     * Multiplies scorePoint by a factor chosen from killingShotNumber: bonus codes give 3 or 5,
     * shot numbers 1 to 3 give 2 to 4, and anything else gives 1. For example scorePoint 40 with
     * killingShotNumber 2 gives 120. The score is clamped at zero, but the unclamped points are
     * returned.
     */
    public int shotEnemy(int scorePoint, int killingShotNumber)
    {

        int bonusFactor = 1;
        switch (killingShotNumber)
        {
            case KILLING_SHOT_NUMBER_BONUS__WALK_IMPLOSION:
                bonusFactor = 5;
                break;
            case KILLING_SHOT_NUMBER_BONUS__TAUNT_IMPLOSION:
                bonusFactor = 5;
                break;
            case KILLING_SHOT_NUMBER_BONUS__WALK_EXPLOSION:
                bonusFactor = 3;
                break;
            case KILLING_SHOT_NUMBER_BONUS__FLY_EXPLOSION:
                bonusFactor = 3;
                break;
            case KILLING_SHOT_NUMBER_BONUS__FLY_IMPLOSION:
                bonusFactor = 3;
                break;
            case KILLING_SHOT_NUMBER_BONUS__BOSS_IMPLOSION:
                bonusFactor = 5;
                break;
            case KILLING_SHOT_NUMBER_BONUS__BOSS_TNT_IMPLOSION:
                bonusFactor = 3;
                break;
            case KILLING_SHOT_NUMBER_BONUS__POWER_UP_COINS_BOX_IMPLOSION:
                bonusFactor = 5;
                break;
            case KILLING_SHOT_NUMBER_BONUS__NONE:
                bonusFactor = 1;
                break;
            case 1:
                bonusFactor = 2;
                break;
            case 2:
                bonusFactor = 3;
                break;
            case 3:
                bonusFactor = 4;
                break;
            default:
                bonusFactor = 1;
                break;
        }

        int points = scorePoint * bonusFactor;
        score += points;
        // A negative scorePoint lowers the score, but never below zero.
        if (score < 0)
        {
            score = 0;
        }

        topBarView.setScore(score);

        return points;
    }

    public void enemyHasBeenKilled(boolean blondeKill)
    {
        if (blondeKill)
        {
            blondeKillCounter++;
            scoresAndAchievements.checkAchiBlondes(blondeKillCounter);
        }
        else
        {
            enemyKillCounter++;
            // Each batch of 20 kills is passed to checkAchiEnemiesKilled as 20, not as a running
            // total; startProcessEndLevel flushes any remainder.
            if (enemyKillCounter >= 20)
            {
                scoresAndAchievements.checkAchiEnemiesKilled(enemyKillCounter);
                enemyKillCounter = 0;
            }
        }
    }

    /**
     * Scales scorePoints by the fraction of initHitPoints this hit removes. Damage is capped at
     * initHitPoints, and a removal or a boom weapon counts as full damage. For example 100 points,
     * 20 starting hit points and 5 damage give 25. A positive result below 1 is raised to 1 so any
     * scoring hit earns a point.
     */
    public int calculateScorePoints(int scorePoints, float initHitPoints, WeaponSpec weaponSpec, boolean removed)
    {
        float damage = weaponSpec.getHitPointsDamage();
        if (removed || weaponSpec.isBoom() || damage > initHitPoints)
        {
            damage = initHitPoints;
        }
        float score = (scorePoints * (damage / initHitPoints));
        if (score > 0.0f && score < 1.0f)
        {
            score = 1.0f;
        }
        // The cast truncates, so 24.9 becomes 24.
        return (int) score;
    }

    /**
     * Ignored after gameOver; lives are capped at 999.
     */
    public void increaseNumberOfLives(int number)
    {
        if (!gameOver)
        {
            numberOfLives += number;
            if (numberOfLives > 999)
            {
                numberOfLives = 999;
            }
            topBarView.setLives(numberOfLives);
        }
    }

    /**
     * Ignored after gameOver. Lives are clamped at zero, the loss is counted as a penalty, and
     * reaching zero starts the end of the level. Only a positive number also starts the red flash
     * and the sound.
     */
    public void decreaseNumberOfLives(int number)
    {
        if (!gameOver)
        {
            numberOfLives -= number;
            if (numberOfLives < 0)
            {
                numberOfLives = 0;
            }
            topBarView.setLives(numberOfLives);
            // The penalty uses the number requested, not the lives actually removed, so a loss
            // clamped at zero still counts in full.
            refereeStats.countEnemyPenaltyScores(number);

            if (numberOfLives <= 0)
            {
                // startProcessEndLevel sets gameOver, so every later lives change is ignored.
                startProcessEndLevel();
            }

            if (number > 0)
            { // change color only if player lose real lives and not due to any other circumstances
                color = 0.0f;

                // play sound of lose live
                soundManager.playSound("lose_live");
            }
        }
    }

    /**
     * With a starting count of zero the display shows how many enemies have been generated;
     * otherwise it shows how many remain, for example 10 minus 3 calls shows 7.
     */
    public void enemyGenerated()
    {
        if (allEnemiesCountInit == 0)
        {
            allEnemiesCount++;
        }
        else
        {
            allEnemiesCount--;
        }
        topBarView.setEnemiesCount(allEnemiesCount);
    }

    /**
     * Coins collected before gameOver are credited to the shop in finishProcessEndLevel.
     */
    public void increaseNumberOfCoins(int number)
    {
        if (!gameOver)
        {
            numberOfCoins += number;
        }
    }

    /**
     * Ends the level once every shootable is done; does nothing if the level is already over.
     */
    public void allShootableProcessed()
    {
        if (!gameOver)
        {
            startProcessEndLevel();
        }
    }

    public RefereeStats getRefereeStats()
    {
        return refereeStats;
    }

    // // /////////////////////
    // Private Methods
    // // /////////////////////

    private void startProcessEndLevel()
    {
        // From here process runs the end countdown, and lives and coins stop changing.
        gameOver = true;

        weaponProxy.stop();

        game.getGameGOD().setTimeScaling(GAME_GOD_TIME_SCALING_WHILE_GAME_OVER);

        // Flushes kills left over from the batches of 20 in enemyHasBeenKilled.
        if (enemyKillCounter > 0)
        {
            scoresAndAchievements.checkAchiEnemiesKilled(enemyKillCounter);
            enemyKillCounter = 0;
        }
    }

    private void finishProcessEndLevel()
    {
        // Set first so later frames skip this method.
        finishProcessEndLevelEnds = true;

        // pause before go other state
        gameGOD.pause();
        // Normal time scaling is restored before leaving the state.
        gameGOD.setTimeScaling(1.0);

        if (numberOfCoins > 0)
        {
            tapJoyShop.addPoints(numberOfCoins);
        }

        // The next state receives lives, score and coins, in that order.
        game.setState(stateAfterGameOver, true, Integer.valueOf(numberOfLives), Integer.valueOf(score),
                Integer.valueOf(numberOfCoins));
    }

    /**
     * Pays in tiers: 75 points for each hit up to 10, 125 for hits 11 to 20, and 225 for each hit
     * after 20. For example 5 hits give 375, 15 give 750 + 625 = 1375, and 25 give 750 + 1250 +
     * 1125 = 3125. Fewer than 3 hits give nothing.
     */
    private void tryBonusForCombo(int count)
    {
        if (count >= 3)
        {
            int points = 0;
            int comboPoint1 = 75;
            int comboPoint2 = 125;
            int comboPoint3 = 225;
            if (count > 20)
            {
                points = 10 * comboPoint1 + 10 * comboPoint2 + (count - 20) * comboPoint3;
            }
            else if (count > 10)
            {
                points = 10 * comboPoint1 + (count - 10) * comboPoint2;
            }
            else
            {
                points = count * comboPoint1;
            }
            score += points;

            topBarView.setScore(score);
            topBarView.showCombo(count, points);
            // Restarts the display timer, so process hides the combo after
            // TIME_MS_OF_SHOWING_COMBO.
            comboShowTimer.reset();
            scoresAndAchievements.checkAchiHitCombo(count);
        }

    }

    // // /////////////////////
    // Inner Classes
    // // /////////////////////

    public final static class RefereeStats
    {
        /**
         * Back reference used by processCombo to change the owning referee's comboCount.
         */
        private Referee referee = null;
        private int enemyWalkCount = 0;
        private int totalEnemyCount = 0;
        private int totalShots = 0;
        private int missedShots = 0;
        private int penaltyScore = 0;
        private int enemyWalkBlows = 0;
        private float missedShotsPercentage = 0.0f;
        private float penaltyScorePercentage = 0.0f;
        private float enemyWalkBlowsPercentage = 0.0f;

        private RefereeStats(Referee referee)
        {
            this.referee = referee;
        }

        /**
         * Sets the divisors used by getStars, so it must be called before the rating is asked for.
         */
        public void init(int enemyWalkCount, int enemyFlyCount)
        {
            this.enemyWalkCount = enemyWalkCount;
            totalEnemyCount = enemyWalkCount + enemyFlyCount;
        }

        /**
         * Each shot also feeds the combo counter through processCombo.
         */
        public void countShots(boolean miss)
        {
            totalShots++;
            if (miss)
            {
                missedShots++;
            }
            processCombo(miss);
        }

        public void countEnemyPenaltyScores(int penaltyScore)
        {
            this.penaltyScore += penaltyScore;
        }

        public void countEnemyWalkBlows()
        {
            enemyWalkBlows++;
        }

        /**
         * Builds three ratios: misses per shot, penalty lives per enemy, and walk blows per
         * walking enemy. countStars grades each from 1 to 3, for example 10 misses in 50 shots
         * gives 0.20 and a grade of 2.
         */
        public int getStars()
        {
            missedShotsPercentage = (float) missedShots / totalShots;
            penaltyScorePercentage = (float) penaltyScore / totalEnemyCount;
            enemyWalkBlowsPercentage = (float) enemyWalkBlows / enemyWalkCount;

            int stars = countStars();

            dumpStats(stars);

            return stars;
        }

        private int countStars()
        {
            int stars = 1;

            int check1Stars = 1;
            int check2Stars = 1;
            int check3Stars = 1;

            if (missedShotsPercentage <= 0.10f)
            {
                check1Stars = 3;
            }
            else if (missedShotsPercentage <= 0.20f)
            {
                check1Stars = 2;
            }

            if (penaltyScorePercentage <= 0.05f)
            {
                check2Stars = 3;
            }
            else if (penaltyScorePercentage <= 0.20f)
            {
                check2Stars = 2;
            }

            // Unlike the other two ratios, a higher walk-blow ratio earns a better grade.
            if (enemyWalkBlowsPercentage >= 0.70f)
            {
                check3Stars = 3;
            }
            else if (enemyWalkBlowsPercentage >= 0.35f)
            {
                check3Stars = 2;
            }

            // All three checks must reach 3 for three stars, and all must reach at least 2 for
            // two; otherwise the rating is 1.
            if (check1Stars == 3 && check2Stars == 3 && check3Stars == 3)
            {
                stars = 3;
            }
            else if (check1Stars >= 2 && check2Stars >= 2 && check3Stars >= 2)
            {
                stars = 2;
            }

            return stars;
        }

        private void dumpStats(int stars)
        {
            // Output appears only when trace debugging is enabled.
            if (debug.isDbgT())
            {
                debug.dbgT("enemyWalkCount = " + enemyWalkCount + ", totalEnemyCount = " + totalEnemyCount);
                debug.dbgT("missedShots    = " + missedShots + ", totalShots      = " + totalShots);
                debug.dbgT("penaltyScore   = " + penaltyScore);
                debug.dbgT("enemyWalkBlows = " + enemyWalkBlows);
                debug.dbgT("stars = " + stars + " (missedShotsPercentage = " + missedShotsPercentage
                        + ", penaltyScorePercentage = " + penaltyScorePercentage + ", enemyWalkBlowsPercentage = "
                        + enemyWalkBlowsPercentage + ")");
            }
        }

        /**
         * A miss sets the referee's comboCount to 0 and a hit adds 1; Referee.process notices the
         * change on its next call.
         */
        public void processCombo(boolean miss)
        {
            if (miss)
            {
                referee.comboCount = 0;
            }
            else
            {
                referee.comboCount++;
            }
        }
    }

}
