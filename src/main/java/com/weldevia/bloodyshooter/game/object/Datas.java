/*
 * Holds the game's tuning tables and constants: per-level enemy stats, per-level weapon stats,
 * score and lives values, and the depth and floor of nine numbered game planes. Most enemy and
 * weapon tables are built once during static initialisation by createTab, which scales a base
 * value by LEVEL_STEP for each level. EnemyDatas and WeaponDatas wrap those arrays, and their
 * getters clamp a level past the end of a table to its last entry. Enemy getters take a 1-based
 * level, weapon getters a 0-based one. Static predicates classify a plane index by scanning the
 * plane id arrays.
 */
package com.weldevia.bloodyshooter.game.object;

public final class Datas
{
	/**
	 * Per-enemy-type stat tables, one entry per enemy level, created only by the static fields of
	 * Datas since the constructor is private.
	 */
	public static final class EnemyDatas
	{
		/**
		 * Each table is read at index level minus one, and a one-entry table gives the same value
		 * at every level, as the speed tables do for every enemy below.
		 */
		private int HP[];
		private int SCORE_POINTS[];
		private float MIN_SPEED_X[];
		private float MAX_SPEED_X[];
		
		private EnemyDatas( int HP[], int SCORE[], float MIN_SPEED_X[], float MAX_SPEED_X[]  )
		{
			this.HP = HP;
			this.SCORE_POINTS = SCORE;
			this.MIN_SPEED_X = MIN_SPEED_X;
			this.MAX_SPEED_X = MAX_SPEED_X;
		}
		
		/**
		 * Precondition: enemyLevel must be at least 1. Level 0 reads index -1 and throws
		 * ArrayIndexOutOfBoundsException. With the 36-entry tables from createHPTab, level 36
		 * reads HP[35], and level 40 falls to the else branch and also reads HP[35].
		 */
		public int getHP( int enemyLevel )
		{
			return enemyLevel <= HP.length ? HP[enemyLevel-1] : HP[HP.length-1];
		}
		
		public int getScorePoints( int enemyLevel  )
		{
			return enemyLevel <= SCORE_POINTS.length ? SCORE_POINTS[enemyLevel-1] : SCORE_POINTS[SCORE_POINTS.length-1];
		}
		
		/**
		 * Minimum and maximum speed form a range per enemy type; for the bosses both ends equal
		 * BOSS_SPEED, and for the coins box and TNT both are zero.
		 */
		public float getMinSpeedX( int enemyLevel )
		{
			return enemyLevel <= MIN_SPEED_X.length ? MIN_SPEED_X[enemyLevel-1] : MIN_SPEED_X[MIN_SPEED_X.length-1];
		}
		
		public float getMaxSpeedX( int enemyLevel )
		{
			return enemyLevel <= MAX_SPEED_X.length ? MAX_SPEED_X[enemyLevel-1] : MAX_SPEED_X[MAX_SPEED_X.length-1];
		}
	}
	
	/**
	 * Per-weapon upgrade data: level cap, cost list, and damage and count tables indexed from
	 * level 0.
	 */
	public static final class WeaponDatas
	{
		/**
		 * Kept separately from the table lengths; every weapon below sets it to
		 * NUMBER_OF_WEAPON_LEVELS-1, which is 29.
		 */
		private int maxLevel;
		private int costs[];
		private int damage[];
		private int count[];
		
		private WeaponDatas ( int maxLevel, int costs[], int damage[], int count[] )
		{
			this.maxLevel = maxLevel;
			this.costs = costs;
			this.damage = damage;
			this.count = count;
		}
		
		public int getMaxLevel()
		{
			return maxLevel;
		}
		
		/**
		 * Returns the stored array itself, so a caller that writes into it changes the weapon's
		 * cost table for all later readers.
		 */
		public int[] getCosts()
		{
			return costs;
		}
		
		/**
		 * weaponLevel is 0-based and must not be negative. With the 30-entry damage tables, level
		 * 29 reads the last entry and any higher level is clamped to it.
		 */
		public int getDamage( int weaponLevel )
		{
			return weaponLevel < damage.length ? damage[weaponLevel] : damage[damage.length-1] ;
		}
		
