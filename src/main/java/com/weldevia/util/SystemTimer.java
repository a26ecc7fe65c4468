package com.weldevia.util;

public final class SystemTimer
{
  private long periodMs = 0;
  private int numberOfEvents = 0;

  private long lastTime = -1L;
  private int numberOfEventsLeft = 0;

  /**
   * Default constructor
   */
  public SystemTimer()
  {
    // Integer.MAX_VALUE means unlimited events.
    this(1000, Integer.MAX_VALUE);
  }

  /**
   * Constructor with given event period (in milliseconds)
   */
  public SystemTimer(int periodMs)
  {
    this(periodMs, Integer.MAX_VALUE);
  }

  /**
   * Constructor with given event period (in milliseconds)
   */
  public SystemTimer(int periodMs, int numberOfEvents)
  {
    // The multiplication is done in long, so large millisecond values do not overflow int.
    this.periodMs = periodMs * 1000000L; // change to nanoseconds
    this.numberOfEvents = numberOfEvents;
    numberOfEventsLeft = numberOfEvents;
  }

  /**
   * Check events
   *
   * @return true if an event will be generated
   */
  public boolean checkTimer()
  {
    boolean rv = false;

    if (numberOfEventsLeft <= 0)
      return rv;

    long time = System.nanoTime();
    // The first call only records the start time and returns false.
    if (lastTime != -1L)
    {
      if ( (time-lastTime) >= periodMs)
      {
        rv = true;
        
        // Step by one period to keep a fixed cadence. If still a period or more behind, jump to
        // now instead of firing repeatedly. Example: period 100, lastTime 0, check at 250: fires,
        // lastTime becomes 100, then 250.
        lastTime += periodMs;
        if ( (time-lastTime) >= periodMs)
          lastTime = time;
        // An unlimited timer is never counted down.
        if (numberOfEventsLeft != Integer.MAX_VALUE)
          --numberOfEventsLeft;
      }
    }
    else
      lastTime = time;

    return rv;
  }

  /**
   * Reset timings a function that check timer period
   */
  public void reset()
  {
    // Restarts the period from now and refills the event count.
    lastTime = System.nanoTime();
    numberOfEventsLeft = numberOfEvents;
  }
}
