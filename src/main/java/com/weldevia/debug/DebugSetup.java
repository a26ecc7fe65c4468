/*
 * Holds copies of the debug switch constants and an empty setupDebugs hook that changes nothing.
 */
package com.weldevia.debug;

public final class DebugSetup {

	protected static final boolean DEBUGS_ASSERT_ON = false;
	protected static final boolean DEBUGS_ON = false;
	
	public static void setupDebugs() {
	}

}
