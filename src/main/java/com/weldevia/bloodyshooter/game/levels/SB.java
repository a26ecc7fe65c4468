/*
 * Holds static spawn tables that pair enemy or power-up classes with a number, and builds
 * generator timelines from them. block() copies a table and can append a Blonde entry and a
 * PowerUpCoinsBox entry. timeline() wraps the result with a two-value speed pair and an enemy
 * level, and multiTimeline() groups timelines into a GameObjectMultiGeneratorTimes.
 * multiTimelineBlock() chains these steps for preset sets numbered 1 to 4. The BH, HH and AH
 * helpers each build six single-class timelines with their own speed pairs. block() returns the
 * shared table objects themselves and resets them on each call, so all timelines built from one
 * table share state through those entries.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator.GameObjectGeneratorData;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator.GameObjectGeneratorTimes;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator.GameObjectMultiGeneratorTimes;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
import com.weldevia.bloodyshooter.game.object.enemy.Boss1;
import com.weldevia.bloodyshooter.game.object.enemy.Boss2;
import com.weldevia.bloodyshooter.game.object.enemy.Boss3;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.bloodyshooter.game.object.enemy.Zombie;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpBombLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoinsBox;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpDynamitLauncher;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpShotGun;
import com.weldevia.debug.Debug;

/**
 * Has a library of objects blocks is used in level.
 */
final class SB {

    /**
     * Each entry pairs a class with a number given as the second constructor argument, the same
     * argument block() fills from blondeCount and coinsBoxCount. The numbers in every
     * two-to-four-class table below add up to 15 (9+6 here), while End_1 to End_3 each add up to
     * 5.
     */
    public static final GameObjectGeneratorData[] ZombieThin_Bird = {
		new GameObjectGeneratorData(ZombieThin.class, 9),
		new GameObjectGeneratorData(Bird.class, 6),
	};

	public static final GameObjectGeneratorData[] ZombieThin_Zombie = {
		new GameObjectGeneratorData(ZombieThin.class, 10),
		new GameObjectGeneratorData(Zombie.class, 5),
	};
    
    public static final GameObjectGeneratorData[] ZombieThin_Zombie_Bird = {
		new GameObjectGeneratorData(ZombieThin.class, 6),
		new GameObjectGeneratorData(Zombie.class, 3),
		new GameObjectGeneratorData(Bird.class, 6),
	};

    public static final GameObjectGeneratorData[] Skeleton_Bat = {
		new GameObjectGeneratorData(Skeleton.class, 9),
		new GameObjectGeneratorData(Bat.class, 6),
	};
	
	public static final GameObjectGeneratorData[] Skeleton_Bird_Bat = {
		new GameObjectGeneratorData(Skeleton.class, 9),
		new GameObjectGeneratorData(Bird.class, 3),
		new GameObjectGeneratorData(Bat.class, 3),
	};
	
	public static final GameObjectGeneratorData[] Skeleton_ZombieThin_Bat = {
		new GameObjectGeneratorData(Skeleton.class, 7),
		new GameObjectGeneratorData(ZombieThin.class, 4),
		new GameObjectGeneratorData(Bat.class, 4),
	};
	
    public static final GameObjectGeneratorData[] Skeleton_Zombie_Bird = {
		new GameObjectGeneratorData(Skeleton.class, 6),
		new GameObjectGeneratorData(Zombie.class, 3),
		new GameObjectGeneratorData(Bird.class, 6),
	};
	
	public static final GameObjectGeneratorData[] ZombieThin_Zombie_Bat = {
		new GameObjectGeneratorData(ZombieThin.class, 6),
		new GameObjectGeneratorData(Zombie.class, 3),
		new GameObjectGeneratorData(Bat.class, 6),
	};
    
    public static final GameObjectGeneratorData[] PoliceMan_Bird_Bat = {
		new GameObjectGeneratorData(PoliceMan.class, 9),
		new GameObjectGeneratorData(Bird.class, 3),
		new GameObjectGeneratorData(Bat.class, 3),
	};
	
	public static final GameObjectGeneratorData[] PoliceMan_ZombieThin_Bat = {
		new GameObjectGeneratorData(PoliceMan.class, 6),
		new GameObjectGeneratorData(ZombieThin.class, 5),
		new GameObjectGeneratorData(Bat.class, 4),
	};
    
    public static final GameObjectGeneratorData[] PoliceMan_Zombie_Bird = {
		new GameObjectGeneratorData(PoliceMan.class, 6),
		new GameObjectGeneratorData(Zombie.class, 3),
		new GameObjectGeneratorData(Bird.class, 6),
	};

