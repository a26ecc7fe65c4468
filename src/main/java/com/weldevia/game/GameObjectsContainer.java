/*
 * Holds the game objects and hands out lists of their renderable, processable and collisable
 * parts, along with the plane composition. GameGOD reads the processables and renderables each
 * cycle under its own lock.
 */
package com.weldevia.game;

import com.weldevia.graph.Renderable;

import java.util.ArrayList;

public interface GameObjectsContainer {
	
	public void addGameObject(GameObject gameObject);

    public void removeGameObject(GameObject gameObject);

    public void removeAllGameObjects();

	public void move(float[] cords);
	
	public void moveGameObject(GameObject gameObject);

	//Gets Objects
    public ArrayList<GameObject> getGameObjects();

    /**
     * GameGOD takes this list inside its lock at the start of each rendered frame.
     */
    public ArrayList<Renderable> getRenderables();

    //Gets schedulling Objects
    public ArrayList<Processable> getProcessables();

    //Gets collision-able Objects
    public ArrayList<Collisable> getDynamicCollisables();

    public ArrayList<Collisable> getStaticCollisables(Collisable dynamicCollisable);

    public GamePlaneComposition getGamePlaneComposition();
}
