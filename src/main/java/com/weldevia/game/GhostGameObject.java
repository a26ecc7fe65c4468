/*
 * Game object with no coordinates, plane, renderable or collisable part. It is its own
 * processable, and its process does nothing, so a subclass can override process to run logic each
 * tick while staying invisible.
 */
package com.weldevia.game;

import com.weldevia.graph.Renderable;

/*

 GhostGameObject is invisible game object
 GhostGameObject is good for building gameplay logic
 
 */
public class GhostGameObject
implements GameObject, Processable {

	protected GameGOD gameGOD = null;
	
	public GhostGameObject(GameGOD gameGOD) {
		
		this.gameGOD = gameGOD;
	}
	
	@Override
	public float[] getCords() {
		
		return null;
	}
	
	@Override
	public GamePlane getGamePlane() {
		
		return null;
	}
	
	@Override
    public Processable getProcessable() {
		
		// Returning itself makes a container add this object to its processable list, so GameGOD
		// will call its process.
		return this;
	}
	
	@Override
    public Renderable getRenderable() {
		
		return null;
	}
	
	@Override
	public Collisable getCollisable() {
		
		return null;
	}

	@Override
	public void releaseGameObject() { }

	 //Processable interface
	
	@Override
    public void process(int diffTimeMs) { }
}