    public static final GameObjectGeneratorData[] PoliceMan_Skeleton_Bat = {
		new GameObjectGeneratorData(PoliceMan.class, 6),
		new GameObjectGeneratorData(Skeleton.class, 6),
		new GameObjectGeneratorData(Bat.class, 3),
	};
	
	public static final GameObjectGeneratorData[] PoliceMan_Skeleton_ZombieThin_Bat = {
		new GameObjectGeneratorData(PoliceMan.class, 4),
		new GameObjectGeneratorData(Skeleton.class, 4),
		new GameObjectGeneratorData(ZombieThin.class, 4),
		new GameObjectGeneratorData(Bat.class, 3),
	};

    public static final GameObjectGeneratorData[] PoliceMan_Skeleton_Zombie_Bird = {
		new GameObjectGeneratorData(PoliceMan.class, 4),
		new GameObjectGeneratorData(Skeleton.class, 5),
		new GameObjectGeneratorData(Zombie.class, 3),
		new GameObjectGeneratorData(Bird.class, 3),
	};

    public static final GameObjectGeneratorData[] End_1 = {
		new GameObjectGeneratorData(ZombieThin.class, 2),
		new GameObjectGeneratorData(Zombie.class, 1),
		new GameObjectGeneratorData(Bird.class, 2),
	};
	
	public static final GameObjectGeneratorData[] End_2 = {
		new GameObjectGeneratorData(Skeleton.class, 2),
		new GameObjectGeneratorData(ZombieThin.class, 1),
		new GameObjectGeneratorData(Bird.class, 1),
		new GameObjectGeneratorData(Bat.class, 1),
	};
	
	public static final GameObjectGeneratorData[] End_3 = {
		new GameObjectGeneratorData(PoliceMan.class, 2),
		new GameObjectGeneratorData(Skeleton.class, 1),
		new GameObjectGeneratorData(Bird.class, 1),
		new GameObjectGeneratorData(Bat.class, 1),
	};

    /**
     * These single-entry power-up and boss tables each use the number 1, and they can be passed to
     * block() or timeline() like the mixed tables.
     */
    public static final GameObjectGeneratorData[] SHOT_GUN = {
		new GameObjectGeneratorData(PowerUpShotGun.class, 1),
	};
	
	public static final GameObjectGeneratorData[] BOMB = {
		new GameObjectGeneratorData(PowerUpBombLauncher.class, 1),
	};

    public static final GameObjectGeneratorData[] PLASMA_GUN = {
		new GameObjectGeneratorData(PowerUpPlasmaGun.class, 1),
	};
	
	public static final GameObjectGeneratorData[] DYNAMITE = {
		new GameObjectGeneratorData(PowerUpDynamitLauncher.class, 1),
	};
	
	public static final GameObjectGeneratorData[] BOSS1 = {
		new GameObjectGeneratorData(Boss1.class, 1),
	};
	
	public static final GameObjectGeneratorData[] BOSS2 = {
		new GameObjectGeneratorData(Boss2.class, 1),
	};
	
	public static final GameObjectGeneratorData[] BOSS3 = {
		new GameObjectGeneratorData(Boss3.class, 1),
	};
	
	/**
	 * timeline() reads each pair by index, element 0 then element 1, into the first two
	 * GameObjectGeneratorTimes constructor arguments. In every pair the first value is the
	 * smaller, e.g. SPEED_1 passes 2000 then 2500. An array with fewer than two elements throws
	 * ArrayIndexOutOfBoundsException there.
	 */
	public static final int[] SPEED_1 = {2000, 2500};
	public static final int[] SPEED_2 = {1500, 2000};
	public static final int[] SPEED_3 = {1250, 1750};
	public static final int[] SPEED_3B = {1000, 1150};
	public static final int[] SPEED_BOSS_1 = {2500,3000};
	public static final int[] SPEED_BOSS_2 = {2000,2500};
    public static final int[] SPEED_BOSS_3 = {1750,2250};
    /**
     * These private pairs are read only by timelineBH, timelineHH and timelineAH. SPEED_HORDE
     * {150, 300} is roughly ten times smaller than every other pair in the file.
     */
    private static final int[] SPEED_BEFORE_HORDE = {2000,2500};
	private static final int[] SPEED_HORDE = {150,300};
	private static final int[] SPEED_AFTER_HORDE = {2000,2500};
	
	/**
	 * Used only in multiTimelineBlock, where it asserts on an unknown block number, and only when
	 * debug assertions are enabled.
	 */
	private static final Debug debug = Debug.getInstance("GameGOD");
	
