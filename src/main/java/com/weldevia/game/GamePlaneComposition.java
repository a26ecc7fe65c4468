/*
 * Builds an array of planes from parallel arrays, one plane per entry of yFloors, each plane's
 * index being its position in the array.
 */
package com.weldevia.game;

import com.weldevia.debug.Debug;

public final class GamePlaneComposition {
	
	private static final Debug debug =
			Debug.getInstance("GamePlaneComposition");
	
	private GamePlane[] gamePlanes = null;
	
	public GamePlaneComposition(float[] zCords,
			float[] yFloors) {
		
		this(zCords,
				yFloors,
				null);
	}
	
	public GamePlaneComposition(float[] zCords,
			float[] yFloors,
			boolean[] normalObjectOrder) {
		
		super();
		
		// The count comes from yFloors, so zCords and any order array must be at least as long, or
		// the loop throws ArrayIndexOutOfBoundsException.
		gamePlanes = new GamePlane[yFloors.length];
		
		if (normalObjectOrder != null) {

			for (int i = 0; i < yFloors.length; i++) {
				
				gamePlanes[i] = new GamePlane(i,
						zCords[i],
						yFloors[i],
						normalObjectOrder[i]);
			}
			
		} else {
			
			// With no order array, every plane takes the default normal order.
			for (int i = 0; i < yFloors.length; i++) {
				
				gamePlanes[i] = new GamePlane(i,
						zCords[i],
						yFloors[i]);
			}
		}
	}
	
	public int getSize() {
		
		return gamePlanes.length;
	}
	
	public GamePlane getPlane(int idx) {
		
		// The upper bound is checked only when debug assert checks are on; a negative idx is never
		// checked here, and the array access throws either way.
		if (debug.isDbgAssert()) {
			
			debug.doAssert(idx < gamePlanes.length);
		}
		
		return gamePlanes[idx];		
	}
}
