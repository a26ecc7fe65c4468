/*
 * Named logging channels written through android.util.Log, plus an assert helper that logs a
 * banner and throws ApplicationRuntimeException. getInstance caches one Debug per channel name in
 * a static map. setupChannel and setupVerboseChannel only reach channels already created that way.
 * Every log method and every query gates on isEnabled or isAssertEnabled, which both return false
 * here, so nothing is printed and no assert throws.
 */
package com.weldevia.debug;

import android.util.Log;

import com.weldevia.exception.ApplicationRuntimeException;

import java.util.HashMap;

public final class Debug {

	private static final boolean DEBUGS_ASSERT_ON = false;
	private static final boolean DEBUGS_ON = false;

	/**
	 * Each level is a distinct bit, but print and getLogLevel match one value at a time rather
	 * than testing masks.
	 */
	private final static int DEBUG_ASSERT = 1;
	public final static int DEBUG_ERROR          = 2;
	public final static int DEBUG_WARNING        = 4;
	public final static int DEBUG_TRACE          = 8;
	public final static int DEBUG_API            = 16;
	public final static int DEBUG_VERBOSE        = 32;

	/**
	 * Holds one Debug per channel name, filled by getInstance; entries are never removed.
	 */
	private static HashMap<String, Debug> channels = new HashMap<String, Debug>();
	private static int globalChannelSetup = 0;

	private String channel = null;
	private int channelSetup = 0;
	private int verboseChannelSetup = 0;
	
	private static final boolean THREAD_NAMES = false;
	
	/**
	 * Returns the cached instance for the name, creating and registering it on first request.
	 * Repeated calls with the same name therefore share one object and its setup.
	 */
	public final static Debug getInstance(String channel) {
		Debug dbg = channels.get(channel);
		if (dbg == null) {
			dbg = new Debug(channel);
			channels.put(channel, dbg);
		}
		return dbg;
	}
	
	public final static void setupGlobalChannel(int channelSetup) {
		globalChannelSetup = channelSetup;
	}
	
	/**
	 * Has no effect for a name getInstance has not yet seen, so setup must come after the
	 * channel's instance exists.
	 */
	public final static void setupChannel(String channel, int channelSetup) {
		Debug dbg = channels.get(channel);
		if (dbg != null) {
			dbg.channelSetup = channelSetup;
		}
	}
	
	public final static void setupVerboseChannel(String channel, int verboseChannelSetup) {
		Debug dbg = channels.get(channel);
		if (dbg != null) {
			dbg.verboseChannelSetup = verboseChannelSetup;
		}
	}
	
	/**
	 * Delegates with an empty message. The enable check is repeated inside the two-argument form.
	 */
	public final void doAssert(boolean condition) {
		if (isAssertEnabled()) {
			doAssert(condition, "");
		}
	}
	
	public final void doAssert(String msg) {
		if (isAssertEnabled()) {
			doAssert(false, msg);
		}
	}
	
