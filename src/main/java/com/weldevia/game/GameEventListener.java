/*
 * Callback that receives one game event object at a time.
 */
package com.weldevia.game;

public interface GameEventListener {

	void processEvent(GameEventObject gameEventObject);
	
}
