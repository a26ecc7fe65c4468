package com.weldevia.util;

/**
 * bindPool is called only for objects created when the pool is built. Overflow objects are never
 * bound.
 */
public interface ObjectInPool
{
  /**
   * Bind object pool
   *
   * @param The registered pool
   */
  void bindPool(ObjectPool pool);

  /**
   * Release object to pool
   */
  void release();
}
