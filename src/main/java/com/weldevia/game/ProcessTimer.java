/*
 * Counts down elapsed milliseconds and reports when each period ends, firing either a limited or
 * an unlimited number of times.
 */
package com.weldevia.game;

public final class ProcessTimer {

	private int periodMs = 0;

    //Integer.MAX_VALUE means unlimited number of events
	private int numberOfEvents = 0;
	/**
	 * Milliseconds left until the next firing; it can go negative through speedUpEvent or an
	 * overrun.
	 */
	private int timeMs = 0;
	private int numberOfEventsLeft = 0;

    //COSTRUCTORS
	public ProcessTimer() {

		this(1000, Integer.MAX_VALUE);
	}

	public ProcessTimer(int periodMs) {

		this(periodMs, Integer.MAX_VALUE);
	}

	public ProcessTimer(int periodMs, int numberOfEvents) {

		super();

		this.periodMs = periodMs;
		this.numberOfEvents = numberOfEvents;

		timeMs = periodMs;
		numberOfEventsLeft = numberOfEvents;
	}

	public boolean processTimer(int diffTimeMs) {

		boolean rv = false;

		if (numberOfEventsLeft > 0) {

			timeMs -= diffTimeMs;

			if (timeMs <= 0) {

				// limit the carried over overrun to 80ms
				if (timeMs < -80) {

					// Example: period 100, timeMs 10, diff 200 gives -190, clamped to -80, plus
					// 100 leaves 20. A long gap fires only once, and at most 80ms of overrun
					// carries into the next period.
					timeMs = -80;
				}

				timeMs += periodMs;

				// MAX_VALUE is never decremented, so it stays unlimited.
				if (numberOfEventsLeft != Integer.MAX_VALUE) {

					numberOfEventsLeft--;
				}

				rv = true;
			}
		}

		return rv;
	}

    /**
     * Takes effect only at the next firing or reset; the running countdown is left as it is.
     */
    public void setPeriodMs(int periodMs) {

		this.periodMs = periodMs;
	}

	public void setNumberOfEvents(int numberOfEvents) {

		this.numberOfEvents = numberOfEvents;
	}

	public void speedUpEvent(int amountMs) {

		timeMs -= amountMs;
	}

	public void slowDownEvent(int amountMs) {

		timeMs += amountMs;
	}

	public boolean isCloseToEvent() {

		return (timeMs <= 0);
	}

	public void reset() {

		timeMs = periodMs;
		numberOfEventsLeft = numberOfEvents;
	}
}
