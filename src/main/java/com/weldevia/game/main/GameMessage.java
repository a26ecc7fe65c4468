/*
 * Callback that a Game runs from its message queue, with optional arguments.
 */
package com.weldevia.game.main;

public interface GameMessage
{
	public void processMessage( Game game, Object[] args);
};