	public final void doAssert(boolean condition, String msg) {
		
		if (isAssertEnabled()) {
			if (!condition) {
				// Depth 2 skips getFunctionDescription and this method, naming the frame that
				// called this overload. When reached through the one-argument overloads, that
				// frame is the overload itself.
				String method = getFunctionDescription(2);
				print(DEBUG_ASSERT, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				print(DEBUG_ASSERT, "MESSAGE = " + msg);
				print(DEBUG_ASSERT, "METHOD = " + method);
				print(DEBUG_ASSERT, "DUMPSTACK:");
				Thread.dumpStack();
				print(DEBUG_ASSERT, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				// Thrown after logging so the failed condition stops the caller. The message
				// carries both msg and the method description.
				throw new ApplicationRuntimeException("ASSERT: " + msg + " method=" + method);
			}
		}
	}
	
	public final void dbgE(String msg) {
		if (isEnabled(DEBUG_ERROR, -1)) {
			print(DEBUG_ERROR, msg);
		}
	}
	
	public final void dbgW(String msg) {
		if (isEnabled(DEBUG_WARNING, -1)) {
			print(DEBUG_WARNING, msg);
		}
	}
	
	public final void dbgT(String msg) {
		if (isEnabled(DEBUG_TRACE, -1)) {
			print(DEBUG_TRACE, msg);
		}
	}
	
	/**
	 * Logs a "+++" entry marker, which pairs with the "---" marker from dbgAL. Depth 2 names the
	 * method that called dbgAE.
	 */
	public final void dbgAE(String msg) {
		if (isEnabled(DEBUG_API, -1)) {
			String method = getFunctionDescription(2);
			print(DEBUG_API, "+++ " + method + ":" + msg);
		}
	}
	
	public final void dbgAL(String msg) {
		if (isEnabled(DEBUG_API, -1)) {
			String method = getFunctionDescription(2);
			print(DEBUG_API, "--- " + method + ":" + msg);
		}
	}
	
	public final void dbgV(int verboseChannel, String msg) {
		if (isEnabled(DEBUG_VERBOSE, verboseChannel)) {
			print(DEBUG_VERBOSE, msg);
		}
	}
	
	public final boolean isDbgAssert() {
		return isAssertEnabled();
	}
	
	public final boolean isDbgE() {
		return isEnabled(DEBUG_ERROR, -1);
	}
	
	public final boolean isDbgW() {
		return isEnabled(DEBUG_WARNING, -1);
	}
	
	public final boolean isDbgT() {
		return isEnabled(DEBUG_TRACE, -1);
	}
	
	public final boolean isDbgA() {
		return isEnabled(DEBUG_API, -1);
	}
	
	public final boolean isDbgV(int verboseChannel) {
		return isEnabled(DEBUG_VERBOSE, verboseChannel);
	}
	
	private Debug(String channel) {
		super();
		this.channel = channel;
	}
	
	/**
	 * level and verboseChannel are ignored, so the -1 passed by the non-verbose callers has no
	 * effect here.
	 */
	private boolean isEnabled(int level, int verboseChannel) {
		// all debug output is disabled in this build
		return false;
	}
	
	private boolean isAssertEnabled() {
		// asserts are disabled in this build
		return false;
	}
	
	/**
	 * Captures the current stack by creating an Exception; deep indexes frames counted from this
	 * method outward. A stack with deep or fewer frames yields an empty string. Example: deep 2
	 * called from dbgAE gives that method's caller, formatted as method(File.java:line).
	 */
	private String getFunctionDescription(int deep) {
		StackTraceElement[] stack = new Exception().getStackTrace();
		String result = null;
		if (stack.length <= deep) {
			result = "";
		} else {
			StackTraceElement el = stack[deep];
			String method = el.getMethodName();
			// getLineNumber returns a negative number when the line is unknown, and that number is
			// printed as is.
			String linenumber = Integer.valueOf(el.getLineNumber()).toString();
			String filename = el.getFileName();
			result = method + "(" + filename + ":" + linenumber+ ")";
		}
		return result;
	}
	
	/**
	 * Builds an optional "group.thread] " prefix, switched by the THREAD_NAMES constant, then
	 * writes to Log with the channel name as the tag.
	 */
	private void print(int level, String msg) {
		String prefix = "";
		if (THREAD_NAMES) {
			StringBuilder sb = new StringBuilder();
			Thread t = Thread.currentThread();
			ThreadGroup g = t.getThreadGroup();
			if (g != null) {
				sb.append(g.getName());
			}
			// The dot is appended even when the thread group is null, giving ".name] ".
			sb.append('.');
			sb.append(t.getName());
			sb.append("] ");
			prefix = sb.toString();
		}
		// Every level, unknown ones included, falls through to the same Log call; only the
		// priority chosen by getLogLevel differs.
		switch (level) {
		case DEBUG_ASSERT:
		case DEBUG_ERROR:
		case DEBUG_WARNING:
		case DEBUG_TRACE:
		case DEBUG_API:
		case DEBUG_VERBOSE:
		default:
			Log.println(getLogLevel(level), channel, prefix + msg);
		}
	}


	/**
	 * Maps each level bit to an Android Log priority. TRACE and API share INFO. Any unmatched
	 * value, such as the combined mask 6, also yields INFO.
	 */
	private final int getLogLevel(int level) {
		int result;
		switch (level) {
			case DEBUG_ASSERT:
				result = Log.ASSERT;
				break;
			case DEBUG_ERROR:
				result = Log.ERROR;
				break;
			case DEBUG_WARNING:
				result = Log.WARN;
				break;
			case DEBUG_TRACE:
			case DEBUG_API:
				result = Log.INFO;
				break;
			case Debug.DEBUG_VERBOSE:
				result = Log.VERBOSE;
				break;
			default:
				result = Log.INFO;
		}
		return result;
	}
}