		/**
		 * GUN's count table has one entry, so it returns 1 at every level. SHOT_GUN's 24 entries
		 * run from 20 to 43, so level 23 gives 43, and so does every level above it.
		 */
		public int getCount( int weaponLevel )
		{
			return weaponLevel < count.length ? count[weaponLevel] : count[count.length-1] ;
		}
	}
	
	/**
	 * Length of every enemy HP and score table built by createHPTab and createScoreTab. Enemy
	 * levels above 36 reuse the level-36 values.
	 */
	private static final int NUMBER_OF_LEVELS = 36;
	private static final int NUMBER_OF_WEAPON_LEVELS = 30;
	/**
	 * Growth factor between consecutive table entries, about 15 percent per level.
	 */
	private static final float LEVEL_STEP = 1.15f;

	private static final float BOSS_SPEED = 0.00005f;
	private static final float SLOW_SPEED = 0.0001f;
	
	public static final int NUMBER_OF_LIVES_DECREASE__BLONDE = 1;
	public static final int NUMBER_OF_LIVES_DECREASE__BOSS_TNT = 1;
	public static final int NUMBER_OF_LIVES_DECREASE__BOSS_GRENADE = 1;
	/**
	 * Derived from the grenade value, so with the current constants it is 1*10000 = 10000.
	 */
	public static final int NUMBER_OF_LIVES_DECREASE__BOSS = NUMBER_OF_LIVES_DECREASE__BOSS_GRENADE*10000;
	
	public static final int SCORE_POINTS__POWER_UP = 500;
	public static final int SCORE_POINTS__BOSS_GRENADE = 500;
	
	public static final int CAMERA_PLANE_ID = 2;
	public static final int BOSS_WEAPONS_PLANE_ID = 1;
	
	public static final float PROGRESS_BAR_OBJECT_WIDTH = 1.05f;
	
	/**
	 * One-entry tables, so at every level this type has 10 HP, 10 points and zero speed.
	 */
	public static final EnemyDatas MENU_ZOMBIE  = new EnemyDatas( new int[]{10},
                                                                                             new int[]{10},
							                                                                                             new float[]{ 0.0f },
							                                                                                             new float[]{ 0.0f });
	
	/**
	 * Base values feed createTab. HP runs 290, 333 and so on over 36 levels, and score starts at
	 * 31 and grows by the same factor.
	 */
	public static final EnemyDatas ZOMBIE_THIN	= new EnemyDatas( createHPTab(290),
                                                                                                    createScoreTab(31),
                                                                                                    new float[]{ 0.00055f },
                                                                                                    new float[]{ 0.0007f });
	
	public static final EnemyDatas ZOMBIE		= new EnemyDatas( createHPTab(590),
                                                                                                    createScoreTab(95),
                                                                                                    new float[]{ 0.0004f },
                                                                                                    new float[]{ 0.00049999997f });

	public static final EnemyDatas SKELETON		= new EnemyDatas( createHPTab(190),
                                                                                               createScoreTab(17),
 							                                                                                                new float[]{ 0.00065f },
							                                                                                                new float[]{ 0.00075f });
	
	public static final EnemyDatas POLICE_MAN	= new EnemyDatas( createHPTab(390),
			                                                                                 createScoreTab(49),
							                                                                                 new float[]{ 0.00045f },
							                                                                                 new float[]{ 0.00059999997f });
	
	public static final EnemyDatas BIRD	= new EnemyDatas( createHPTab(90),
			                                                                           createScoreTab(6),
							                                                                          new float[]{ 0.0013f },
							                                                                          new float[]{ 0.0018f });
	
	public static final EnemyDatas BAT	= new EnemyDatas( createHPTab(190),
			                                                                          createScoreTab(17),
							                                                                         new float[]{ 0.0013f },
							                                                                         new float[]{ 0.0018f });
	
	/**
	 * HP is 1 at every level. The score table starts negative and its magnitude grows: -1000,
	 * -1150, -1322, because the int cast truncates toward zero.
	 */
	public static final EnemyDatas BLONDE = new EnemyDatas( new int[]{1},
                                                                                               createScoreTab(-1000),
                                                                                               new float[]{ 0.00049999997f },
                                                                                               new float[]{ 0.00065f });
	
	/**
	 * Both speed bounds are BOSS_SPEED, so the speed range has no spread. BOSS2 and BOSS3 use
	 * identical tables.
	 */
	public static final EnemyDatas BOSS1 = new EnemyDatas( createHPTab(24000),
			                                                                            createScoreTab(2400),
							                                                                            new float[]{ BOSS_SPEED },
							                                                                            new float[]{ BOSS_SPEED });
	
