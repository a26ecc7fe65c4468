package com.weldevia.game;

import com.weldevia.debug.Debug;
import com.weldevia.exception.ApplicationRuntimeException;
import com.weldevia.graph.Renderable;

import java.util.ArrayList;

/*
 
 Game GOD =)
 
 Main class of the Game controller. It's the engine
	
 */

public final class GameGOD {
	
	/**
	 * Callback for a collision between two collisables, given the computed collision result.
	 */
	public static interface CollisionHandler {
	
		public void handleCollision(CollisionResult collisionResult,
		                            Collisable       c1,
		                            Collisable       c2);
	}
	
	private static final Debug debug =
			Debug.getInstance("GameGOD");
	
	private boolean gameGODStarted = false;
	
	private boolean gameGODPaused = false; // shows when GameGOD is paused
	
    /*
             Here's
             
             Magic tiny synchronization 
             
             between rendering and GameGOD   
     */
	private boolean gameGODProcessingGameObjects = false;
	/**
	 * True from renderingStarted until renderingStopped; stop() only notifies when this is false,
	 * otherwise renderingStopped wakes the game thread.
	 */
	private boolean rendererProcessingObjects = false;
	
    /*
          here is end magic  ;) 
          
     */
	
	private GameObjectsContainer gameObjectsContainer = null;
	
	private GameGODThread gameGODThread = null;
	
	private GameEventManager gameEventManager =
			new GameEventManager();

    /*
        this is used in case of destroing of the GameObject
        
        it's added too the list to be released in GameGOD Thread
        
        after rendering
    */
	
	private ArrayList<GameObject> gameObjectsToRelease =
			new ArrayList<GameObject>();
	
	/**
	 * While set, each step discards queued events and runs only this object's processable instead
	 * of the normal object processing.
	 */
	private GameObject gameObjectEvent = null;
	private Processable gameObjectEventProcessable = null;
	
	private double timeScaling = 1;
	
	// CONSTRUCTORS
	public GameGOD(GameObjectsContainer gameObjectsContainer) {
		
		this.gameObjectsContainer = gameObjectsContainer;
	}
	
	private class GameGODThread extends Thread {
		
		public GameGODThread(String msg) {

            //creates new thread :)
			super(msg);
		}
		