	/**
	 * Equivalent to block(blo, 0, 0): the table entries are reset and no Blonde or coins-box entry
	 * is appended.
	 */
	public static GameObjectGeneratorData[] block(GameObjectGeneratorData[] blo){
		return block(blo,0,0);
	}

    /**
     * Equivalent to block(blo, blondeCount, 0), so no coins-box entry is added.
     */
    public static GameObjectGeneratorData[] block(GameObjectGeneratorData[] blo, int blondeCount){
		return block(blo,blondeCount,0);
	}
	
	/**
	 * The result holds the table's entries first, then a Blonde entry if blondeCount > 0, then a
	 * PowerUpCoinsBox entry if coinsBoxCount > 0. For ZombieThin_Bird with blondeCount 1 and
	 * coinsBoxCount 2, length is 2+1+1=4, so Blonde sits at index 2 and the coins box at index 3.
	 * With blondeCount 0 the coins box moves to index 2 and length is 3. Zero or negative counts
	 * add nothing, and a null blo throws NullPointerException on the first line.
	 */
	public static GameObjectGeneratorData[] block(GameObjectGeneratorData[] blo, int blondeCount, int coinsBoxCount){
		int length = blo.length;
		if(blondeCount > 0)
		    length++;
		if(coinsBoxCount > 0)
		    length++;
		GameObjectGeneratorData[] result = new GameObjectGeneratorData[length];
	
		// copy the base block entries and reset them
		for(int i=0; i<blo.length; i++){
			// Only the array is new. Each element is the same object held in the static table, so
			// reset() changes that shared entry for every timeline built from this table, whether
			// in this call or an earlier one.
			result[i] = blo[i];
            result[i].reset();
        }
        if(blondeCount > 0)
            result[blo.length] = new GameObjectGeneratorData(Blonde.class, blondeCount);
		if(coinsBoxCount > 0) {
            // When a Blonde entry exists it already occupies index blo.length, so the coins box
            // must go one slot after it to avoid overwriting it.
            if(blondeCount > 0)
                result[blo.length+1] = new GameObjectGeneratorData(PowerUpCoinsBox.class, coinsBoxCount);
            else
                result[blo.length] = new GameObjectGeneratorData(PowerUpCoinsBox.class, coinsBoxCount);
        }
		return result;
	}
	
	   
    /**
     * Wraps one block in a single GameObjectGeneratorTimes with the speed pair, the enemy level
     * and a false flag; every constructor call in this file passes false in that position.
     */
    public static GameObjectGeneratorTimes timeline(int enemyLevel, int[] speed, GameObjectGeneratorData[] block){
		GameObjectGeneratorTimes result = new GameObjectGeneratorTimes(speed[0], speed[1], enemyLevel, false, block);
		return result;
	}
	
	/**
	 * BH, HH and AH share one shape: a block holding a single class with a fixed number (3 here,
	 * 10 in timelineHH, 2 in timelineAH) under their own speed pair.
	 */
	public static GameObjectGeneratorTimes timelineBH(int enemyLevel, Class<?> classType){
		GameObjectGeneratorTimes result = new GameObjectGeneratorTimes(SPEED_BEFORE_HORDE[0], SPEED_BEFORE_HORDE[1],enemyLevel, false,
			new GameObjectGeneratorData[]{
			   new GameObjectGeneratorData(classType, 3),
		});
		return result;
	}
	
	public static GameObjectGeneratorTimes timelineHH(int enemyLevel, Class<?> classType){
		// This pairs the largest fixed number, 10, with the smallest speed pair, {150, 300}.
		GameObjectGeneratorTimes result = new GameObjectGeneratorTimes(SPEED_HORDE[0], SPEED_HORDE[1],enemyLevel, false,
			new GameObjectGeneratorData[]{
			   new GameObjectGeneratorData(classType, 10),
		});
		return result;
	}
	
	public static GameObjectGeneratorTimes timelineAH(int enemyLevel, Class<?> classType){
		GameObjectGeneratorTimes result = new GameObjectGeneratorTimes(SPEED_AFTER_HORDE[0], SPEED_AFTER_HORDE[1],enemyLevel, false,
			new GameObjectGeneratorData[]{
			   new GameObjectGeneratorData(classType, 2),
		});
		return result;
	}
	
	/**
	 * Wraps the given timelines in their argument order, with no jump settings.
	 */
	public static GameObjectMultiGeneratorTimes multiTimeline(GameObjectGeneratorTimes... times){
		GameObjectMultiGeneratorTimes result = new GameObjectMultiGeneratorTimes(times);
		return result;
	}
	
