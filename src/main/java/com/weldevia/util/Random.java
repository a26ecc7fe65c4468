package com.weldevia.util;

/**
 * java.util.Random with ranges given by both ends. The range methods are declared here because
 * the JDK defaults take an exclusive bound and throw on empty ranges.
 */
public final class Random extends java.util.Random {

	/**
	 * @return a value from min to max, both included; min when max <= min
	 */
	public int nextInt(int min, int max) {
		return max > min ? min + nextInt(max - min + 1) : min;
	}

	/**
	 * @return a value from min (included) to max (excluded); min when they are equal
	 */
	public float nextFloat(float min, float max) {
		final float rv = min + nextFloat() * (max - min);
		// rounding can reach max
		return rv != max ? rv : min;
	}
}
