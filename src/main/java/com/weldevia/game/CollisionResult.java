/*
 * Mutable collision record. The side constants are distinct bits that can be combined in
 * collision, for example TOP | LEFT = 5. The four float fields hold one value per side.
 */
package com.weldevia.game;

final public class CollisionResult {

	final static public int COLLISION__NONE       = 0;
	final static public int COLLISION__TOP        = 1;
	final static public int COLLISION__BOTTOM     = 2;
	final static public int COLLISION__LEFT       = 4;
	final static public int COLLISION__RIGHT      = 8;
	
	public int collision = COLLISION__NONE;
	public float topDeep = 0;
	public float bottomDeep = 0;
	public float leftDeep = 0;
	public float rightDeep = 0;
}