	/**
	 * Passes the jump index and the level and time offsets unchanged to the constructor, ahead of
	 * the timelines.
	 */
	public static GameObjectMultiGeneratorTimes multiTimeline(int jumpToIdx, int gameObjectLevelOffsetAfterJump, int generatingTimeMsOffsetAfterJump, GameObjectGeneratorTimes... times){
		GameObjectMultiGeneratorTimes result = new GameObjectMultiGeneratorTimes(jumpToIdx, gameObjectLevelOffsetAfterJump, generatingTimeMsOffsetAfterJump, times);
		return result;
	}
	
	/**
	 * Builds six timelines, one per enemy class, in the order ZombieThin, Zombie, Skeleton,
	 * PoliceMan, Bird, Bat; multiTimelineHH and multiTimelineAH use the same order.
	 */
	public static GameObjectMultiGeneratorTimes multiTimelineBH(int enemyLevel){
		return multiTimeline(
		    timelineBH(enemyLevel, ZombieThin.class),
			timelineBH(enemyLevel, Zombie.class),
			timelineBH(enemyLevel, Skeleton.class),
            timelineBH(enemyLevel, PoliceMan.class),
			timelineBH(enemyLevel, Bird.class),
			timelineBH(enemyLevel, Bat.class)
		);
	}
	
	public static GameObjectMultiGeneratorTimes multiTimelineHH(int enemyLevel){
		return multiTimeline(
		    timelineHH(enemyLevel, ZombieThin.class),
		    timelineHH(enemyLevel, Zombie.class),
		    timelineHH(enemyLevel, Skeleton.class),
            timelineHH(enemyLevel, PoliceMan.class),
		    timelineHH(enemyLevel, Bird.class),
		    timelineHH(enemyLevel, Bat.class)
		);
	}
	
	public static GameObjectMultiGeneratorTimes multiTimelineAH(int enemyLevel){
		return multiTimeline(
		    timelineAH(enemyLevel, ZombieThin.class),
			timelineAH(enemyLevel, Zombie.class),
			timelineAH(enemyLevel, Skeleton.class),
            timelineAH(enemyLevel, PoliceMan.class),
			timelineAH(enemyLevel, Bird.class),
			timelineAH(enemyLevel, Bat.class)
		);
	}


	/**
	 * Picks a preset list of tables by blockNumber and turns each table into a timeline with the
	 * same enemy level, speed pair, blondeCount and coinsBoxCount. Because of this, every timeline
	 * in the set gets its own Blonde and coins-box entries. Sets 1, 2 and 3 hold 4, 10 and 13
	 * timelines. Set 4 is set 3 followed by multiTimelineHH as a fourteenth element. Java accepts
	 * that only because GameObjectMultiGeneratorTimes is a subtype of GameObjectGeneratorTimes.
	 */
	public static GameObjectMultiGeneratorTimes multiTimelineBlock(int blockNumber, int enemyLevel, int[] speed, int blondeCount, int coinsBoxCount){
		// The result stays null for any blockNumber other than 1 to 4.
		GameObjectMultiGeneratorTimes result = null;
		
		// Java evaluates the block() calls left to right, so each table is reset in listed order
		// before multiTimeline receives the timelines. A table named in several sets shares its
		// entries with every timeline ever built from it.
		if(blockNumber==1)
			result = multiTimeline( 
				timeline(enemyLevel, speed, block(ZombieThin_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Bird_Bat, blondeCount, coinsBoxCount))
				);
		else if(blockNumber==2)
			result = multiTimeline( 
			    timeline(enemyLevel, speed, block(ZombieThin_Zombie, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_Zombie_Bird, blondeCount, coinsBoxCount))
				);
		else if(blockNumber==3)
			result = multiTimeline( 
				timeline(enemyLevel, speed, block(ZombieThin_Bird, blondeCount, coinsBoxCount)),
			    timeline(enemyLevel, speed, block(ZombieThin_Zombie, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_Zombie_Bird, blondeCount, coinsBoxCount))
				);
		else if(blockNumber==4)
			result = multiTimeline( 
				timeline(enemyLevel, speed, block(ZombieThin_Bird, blondeCount, coinsBoxCount)),
			    timeline(enemyLevel, speed, block(ZombieThin_Zombie, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(ZombieThin_Zombie_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(Skeleton_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Bird_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Zombie_Bird, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_ZombieThin_Bat, blondeCount, coinsBoxCount)),
				timeline(enemyLevel, speed, block(PoliceMan_Skeleton_Zombie_Bird, blondeCount, coinsBoxCount)),
				multiTimelineHH(enemyLevel)
				);
		else if(debug.isDbgAssert())
			debug.doAssert(false);
		// Returns null for an unknown number when debug assertions are off, so callers must handle
		// that case.
		return result;
	}
}