	public static final EnemyDatas BOSS2 = new EnemyDatas( createHPTab(24000),
            createScoreTab(2400),
                                                                                  new float[]{ BOSS_SPEED },
                                                                                  new float[]{ BOSS_SPEED });
	
	public static final EnemyDatas BOSS3 = new EnemyDatas( createHPTab(24000),
                                                                                  createScoreTab(2400),
                                                                                  new float[]{ BOSS_SPEED },
                                                                                  new float[]{ BOSS_SPEED });
	
	/**
	 * Both speed bounds are zero, as they are for BOSS_TNT.
	 */
	public static final EnemyDatas POWER_UP_COINS_BOX = new EnemyDatas( createHPTab(590),
                                                                                                               createScoreTab(95),
                                                                                                               new float[]{ 0.0f },
                                                                                                               new float[]{ 0.0f });
	
	public static final EnemyDatas BOSS_TNT = new EnemyDatas( createHPTab(390),
                               createScoreTab(49),
				                                                         new float[]{ 0.0f },
				                                                         new float[]{ 0.0f });
	
	/**
	 * Damage grows from 100 through 115, 132 and so on over 30 entries, so the last index matches
	 * the level cap of 29.
	 */
	public static final WeaponDatas GUN 			= new WeaponDatas( NUMBER_OF_WEAPON_LEVELS-1,
                                                                                                      new int[]{3,3,3,3,3,6,6,6,6,6,6,20,20,20,20,20,20,200},
                                                                                                      createDamageTab(100),
                                                                                                      new int[]{1} );
	
	public static final WeaponDatas SHOT_GUN	= new WeaponDatas( NUMBER_OF_WEAPON_LEVELS-1,
                                                                                                       new int[]{1,1,4,4,4,8,8,8,8,8,8,20,20,20,20,20,20,100},
                                                                                                       createDamageTab(200),
                                                                                                       new int[]{20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43} );
	
	public static final WeaponDatas PLASMA_GUN	= new WeaponDatas( NUMBER_OF_WEAPON_LEVELS-1,
                                                                                                       new int[]{1,1,1,1,1,1,1,1,12,12,12,20,20,20,20,20,20,100},
                                                                                                       createDamageTab(300),
			                                                                                                      new int[]{15,15,16,17,18,19,19,20,21,22,23,23,24,25,26,27,27,28,29,30,31,31,32,33} );
	
	public static final WeaponDatas BOMB	= new WeaponDatas( NUMBER_OF_WEAPON_LEVELS-1,
                                                                                                  new int[]{1,1,1,1,5,10,10,10,10,10,10,20,20,20,20,20,20,100},
                                                                                                  createDamageTab(900),
				                                                                                                 new int[]{10,10,11,12,13,14,14,15,16,17,18,18,19,20,21,22,22,23,24,25,26,26,27,28} );
	
	public static final WeaponDatas DYNAMITE	= new WeaponDatas( NUMBER_OF_WEAPON_LEVELS-1,
                                                                                                          new int[]{1,1,1,1,1,1,1,1,1,1,14,20,20,20,20,20,20,100},
                                                                                                          createDamageTab(900),
							                                                                                                         new int[]{10,10,11,12,13,14,14,15,16,17,18,18,19,20,21,22,22,23,24,25,26,26,27,28} );
	
	/**
	 * Nine entries for planes 0 to 8. Every id in the plane id arrays below falls inside that
	 * range.
	 */
	public static final float GAME_PLANE_Z_CORDS[] = { 0.0f, -0.1f, -0.7f, -0.7f, -0.7f, -1.1f, -1.1f, -1.2f, -1.2f };

	public static final float GAME_PLANE_Y_FLOORS[] = { 0.0f, 0.5f, -0.1f, 0.2f, 0.2f, 0.5f, 0.5f, 0.6f, 0.6f};

	public static final boolean GAME_PLANE_NORMAL_OBJECT_ORDER[] = { true, true, true, true, true, true, true, true, true };
	
	/**
	 * Plane 6 appears both here and in BOSS_ENEMY_GAME_PLANE_IDS, so one plane can hold both
	 * walking enemies and a boss.
	 */
	public static final int WALKING_ENEMY_GAME_PLANE_IDS[]		= { 4,6 };
	
