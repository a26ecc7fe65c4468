package com.weldevia.util;

/**
 * The object of this class can be used by objects that has very often loop - each
 * loop will release an event thay may check this object.
 */
public final class EventLimiter
{
  private SystemTimer systemTimer = null;
  private boolean generateEventOnStart = true;             // start with getting event

  /**
   * Default constructor
   */
  public EventLimiter()
  {
    this(1000, true);
  }

  /**
   * Constructor with given event period (in milliseconds)
   */
  public EventLimiter(int periodMs)
  {
    this(periodMs, true);
  }

  /**
   * Constructor with given event period (in milliseconds)
   */
  public EventLimiter(int periodMs, boolean generateEventOnStart)
  {
    systemTimer = new SystemTimer(periodMs);

    this.generateEventOnStart = generateEventOnStart;
  }

  /**
   * Check events
   *
   * @return true if an event will be generated
   */
  public boolean checkEvent()
  {
    // The first checkTimer call only starts the timer and returns false. The start flag below
    // still makes that first call report an event.
    boolean rv = systemTimer.checkTimer();

    // Restarting from now means late checks push the next event back instead of catching up.
    if (rv)
      systemTimer.reset();        // the event according to limiter

    if (generateEventOnStart)
    {
      generateEventOnStart = false;
      rv = true;
    }

    return rv;
  }
}
