/*
 * Describes one game object: its coordinates, plane, optional processable, renderable and
 * collisable parts, and release.
 */
package com.weldevia.game;

import com.weldevia.graph.Renderable;

public interface GameObject {
	
	public float[] getCords();
	
	public GamePlane getGamePlane();
	
	public Processable getProcessable();
	
	public Renderable getRenderable();
	
	public Collisable getCollisable();
	
	public void releaseGameObject();
}
