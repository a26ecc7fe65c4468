package com.weldevia.util;

/**
 * Used by ObjectPool instead of classType.newInstance when given.
 */
public interface ObjectCreator
{
  /**
   * Create a new object
   *
   * @return The newly created object
   */
  Object createObject();
}
