/*
 * Spawns enemies over time from a list of generation stages and tracks the live shootable objects
 * on each game plane. On every tick, process() adds elapsed time to an accumulator and, each time
 * the stage's delay is reached, makes a weighted random pick among the stage's object classes and
 * hands it to GameObjectInitManager. That manager calls back into addGameObject, which registers
 * the object with GameGOD and files each Shootable under its plane index. When the last stage runs
 * out and no shootables remain, the referee is told the round is finished. Taunt and power-up
 * events run on separate random counters or timers that callers poll.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.debug.Debug;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GameObject;
import com.weldevia.game.GamePlane;
import com.weldevia.game.GamePlaneComposition;
import com.weldevia.game.GhostGameObject;
import com.weldevia.game.ProcessTimer;
import com.weldevia.util.Random;

import java.util.ArrayList;

/**
 * GameObject generator.
 */
public final class GameObjectGenerator
	extends GhostGameObject
{

	private static final Debug debug = Debug.getInstance(GameObjectGenerator.class.getSimpleName());
	
	/**
	 * A single generator shared by delay draws, weighted picks, stage draws and event counters.
	 */
	private Random random = new Random();
	
	private GameObjectInitManager gameObjectInitManager = null;
	
	private GameObjectGeneratorTimes[] gameObjectGeneratorTimes = null;
	
	private GeneratorEventCounters generatorEventCounters = null;
	
	/**
	 * Fires once a random period in the taunt range has passed, then stays idle until
	 * generateEventTaunt re-arms it.
	 */
	private ProcessTimer tauntTimer = new ProcessTimer();
	
	private boolean tauntGenerated = false;
	
	/**
	 * Stays at -1 when live power-ups are disabled, because initEventCounters only draws a value
	 * when the range start is positive.
	 */
	private int eventCounterPowerUpLive = -1;
	
	private int eventCounterPowerUpCoin = -1;
	
	private Referee referee = null;
	
	private boolean addTips = false;
	
	/**
	 * Caps tips at the first 12 shootables added while tips are on.
	 */
	private int tipsLeftCount = 12;
	
	/**
	 * Milliseconds built up toward the current stage's timeToNextGameObject; any overshoot is
	 * carried into the next interval.
	 */
	private int time = 0;
	
	private int currentGameObjectGeneratorTimesIdx = 0;
	
	private GameObjectGeneratorTimes currentGameObjectGeneratorTimes = null;
	
	/**
	 * Grows by each jump's level offset and is added to every stage level, so each pass through a
	 * loop spawns tougher objects.
	 */
	private int gameObjectLevelOffset = 0;
	
	/**
	 * Grows with each jump and is subtracted from every drawn delay, shortening spawn gaps on
	 * later passes.
	 */
	private int generatingTimeMslOffset = 0;	
	
	private int shootableCollectionSize = 0;
	
	/**
	 * One list per plane index, filled by addGameObject and emptied by removeGameObject; an empty
	 * set of lists signals that the round may end.
	 */
	private ArrayList<ArrayList<Shootable>> shootableCollection = null;
	
	/**
	 * Per plane: true appends new shootables to the end of the list, false inserts them at the
	 * front.
	 */
	private boolean[] normalObjectOrders = null;
	
	/**
	 * Creates new game objects generator.
	 * @param gameObjectInitManager GameObjectInitManager
	 * @param gameObjectGeneratorTimes GameObjectGeneratorTimes[]
	 * @param generatorEventCounters GeneratorEventCounters
	 */
	public GameObjectGenerator(GameGOD gameGOD
								, GameObjectInitManager gameObjectInitManager
								, GameObjectGeneratorTimes[] gameObjectGeneratorTimes
								, GeneratorEventCounters generatorEventCounters
								, Referee referee
								, boolean addTips)
	{
		super(gameGOD);
		
		this.gameObjectInitManager = gameObjectInitManager;
		
		this.gameObjectGeneratorTimes = gameObjectGeneratorTimes;
		
		this.generatorEventCounters = generatorEventCounters;
		
		this.referee = referee;
		
		this.addTips = addTips;
		
		currentGameObjectGeneratorTimesIdx = 0;
		
		// Must run before time is set, because the next line reads the delay of the selected
		// stage.
		setCurrentGameObjectGeneratorTimes(currentGameObjectGeneratorTimesIdx);
		
		//Generate new game object earlier
		time = currentGameObjectGeneratorTimes.timeToNextGameObject - 500;
		// Example: a delay of 1200 ms starts time at 700, so the first object appears after 500
		// ms; any delay under 500 ms starts at 0.
		if(time < 0)
		{
			time = 0;
		}
		
		// Without a plane composition, one list is used, and addGameObject files every shootable
		// at index 0.
		shootableCollectionSize = 1;
		GamePlaneComposition gamePlaneComposition = gameGOD.getGameObjectsContainer().getGamePlaneComposition();
		if(gamePlaneComposition != null)
		{
			shootableCollectionSize = gamePlaneComposition.getSize();
			
			normalObjectOrders = new boolean[shootableCollectionSize];
			for(int i = 0; i < normalObjectOrders.length; i ++)
			{
				normalObjectOrders[i] = gamePlaneComposition.getPlane(i).isNormalObjectOrder();
			}
		}
		else
		{
			normalObjectOrders = new boolean[] { true };
		}
		
		createEnemiesCollection(shootableCollectionSize);
				
		initEventCounters();		
	}

	@Override
	public void process(int diffTimeMs)
	{
		// The timer is only polled until it fires, so tauntGenerated stays true until
		// generateEventTaunt consumes it.
		if((tauntGenerated == false)
			&& (tauntTimer.processTimer(diffTimeMs) == true))
		{
			tauntGenerated = true;
		}
		
		// Only the last stage, or a stage with no jump, can stay exhausted here; earlier stages
		// are switched out below on the same tick they empty.
		if(currentGameObjectGeneratorTimes.gameObjectLeftCount < 1)
		{
			boolean shootableLeft = checkIfAnyShootableLeft();
			if(shootableLeft == false)
			{
				// This runs on every tick while the stage is empty and no shootables are left, so
				// the referee and the dump can be reached more than once.
				if(referee != null)
				{
					referee.allShootableProcessed();
				}
				
				dumpDatas();
			}
		}
		else
		{
			time += diffTimeMs;
			
			if(time >= currentGameObjectGeneratorTimes.timeToNextGameObject)
			{
				time -= currentGameObjectGeneratorTimes.timeToNextGameObject;
				
				// The next delay is drawn before the pick, with the jump offset subtracted.
				currentGameObjectGeneratorTimes.drawTimeToNextGameObject(random, generatingTimeMslOffset);
								
				// The draw is mapped onto the class entries by their remaining counts, so classes
				// with more objects left are picked more often.
				int randomObjectIdx = random.nextInt(1, currentGameObjectGeneratorTimes.gameObjectLeftCount);
				
				for(int i = 0; i < currentGameObjectGeneratorTimes.gameObjectGeneratorData.length; i ++)
				{
					// Example: a draw of 5 with counts 3 and 4 fails entry 0, because 3 is less
					// than 5. The draw then drops to 2, and entry 1 is chosen, because 4 is at
					// least 2.
					if(currentGameObjectGeneratorTimes.gameObjectGeneratorData[i].count >= randomObjectIdx)
					{
						// Infinite stages never use up their counts, so the odds stay fixed and
						// the stage never runs out.
						if(currentGameObjectGeneratorTimes.infinite == false)
						{
							currentGameObjectGeneratorTimes.gameObjectLeftCount --;
							currentGameObjectGeneratorTimes.gameObjectGeneratorData[i].count --;
						}
					
						gameObjectInitManager.gameObjectInit(this
							, currentGameObjectGeneratorTimes.gameObjectGeneratorData[i].gameObjectClass
							, currentGameObjectGeneratorTimes.gameObjectLevel + gameObjectLevelOffset);
						if(referee != null)
						{
							referee.enemyGenerated();
						}
						
						break;
					}
					
					randomObjectIdx -= currentGameObjectGeneratorTimes.gameObjectGeneratorData[i].count;
				}				
			}	
			
			// A stage that is not the last moves on to the next index as soon as it empties. It is
			// reset first, so a later jump back finds it full again.
			if(gameObjectGeneratorTimes.length > currentGameObjectGeneratorTimesIdx + 1)
			{
				if(currentGameObjectGeneratorTimes.gameObjectLeftCount < 1)
				{
					currentGameObjectGeneratorTimes.reset();
					currentGameObjectGeneratorTimesIdx ++;
					
					setCurrentGameObjectGeneratorTimes(currentGameObjectGeneratorTimesIdx);
					
					currentGameObjectGeneratorTimes.reset();
				}
			}
			else if(gameObjectGeneratorTimes[currentGameObjectGeneratorTimesIdx] instanceof GameObjectMultiGeneratorTimes)
			{
				if(currentGameObjectGeneratorTimes.gameObjectLeftCount < 1)
				{
					GameObjectMultiGeneratorTimes gameObjectMultiGeneratorTimes
						= (GameObjectMultiGeneratorTimes)gameObjectGeneratorTimes[currentGameObjectGeneratorTimesIdx];
					// A jumpToIdx of -1 means no loop, so the last stage stays empty and the
					// end-of-round branch takes over on later ticks.
					if(gameObjectMultiGeneratorTimes.jumpToIdx != -1)
					{
						// Resets the child that was drawn from the multi entry and has now run
						// out.
						currentGameObjectGeneratorTimes.reset();
						currentGameObjectGeneratorTimesIdx = gameObjectMultiGeneratorTimes.jumpToIdx;
						
						setCurrentGameObjectGeneratorTimes(currentGameObjectGeneratorTimesIdx);
						
						currentGameObjectGeneratorTimes.reset();
						
						gameObjectLevelOffset += gameObjectMultiGeneratorTimes.gameObjectLevelOffsetAfterJump;
						generatingTimeMslOffset += gameObjectMultiGeneratorTimes.generatingTimeMsOffsetAfterJump;
					}
				}
			}
		}
	}

	/**
	 * Generates new gameobject.
	 * @param gameObjectClass Class
	 * @param generatorEventData GeneratorEventData
	 */
	public void generateGameObject(Class<?> gameObjectClass
									, GeneratorEventData generatorEventData)
	{
		// Delegates with event data instead of a level, for objects spawned by events rather than
		// by stages.
		gameObjectInitManager.gameObjectInit(this, gameObjectClass, generatorEventData);		
	}
	
	public void addGameObject(GameObject gameObject)
	{
		gameGOD.addGameObject(gameObject);
		
		if(gameObject instanceof Shootable)
		{
			int idx = 0;
			
			GamePlane gamePlane = gameObject.getGamePlane();
			if(gamePlane != null)
			{
				// Objects without a plane are filed under index 0.
				idx = gamePlane.getIdx();
			}
			
			if(normalObjectOrders[idx] == true)
			{
				shootableCollection.get(idx).add((Shootable)gameObject);				
			}
			else
			{
				shootableCollection.get(idx).add(0, (Shootable)gameObject);
			}
			
			if(addTips == true)
			{
				addTip((Shootable)gameObject);
			}
		}
	}	
	
	public void removeGameObject(GameObject gameObject)
	{
		gameGOD.removeGameObject(gameObject);
		
		if(gameObject instanceof Shootable)
		{
			int idx = 0;
			
			GamePlane gamePlane = gameObject.getGamePlane();
			if(gamePlane != null)
			{
				idx = gamePlane.getIdx();
			}
			
			// Removes by list equality. An object that was never added as a Shootable leaves the
			// lists as they were.
			shootableCollection.get(idx).remove(gameObject);
		}
	}
	
	/**
	 * Returns Shootable-s for all planes.
	 * @return ArrayList
	 */
	public ArrayList<ArrayList<Shootable>> getShootable()
	{
		return shootableCollection;
	}
	
	/**
	 * Returns ArrayList of Shootable-s for given plane.
	 * @param planeIdx int
	 * @return ArrayList
	 */
	public ArrayList<Shootable> getShootable(int planeIdx)
	{
		// Throws IndexOutOfBoundsException for a plane index outside the composition size.
		return shootableCollection.get(planeIdx);
	}	
	
	/**
	 * Returns <code>true</code> if generation of taunt was required.
	 * @return boolean
	 */
	public boolean generateEventTaunt()
	{
		boolean rv = false;
		
		// A range start of zero or below turns taunts off, and the method always returns false.
		if(generatorEventCounters.taunt[0] > 0)
		{
			// Returns true only once per timer expiry, then draws a new period in the taunt range
			// and restarts the timer.
			if(tauntGenerated == true)
			{
				tauntGenerated = false;

				tauntTimer.setPeriodMs(random.nextInt(generatorEventCounters.taunt[0], generatorEventCounters.taunt[1]));
				tauntTimer.reset();

				rv = true;
			}
		}
		
		return rv;
	}
	
	/**
	 * Returns <code>true</code> if generation of powerup live was required.
	 * @return boolean
	 */
	public boolean generateEventPowerUpLive()
	{
		boolean rv = false;
				
		if(generatorEventCounters.powerUpLive[0] > 0)
		{
			// Counts calls down. Example: a drawn value of 4 makes the fourth call return true,
			// and a new value is drawn from the range.
			eventCounterPowerUpLive --;
			if(eventCounterPowerUpLive <= 0)
			{
				eventCounterPowerUpLive = random.nextInt(generatorEventCounters.powerUpLive[0], generatorEventCounters.powerUpLive[1]);
				rv = true;
			}
		}
		
		return rv;
	}
	
	/**
	 * Returns <code>true</code> if generation of powerup coin was required.
	 * @return boolean
	 */
	public boolean generateEventPowerUpCoin()
	{
		boolean rv = false;
				
		if(generatorEventCounters.powerUpCoin[0] > 0)
		{
			// Same countdown as live power-ups, driven by the coin range.
			eventCounterPowerUpCoin --;
			if(eventCounterPowerUpCoin <= 0)
			{
				eventCounterPowerUpCoin = random.nextInt(generatorEventCounters.powerUpCoin[0], generatorEventCounters.powerUpCoin[1]);
				rv = true;
			}
		}
		
		return rv;
	}
	
	/**
	 * Sets current <code>GameObjectGeneratorTimes</code> based on idx and its type.
	 * @param idx int
	 */
	private void setCurrentGameObjectGeneratorTimes(int idx)
	{
		currentGameObjectGeneratorTimes = gameObjectGeneratorTimes[idx];
		if(currentGameObjectGeneratorTimes instanceof GameObjectMultiGeneratorTimes)
		{
			// A multi entry is replaced by one of its children, chosen at random, so each visit to
			// that index can run a different child stage.
			currentGameObjectGeneratorTimes
				= ((GameObjectMultiGeneratorTimes)currentGameObjectGeneratorTimes).drawGameObjectGeneratorTimes(random);
		}
	}
	
	/**
	 * Creates <code>Shootable</code> collection.
	 * @param size int
	 */
	private void createEnemiesCollection(int size)
	{
		shootableCollection = new ArrayList<ArrayList<Shootable>>(size);
		
		for(int i=0; i < size; i++)
		{
			shootableCollection.add(new ArrayList<Shootable>(64));
		}
	}
	
	private boolean checkIfAnyShootableLeft()
	{
		boolean rv = false;
		
		int shootableCollectionSize = shootableCollection.size();
		for(int i = 0; i < shootableCollectionSize; i ++)
		{
			if(shootableCollection.get(i).size() != 0)
			{
				rv = true;
				
				break;
			}
		}
		
		return rv;
	}
	
	/**
	 * Initialize event counters.
	 */
	private void initEventCounters()
	{
		// Each event is set up only when its range start is positive; the debug assertions require
		// the range end to be at least the start.
		if(generatorEventCounters.taunt[0] > 0)
		{
			if(debug.isDbgAssert() == true)
			{
				debug.doAssert(generatorEventCounters.taunt[1] >= generatorEventCounters.taunt[0]);
			}
			
			tauntGenerated = false;
			
			tauntTimer.setPeriodMs(random.nextInt(generatorEventCounters.taunt[0], generatorEventCounters.taunt[1]));
			tauntTimer.reset();
		}
		
		if(generatorEventCounters.powerUpLive[0] > 0)
		{
			if(debug.isDbgAssert() == true)
			{
				debug.doAssert(generatorEventCounters.powerUpLive[1] >= generatorEventCounters.powerUpLive[0]);
			}
			
			eventCounterPowerUpLive = random.nextInt(generatorEventCounters.powerUpLive[0], generatorEventCounters.powerUpLive[1]);
		}
		
		if(generatorEventCounters.powerUpCoin[0] > 0)
		{
			if(debug.isDbgAssert() == true)
			{
				debug.doAssert(generatorEventCounters.powerUpCoin[1] >= generatorEventCounters.powerUpCoin[0]);
			}
			
			eventCounterPowerUpCoin = random.nextInt(generatorEventCounters.powerUpCoin[0], generatorEventCounters.powerUpCoin[1]);
		}
	}	
	
	/**
	 * Adds tip for <code>Shootable</code>.
	 * @param shootable Shootable
	 */
	private void addTip(Shootable shootable)
	{
		// Once twelve tips have been shown, later shootables get none.
		if(tipsLeftCount > 0)
		{
			tipsLeftCount --;
			shootable.showTip();
		}
	}
	
	private void dumpDatas()
	{
		// Writes the stage index and the state of every stage, only when trace debugging is on.
		if(debug.isDbgT() == true)
		{
			debug.dbgT("################## START DUMP ##################");
			debug.dbgT("currentGameObjectGeneratorTimesIdx=" + currentGameObjectGeneratorTimesIdx);
			
			for(int i = 0; i < gameObjectGeneratorTimes.length; i ++)
			{
				gameObjectGeneratorTimes[i].dumpToLog(i + ") ");
			}
			debug.dbgT("################################################");
		}
	}
	
	/**
	 * Groups alternative stages; the generator runs one randomly drawn child per visit and can
	 * jump back to an earlier index when it is the last stage.
	 */
	public static class GameObjectMultiGeneratorTimes
		extends GameObjectGeneratorTimes
	{
		
		private int jumpToIdx = -1;
		private int gameObjectLevelOffsetAfterJump = -1;
		private int generatingTimeMsOffsetAfterJump = -1;
		private GameObjectGeneratorTimes[] gameObjectGeneratorTimes = null;
		
		public GameObjectMultiGeneratorTimes(GameObjectGeneratorTimes[] gameObjectGeneratorTimes)
		{
			// Uses -1 for all three settings, which means no jump.
			this(-1, -1, -1, gameObjectGeneratorTimes);			
		}

		public GameObjectMultiGeneratorTimes(int jumpToIdx
												, int gameObjectLevelOffsetAfterJump
												, int generatingTimeMsOffsetAfterJump
												, GameObjectGeneratorTimes[] gameObjectGeneratorTimes)
		{
			// The protected base constructor leaves this entry with no data and a left count of 0.
			super();
			
			this.jumpToIdx = jumpToIdx;
			
			this.gameObjectLevelOffsetAfterJump = gameObjectLevelOffsetAfterJump;
			
			this.generatingTimeMsOffsetAfterJump = generatingTimeMsOffsetAfterJump;
			
			this.gameObjectGeneratorTimes = gameObjectGeneratorTimes;
			
			// Collects the children's data entries into one array of the same instances, ordered
			// child by child.
			int length = 0;
			for(int i = 0; i < gameObjectGeneratorTimes.length; i ++)
			{
				length += gameObjectGeneratorTimes[i].gameObjectGeneratorData.length;
			}
			
			GameObjectGeneratorData[] gameObjectGeneratorData = new GameObjectGeneratorData[length];
			int k = 0;
			for(int i = 0; i < gameObjectGeneratorTimes.length; i ++)
			{
				for(int j = 0; j < gameObjectGeneratorTimes[i].gameObjectGeneratorData.length; j ++)
				{
					gameObjectGeneratorData[k] = gameObjectGeneratorTimes[i].gameObjectGeneratorData[j];
					
					k ++;
				}
			}
			
			setGameObjectGeneratorData(gameObjectGeneratorData);
		}
		

		protected GameObjectGeneratorTimes drawGameObjectGeneratorTimes(Random random)
		{
			// Picks a child index between 0 and length - 1.
			int idx = random.nextInt(0, gameObjectGeneratorTimes.length - 1);
			
			return gameObjectGeneratorTimes[idx];
		}
		
		@Override
		protected void dumpToLog(String prefix)
		{
			if(debug.isDbgT() == true)
			{
				debug.dbgT(prefix + "jumpToIdx=" + jumpToIdx);
				
				for(int i = 0; i < gameObjectGeneratorTimes.length; i ++)
				{
					gameObjectGeneratorTimes[i].dumpToLog(prefix + " " + i + ") ");
				}
			}
		}
		
	}
	
	/**
	 * One generation stage: a delay range, an object level, an infinite flag and per-class counts.
	 */
	public static class GameObjectGeneratorTimes
	{
		
		private int minTimeMs = 0;
		
		private int maxTimeMs = 0;
		
		private int gameObjectLevel = 1;
		
		private boolean infinite = false;
		
		private GameObjectGeneratorData[] gameObjectGeneratorData = null;
		
		private int timeToNextGameObject = 0;
		
		private int initGameObjectLeftCount = 0;
		
		private int gameObjectLeftCount = 0;

		
		public GameObjectGeneratorTimes(int minTimeMs
				, int maxTimeMs
				, int gameObjectLevel
				, boolean infinite
				, GameObjectGeneratorData[] gameObjectGeneratorData)
		{
			super();
			
			if(debug.isDbgAssert() == true)
			{
				debug.doAssert(maxTimeMs >= minTimeMs);
				debug.doAssert(gameObjectLevel > 0);
				debug.doAssert(gameObjectGeneratorData != null);
			}
			
			this.minTimeMs = minTimeMs;
			
			this.maxTimeMs = maxTimeMs;
			
			this.gameObjectLevel = gameObjectLevel;
			
			this.infinite = infinite;
			
			this.gameObjectGeneratorData = gameObjectGeneratorData;
			
			// Draws the first delay with its own Random and no offset; process() redraws later
			// delays with its shared generator.
			drawTimeToNextGameObject(new Random(), 0);
			
			// The class counts are summed into the stage total, and the total is kept so reset()
			// can restore it.
			for(int i = 0; i < gameObjectGeneratorData.length; i ++)
			{
				gameObjectLeftCount += gameObjectGeneratorData[i].count;
			}
			initGameObjectLeftCount = gameObjectLeftCount;
		}

		public GameObjectGeneratorData[] getGameObjectGeneratorData()
		{
			return gameObjectGeneratorData;
		}
		
		public int getGameObjectLeftCount()
		{
			return gameObjectLeftCount;
		}

		
		protected GameObjectGeneratorTimes()
		{
			// The 0..0 delay range ends up at the 100 ms floor, and the empty data array gives a
			// left count of 0.
			this(0, 0, 1, false, new GameObjectGeneratorData[0]);
		}
		
		protected void setGameObjectGeneratorData(GameObjectGeneratorData[] gameObjectGeneratorData)
		{
			this.gameObjectGeneratorData = gameObjectGeneratorData;
		}
		
		protected void drawTimeToNextGameObject(Random random, int generatingTimeMslOffset)
		{
			// Example: a range of 800 to 1200 with a 1000 ms offset can draw 900, giving -100,
			// which is then raised to 100.
			timeToNextGameObject = random.nextInt(minTimeMs, maxTimeMs) - generatingTimeMslOffset;
			
			//Keep a minimum delay between generated objects
			if(timeToNextGameObject < 100)
			{
				timeToNextGameObject = 100;
			}
		}
		
		protected void reset()
		{
			// Restores the per-class counts and the stage total together, so the weighted pick in
			// process() stays consistent with gameObjectLeftCount.
			for(int i = 0; i < gameObjectGeneratorData.length; i ++)
			{
				gameObjectGeneratorData[i].reset();
			}
			
			gameObjectLeftCount = initGameObjectLeftCount;
		}
		
		protected void dumpToLog(String prefix)
		{
			if(debug.isDbgT() == true)
			{
				debug.dbgT(prefix + "initGameObjectLeftCount=" + initGameObjectLeftCount + ", gameObjectLeftCount=" + gameObjectLeftCount);
				
				for(int i = 0; i < gameObjectGeneratorData.length; i ++)
				{
					gameObjectGeneratorData[i].dumpToLog(prefix + " " + i + ") ");
				}
			}
		}		
	}
	
	/**
	 * The count is used up as objects of this class are spawned; initCount keeps the starting
	 * value for reset().
	 */
	public static class GameObjectGeneratorData
	{
		
		private Class<?> gameObjectClass = null;

		private int count = 0;
		
		private int initCount = 0;

		
		public GameObjectGeneratorData(Class<?> gameObjectClass, int count)
		{
			super();
	
			this.gameObjectClass = gameObjectClass;
			
			this.count = count;
			
			this.initCount = count;
		}
		
		public Class<?> getGameObjectClass()
		{
			return gameObjectClass;
		}

		public int getCount()
		{
			return count;
		}
		
		public void reset()
		{
			count = initCount;
		}
		
		protected void dumpToLog(String prefix)
		{
			if(debug.isDbgT() == true)
			{
				debug.dbgT(prefix + "gameObjectClass=" + gameObjectClass + ", initCount=" + initCount + ", count=" + count);
			}
		}
	}
	
}
