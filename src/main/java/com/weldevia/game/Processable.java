/*
 * Receives one step of elapsed game time in milliseconds.
 */
package com.weldevia.game;

public interface Processable {
	
	public void process(int diffTimeMs);
}
