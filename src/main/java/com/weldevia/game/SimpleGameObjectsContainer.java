/*
 * Keeps game objects in plain lists: every object, their processables, and their renderables split
 * into one list per game plane. Add and remove route each part by the object's plane index,
 * falling back to plane 0 when there is no plane. The getters for processables and renderables
 * refill a single reused list and return it, so each call overwrites what an earlier call
 * returned. Collisions are not handled here; both collisable getters return null.
 */
package com.weldevia.game;

import com.weldevia.graph.Renderable;

import java.util.ArrayList;

public final class SimpleGameObjectsContainer
implements GameObjectsContainer {
	
	/**
	 * Only the initial capacity; the lists grow past it.
	 */
	private static final int CONTAINER_SIZE = 64;
	
	private GamePlaneComposition gamePlaneComposition = null;
	
	/**
	 * Each plane's order flag, indexed like renderablesCollections and rebuilt together with it.
	 */
	private boolean[] normalObjectOrders = null;
	
	private ArrayList<GameObject> gameObjects =
			new ArrayList<GameObject>(CONTAINER_SIZE);
	
	private ArrayList<Processable> processables =
			new ArrayList<Processable>(CONTAINER_SIZE);
	
	// one collection per game plane
	private ArrayList<ArrayList<Renderable>> renderablesCollections = null;
	
	// calculated
	private ArrayList<Processable> currentProcessables =
			new ArrayList<Processable>(CONTAINER_SIZE);
	
	/**
	 * The same list object is returned on every call, so a later call clears what an earlier
	 * caller still holds.
	 */
	private ArrayList<Renderable> currentRenderables =
			new ArrayList<Renderable>(CONTAINER_SIZE);
	
	// CONSTRUCTORS
	public SimpleGameObjectsContainer(GamePlaneComposition gamePlaneComposition) {
		
		this.gamePlaneComposition = gamePlaneComposition;
		
		createRenderables();
	}
	
	/////////////////
	// INTERFACE
	@Override
	public GamePlaneComposition getGamePlaneComposition() {
		
		return gamePlaneComposition;
	}
	
	@Override
	public void addGameObject(GameObject gameObject) {
		
		// There is no duplicate check: adding an object twice lists it twice, and each remove
		// takes out one copy.
		gameObjects.add(gameObject);
		
		Processable processable = gameObject.getProcessable();
		
		if (processable != null) {
			
			processables.add(processable);
		}

		// there could be objects without renderable
		Renderable renderable = gameObject.getRenderable();
		
		if (renderable != null) {
			
			int idx = 0;
			
			GamePlane gamePlane = gameObject.getGamePlane();
			
			if (gamePlane != null) {
				
				// The index must be below the composition size, or get throws
				// IndexOutOfBoundsException; with no composition, only index 0 exists.
				idx = gamePlane.getIdx();
			}
			
			renderablesCollections.get(idx).add(renderable);
		}
	}
	
	@Override
	public void removeGameObject(GameObject gameObject) {
		
		// The lists are searched with equals and only the first match is dropped; an object that
		// was never added is ignored.
		gameObjects.remove(gameObject);
		
		Processable processable = gameObject.getProcessable();
		
		if (processable != null) {
			
			processables.remove(processable);
		}

		// there could be objects without renderable
		Renderable renderable = gameObject.getRenderable();
		
		if (renderable != null) {
			
			int idx = 0;
			
			// The plane is read again at removal, so if an object's plane changed after it was
			// added, its renderable stays in the old plane's list.
			GamePlane gamePlane = gameObject.getGamePlane();
			
			if (gamePlane != null) {
				
				idx = gamePlane.getIdx();
			}
			
			renderablesCollections.get(idx).remove(renderable);
		}
	}
	
	@Override
	public void removeAllGameObjects() {
		
		// New lists are made instead of calling clear(), so the list earlier returned by
		// getGameObjects keeps its contents. GameGOD.removeAllGameObjects relies on this to queue
		// the old objects for release after this call.
		gameObjects = new ArrayList<GameObject>(CONTAINER_SIZE);
		
		processables = new ArrayList<Processable>(CONTAINER_SIZE);
		
		// This also reads each plane's order flag again from the composition.
		createRenderables();
	}
	
	@Override
	public void move(float[] cords) {
		
	}
	
	@Override
	public void moveGameObject(GameObject gameObject) {
		
		
	}
	
	@Override
	public ArrayList<GameObject> getGameObjects() {
		
		return gameObjects;
	}
	
	@Override
	public ArrayList<Renderable> getRenderables() {
		
		currentRenderables.clear();
		
		ArrayList<Renderable> renderables = null;
		
		int renderablesCollectionsSize = renderablesCollections.size();
		
		int size = 0;
		
	    /*
          planes are collected from the last one to the first one
        */
		for (int i = renderablesCollectionsSize - 1; i >= 0; i--) {
			
			// Example: with three planes, the result lists plane 2 first, then 1, then 0 last.
			renderables = renderablesCollections.get(i);
			
			size = renderables.size();
			
			// we're adding in normal order
			if (normalObjectOrders[i]) {
				
				for (int j = 0; j < size; j++) {
					
					currentRenderables.add(renderables.get(j));
				}
			} else { // we're adding in reverse order
				
				// A plane whose order flag is false adds its objects newest first: if a, b and c
				// were added in that order, they come out as c, b, a.
				for (int j = size - 1; j >= 0; j--) {
					
					currentRenderables.add(renderables.get(j));
				}
			}
		}
		
		return currentRenderables;
	}
	
	@Override
	public ArrayList<Processable> getProcessables() {
		
		// A copy is handed out so GameGOD can loop over it outside its lock while other threads
		// add or remove objects under that lock.
		currentProcessables.clear();
		
		int size = processables.size();
		
		for (int i = 0; i < size; i++) {
			
			currentProcessables.add(processables.get(i));
		}
		
		return currentProcessables;
	}
	
	@Override
	public ArrayList<Collisable> getDynamicCollisables() {
		
		return null;  // nothing to do here in this model
	}
	
	@Override
	public ArrayList<Collisable> getStaticCollisables(Collisable dynamicCollisable) { 

		return null; // nothing to do here in this model
	}
	
	/////////////////
	// FUNCS
	private void createRenderables() {
		
		// default case
		int size = 1;
		
		if (gamePlaneComposition != null) {
			
			size = gamePlaneComposition.getSize();
			
			normalObjectOrders = new boolean[size];
			
			for (int i = 0; i < normalObjectOrders.length; i++) {
				
				normalObjectOrders[i] =
						gamePlaneComposition.getPlane(i).isNormalObjectOrder();
			}
		} else {
			
			normalObjectOrders = new boolean[] {true};
		}
		
		renderablesCollections =
				new ArrayList<ArrayList<Renderable>>(size);
		
		for (int i = 0; i < size; i++) {
			
			renderablesCollections.add(new ArrayList<Renderable>(CONTAINER_SIZE));
		}
	}
}