		/**
		 * Each cycle: wait for the renderer, release removed objects, then advance by real elapsed
		 * time. The time runs in whole 10 ms steps plus one shorter step for the rest, and only
		 * the sub-millisecond remainder is carried over.
		 */
		public void run() {
			
            //debug counter
            //it increases in cycle
			int loopCounter = 0;
			
			// one millisecond in nanoseconds
			long oneMs = 1000000L;
			
			long time = 0L;
			
			// accumulated scaled time in nanoseconds
			long diffTime = 0L;
			
			int processingTime = 10; // default gamegod processing time =10ms  
			int maxProcessingTime = processingTime * 6; // 6*default gamegod processing time
			//60 ms max processing time 
			
    		/*
    		
    		MAIN GAME THREAD CYCLE    
    		
    		*/
			
			while (true) {
				
				if (debug.isDbgV(1)) {
					
                    debug.dbgV(1,
                    "loopCounter=" + loopCounter + ", diffTime=" + diffTime);

				}
				
                // after one cycle we wait for rendering

				waitingForRendererTrigger();
				
				// Runs after the renderer has finished its frame and before objects are processed,
				// so released objects are no longer being drawn.
				releaseGameObjects();

				// check if tread is stopped
				if (!gameGODStarted) {

					gameGODThreadEnds();
					
					return;
				}

				// time synchronization
				long previousTime = time;
				// Elapsed nanoseconds are multiplied by timeScaling: 0.5 gives half-speed game
				// time, and 0 adds nothing, so no steps run.
				time = System.nanoTime();

                // this is for scalling of the time 
                // if you were to need bullet time or smth..

				diffTime += (long) ((time - previousTime) * timeScaling);
				
				// smoothing
				if (diffTime > maxProcessingTime * oneMs) {
					
					// Caps the backlog at 60 ms, so after a long stall at most six 10 ms steps run
					// in one cycle.
					if (debug.isDbgT())
                    {
                        debug.dbgT("diftime = " + (diffTime / oneMs) + " ms is high...");
                    }

                    diffTime = maxProcessingTime * oneMs;
				}

				if (diffTime > oneMs) // more then 1ms was elapset
				{		
					long leftDiffTime = diffTime;
					
					// Example: 27.4 ms accumulated gives diffTime 27 ms and leftDiffTime 0.4 ms.
					diffTime -= (diffTime % oneMs); // normalize diffTime
                    // to min time step
					
					leftDiffTime -= diffTime;
					
					// Number of full 10 ms steps; 27 ms gives 2.
					int times = (int) (diffTime / (processingTime * oneMs));

					{
						for (int i = 0; i < times; i++) {
							
							// In event mode queued events are released without reaching listeners.
							if (gameObjectEvent != null) {

                                // we're playing event...

								// some event animation goes on // SCENE ANIMATION HERE

								gameEventManager.removeAllEventsFromQueue();
								
								if (gameObjectEventProcessable != null) {
									
									gameObjectEventProcessable.process(processingTime);
								}
							} else {
                                // normal processing
								processObjects(processingTime);
								
								processEvents(); 
							}
						}
						
						// Whole milliseconds left below one full step, 0 to 9; 27 ms leaves 7.
						times = (int) (diffTime / oneMs) % processingTime; // calculating
                        //time in short steps
						
						if (times > 0) {

							if (gameObjectEvent != null) {

                                //scene animation goes on

								// some event animation goes on // SCENE ANIMATION HERE
								gameEventManager.removeAllEventsFromQueue();
								
								if (gameObjectEventProcessable != null) {
									
									gameObjectEventProcessable.process(times);
								}
							} else {

								// normal processing
								processObjects(times);
								
								processEvents();
							} 
						}
                    }

					// Only the sub-millisecond part is carried into the next cycle; every whole
					// millisecond was consumed above.
					diffTime = leftDiffTime;
				}
				
				loopCounter++;
			}
		}
		
		/**
		 * The list is fetched under the lock and walked outside it, with its length fixed at fetch
		 * time. Processables added during the walk are not processed until the next step.
		 */
		private void processObjects(int diffTime) {
			
			ArrayList<Processable> processables = null;
			
			int length = 0;
			
			synchronized(GameGOD.this) {
				
				processables = gameObjectsContainer.getProcessables();
				
				if (processables != null) {
					
					length = processables.size();
				}
			}
			
			for (int i = 0; i < length; i++) {
				
				processables.get(i).process(diffTime);
			}
		}
		
		private void processEvents() {
			
			// Swaps the queue first, so events added while this batch is dispatched go into the
			// other list for the next step.
			ArrayList<GameEventObject> list = gameEventManager.cleanEventsQueue();
			
			if (list != null) {
				
				gameEventManager.processEvents(list);
			}
		}
	}
	
	/**
	 * Double-buffered event queue. Producers add to one list while the game thread dispatches the
	 * list it swapped out. Adding waits for a dispatch to end, and listeners change only between
	 * dispatches.
	 */
	private class GameEventManager {
		
		private ArrayList<GameEventObject> gameEventObjectsList = null;

		private ArrayList<GameEventObject> gameEventObjectsList1
			= new ArrayList<GameEventObject>();

		private ArrayList<GameEventObject> gameEventObjectsList2
			= new ArrayList<GameEventObject>();
		
		private ArrayList<GameEventListener> listenersList
			= new ArrayList<GameEventListener>();
		
		// CONSTRUCTORS
		public GameEventManager() {
			
			super();
			
			gameEventObjectsList = gameEventObjectsList1; 
		}
		
		/*
        ADD EVENT TO THE 
        GameGod Message queue
        that's going to be "Processed "
        later sometime
        */
		public synchronized void addEventToQueue(GameEventObject gameEventObject) {
			
			gameEventObjectsList.add(gameEventObject);
		}
		
