/*
 * Immutable value for one plane: its index, z coordinate, floor height, and whether its objects
 * are listed in normal or reverse order.
 */
package com.weldevia.game;

public final class GamePlane {
	
	private int idx = 0;
	private float yFloor = 0;
	private float zCord = 0;
	private boolean normalObjectOrder = true;

    //COSTRUCTOR
	public GamePlane(int idx, float zCord, float yFloor) {
		
		// Planes built with this constructor use normal object order.
		this(idx, zCord, yFloor, true);
	}
	
	public GamePlane(int idx,
			float zCord,
			float yFloor,
			boolean normalObjectOrder) {
		
		super();
		
		this.idx = idx;
		this.zCord = zCord;
		this.yFloor = yFloor;
		this.normalObjectOrder = normalObjectOrder;
	}
	
	public int getIdx() {
		
		return idx;
	}
	
	public float getZCord() {
		
		return zCord;
	}
	
	public float getYFloor() {
		
		return yFloor;
	}
	
	public boolean isNormalObjectOrder() {
		
		return normalObjectOrder;
	}
}