	public static final int BOSS_ENEMY_GAME_PLANE_IDS[]		= { 6 };
	
	public static final int FLYING_ENEMY_GAME_PLANE_IDS[]		= { 8 };
	
	public static final int POWER_UP_GAME_PLANE_IDS[]		= { 3,5,7 };
	
	public static final int WEAPONS_PLANE_IDS[]			= { 2 };
	
	
	
	/**
	 * Linear scan that stops at the first match. Any index not listed, including a negative one,
	 * gives false.
	 */
	public static boolean isPowerUpPlaneIdx( int idx )
	{
		boolean rv = false;
		
		for ( int i = 0; i < POWER_UP_GAME_PLANE_IDS.length; i++ )
			if ( idx == POWER_UP_GAME_PLANE_IDS[i] )
			{
				rv = true;
				break;
			}
		
		return rv;
	}
	
	public static boolean isWalkingEnemyPlaneIdx( int idx )
	{
		boolean rv = false;
		
		for ( int i = 0; i < WALKING_ENEMY_GAME_PLANE_IDS.length; i++ )
			if ( idx == WALKING_ENEMY_GAME_PLANE_IDS[i] )
			{
				rv = true;
				break;
			}
		
		return rv;
	}
	
	public static boolean isFlyingEnemyPlaneIdx( int idx )
	{
		boolean rv = false;
		
		for ( int i = 0; i < FLYING_ENEMY_GAME_PLANE_IDS.length; i++ )
			if ( idx == FLYING_ENEMY_GAME_PLANE_IDS[i] )
			{
				rv = true;
				break;
			}
		
		return rv;
	}
	
	public static boolean isBossEnemyPlaneIdx( int idx )
	{
		boolean rv = false;
		
		for ( int i = 0; i < BOSS_ENEMY_GAME_PLANE_IDS.length; i++ )
			if ( idx == BOSS_ENEMY_GAME_PLANE_IDS[i] )
			{
				rv = true;
				break;
			}
		
		return rv;
	}
	
	/**
	 * The tests run as walking, then flying, then boss, each only if the previous one failed.
	 * Plane 6 is already matched by the walking test, and 8 by the flying test.
	 */
	public static boolean isEnemyPlaneIdx( int idx )
	{
		boolean rv = isWalkingEnemyPlaneIdx(idx);
		
		if ( ! rv )
		{
			rv = isFlyingEnemyPlaneIdx(idx);
			
			if ( ! rv  )
				rv = isBossEnemyPlaneIdx(idx);
		}
		
		return rv;
	}
	
	// geometric progression starting at firstElem, each entry truncated to int
	private static int[] createTab( int firstElem, int length, float step )
	{
		// The running value stays a float and only each stored copy is truncated, so rounding down
		// does not compound. For example, a base of 100 gives 100, 115 and 132 (from 132.25)
		// rather than re-scaling the truncated ints.
		int rv[] = new int[ length ];
		
		float elem = firstElem;
		
		// Assumes length is at least 1, since a zero-length array throws here. The callers always
		// pass 36 or 30.
		rv[0] = (int)elem;
		
		for ( int i = 1; i < rv.length; i++ )
		{
			elem *= step;
			rv[i] = (int)elem;
		}
			
		return rv;
	}
	
	/**
	 * Enemy HP tables get NUMBER_OF_LEVELS entries, matching the 1-based level clamp in
	 * EnemyDatas.
	 */
	private static int[] createHPTab( int firstElem )
	{
		return createTab(firstElem, NUMBER_OF_LEVELS, LEVEL_STEP );
	}
	
	/**
	 * Uses the same length and growth factor as the HP tables, so an enemy's score scales level by
	 * level exactly as its HP does.
	 */
	private static int[] createScoreTab( int firstElem )
	{
		return createTab(firstElem, NUMBER_OF_LEVELS, LEVEL_STEP );
	}
	
	/**
	 * Weapon damage tables get NUMBER_OF_WEAPON_LEVELS entries, so 0-based levels 0 to 29 each
	 * have their own value.
	 */
	private static int[] createDamageTab( int firstElem )
	{
		return createTab(firstElem, NUMBER_OF_WEAPON_LEVELS, LEVEL_STEP );
	}
}