        /*
          Takes the current events queue
          and switches to the other one,
          which is cleaned
         */
		public synchronized ArrayList<GameEventObject> cleanEventsQueue() {
			
			ArrayList<GameEventObject> rv = null;
			
			if (gameEventObjectsList.size() > 0) {
				
				rv = gameEventObjectsList;
				
                //switching between Lists....

				if (gameEventObjectsList == gameEventObjectsList1) {
					
					gameEventObjectsList = gameEventObjectsList2;
				} else {
					
					gameEventObjectsList = gameEventObjectsList1;
				}

                //cleaning the whole List....

				gameEventObjectsList.clear();		
			}
			
			return rv;
		}
		
		/**
		 * Listener-major order: each listener sees every event before the next listener starts.
		 * Events are released only after all listeners have seen them.
		 */
		public synchronized void processEvents(ArrayList<GameEventObject> events) {
			
	        /*
	                Events go to the listeners,
	                so listeners should be quick enough...........
	         */

			int listenersSize = listenersList.size();
			
			int eventsSize = events.size();

	    	/*
	             FOR all the listeners
	             FOR all events    
	     	*/
			for (int i = 0; i < listenersSize; i++) {
				
				eventsSize = events.size();
				
				for (int j = 0; j < eventsSize; j++) {
					
					listenersList.get(i).processEvent(events.get(j));					
				}
			}

            // Everything got finished,
            // release the processed events
            
			for (int i = 0; i < eventsSize; i++) {
				
				events.get(i).release();
			}
		}
		
		public synchronized void addEventListener(GameEventListener listener) {
			
			listenersList.add(listener);
		}

		public synchronized void removeAllEventListeners() {
			
			listenersList = new ArrayList<GameEventListener>(); 
		}

		/**
		 * Drains the queue and releases each event without dispatching it to any listener.
		 */
		public void removeAllEventsFromQueue() {
			
			ArrayList<GameEventObject> gameEventObjectsList =
				cleanEventsQueue();
			
			if (gameEventObjectsList != null) {
				
				int size = gameEventObjectsList.size();
				
				for (int i = 0; i < size; i++) {
					
					gameEventObjectsList.get(i).release();
				}
			}
		}
	}
	
	// INTERFACE
	public void start() {
		
		// The check that start() is called only once runs only with debug assertions enabled.
		if (debug.isDbgAssert()) {
			
			debug.doAssert(gameGODThread == null,
					"try to start old GameGOD!!!");
		}
		
		gameGODStarted = true;
		
        // creates new thread
		gameGODThread = new GameGODThread("GameGODThread");
		gameGODThread.setPriority(Thread.MAX_PRIORITY);
		
		gameGODThread.start();
	}
	
	public void stop() {
		
		synchronized(this) {
			
			// Taken under the lock so a waiting game thread wakes, sees false and ends.
			gameGODStarted = false;
			
			if (rendererProcessingObjects == false) {
				
				// resumes game god thread
				notify();
			}
		}
	}
	
	// FUNCS
	public Thread getGameGODThread() {
		
		return gameGODThread;
	}

	/**
	 * Only stops renderingStopped from waking the game thread, which then stays parked in
	 * waitingForRendererTrigger.
	 */
	public void pause() {
		
		gameGODPaused = true;
	}
	
	public void resume() {
		
		gameGODPaused = false;
	}
	
	public boolean isPaused() {
		
		return gameGODPaused;
	}
	
	public void setTimeScaling(double timeScaling) {
		
		this.timeScaling = timeScaling;
	}
	
	public GameObjectsContainer getGameObjectsContainer() {
		
		return gameObjectsContainer;
	}
	
	public void addGameObject(GameObject gameObject) {
		
		synchronized(this) {
			
			gameObjectsContainer.addGameObject(gameObject);
		}
	}
	
	/**
	 * The object leaves the container at once; releaseGameObject runs later on the game thread, at
	 * the start of its next cycle.
	 */
	public void removeGameObject(GameObject gameObject) {
		
		synchronized(this) {
			
			gameObjectsContainer.removeGameObject(gameObject);
			
			gameObjectsToRelease.add(gameObject);
		}		
	}
	
	public void removeAllGameObjects() {
		
		synchronized(this) {
			
			// Fetched before removeAllGameObjects because SimpleGameObjectsContainer swaps in new
			// lists, so this reference still holds the removed objects.
			ArrayList<GameObject> gameObjects = gameObjectsContainer.getGameObjects();
			
			gameObjectsContainer.removeAllGameObjects();
			
			for (GameObject gameObject : gameObjects) {
				
				gameObjectsToRelease.add(gameObject);
			}
		}
	}

    //Clean up 

	private void releaseGameObjects() {
		
		// releaseGameObject is called while holding the GameGOD monitor, which blocks the renderer
		// and the add and remove calls.
		synchronized(this)
        {
			
			int length = gameObjectsToRelease.size();
			
			for (int i = 0; i < length; i++) {
				
				gameObjectsToRelease.get(i).releaseGameObject();
			}

            //we send old objects into oblivion....
			
			gameObjectsToRelease.clear();
		}
	}
	
	public void addEventListener(GameEventListener listener) {

		// Adds Event handler...
		// EventHandler is the same as EventListener
		gameEventManager.addEventListener(listener);
	}
	
	public void removeAllEventListeners() {
		
		gameEventManager.removeAllEventListeners();
	}
	
	public void addEventToQueue(GameEventObject gameEventObject) {
		
		gameEventManager.addEventToQueue(gameEventObject);
	}
	
	public void removeAllEventsFromQueue() {
		
		gameEventManager.removeAllEventsFromQueue();
	}
	
	/**
	 * The first event object wins; later calls are ignored until cleanGameObjectEvent. The
	 * argument must not be null.
	 */
	public void setGameObjectEvent(GameObject gameObjectEvent) {
		
		if (this.gameObjectEvent == null) {
			
			// cache the game object
			this.gameObjectEvent = gameObjectEvent;
			
			gameObjectEventProcessable = gameObjectEvent.getProcessable();
		}
	}
	
	public void cleanGameObjectEvent() {
		
		if (gameObjectEvent != null) {
			
			// clean cache
			gameObjectEvent = null;
			
			gameObjectEventProcessable = null;
		}
	}
	
	/**
	 * Blocks while the game thread is mid-cycle. Every call must be followed by renderingStopped
	 * after the returned list has been drawn.
	 */
	public ArrayList<Renderable> renderingStarted() {
		
		ArrayList<Renderable> rv = null;

		synchronized(this) {

            //wait until GameGOD finish 
            //its processing...

			while (gameGODProcessingGameObjects) {
				
				try {
					
					wait();
				} catch(InterruptedException e) {
					
					e.printStackTrace();
					
					throw new ApplicationRuntimeException(e.getMessage());
				}
			}

			rendererProcessingObjects = true;
			
			rv = gameObjectsContainer.getRenderables();
		}
		
		return rv;
	}
	
	public void renderingStopped() {

		synchronized(this)
        {
            //resume GameGOD thread....
			if (gameGODPaused == false) {
				
				notify();
			}

            //now GameGOD thread is allowed to touch objects
            //because rendering of the scene is already done
			
			rendererProcessingObjects = false;
		}
	}
	
	/**
	 * Hand-off point: marks processing done, wakes a waiting renderer, then sleeps until
	 * renderingStopped or stop() notifies. Skipped once stopped, so the loop can exit.
	 */
	private void waitingForRendererTrigger() {
		
		synchronized(this) {
			
			if (gameGODStarted) {	
				
				//GameGOD finished its processing.

				gameGODProcessingGameObjects = false;
				
				//this resumes Rendering
				//and suspends GameGod Thread
                //untill Rendering spends 
                //his Freame

				notify();
				try {
					
					wait();
				}
				catch(InterruptedException e) {
					
					e.printStackTrace();
					
					throw new ApplicationRuntimeException(e.getMessage());
				}
				
                //means wait is finished....

				gameGODProcessingGameObjects = true;
			}
		}
	}
	
	/**
	 * Clears the flag and wakes a renderer blocked in renderingStarted so it is not left waiting.
	 */
	private void gameGODThreadEnds() {
		
		synchronized(this) {
			
			gameGODProcessingGameObjects = false;
			
			// resume rendering to finish
			notify();
		}
	}
}
