/*
 * Creates ObjectPool instances, whose constructor is visible only inside this package. The shorter
 * overloads pass no creator, so reflection is used, and let the pool build extra objects once it
 * runs empty.
 */
package com.weldevia.util;

public final class ObjectPoolFactory
{
  public ObjectPool createObjectPool(Class<?> classType,
                                 int size)
  {
    return createObjectPool(classType, size, null, false);
  }
  
  public ObjectPool createObjectPool(Class<?> classType,
                                 int size,
                                 ObjectCreator objectCreator)
  {
    return createObjectPool(classType, size, objectCreator, false);
  }
                             
  public ObjectPool createObjectPool(Class<?> classType,
                                 int size,
                                 ObjectCreator objectCreator,
                                 boolean returnObjectsOnlyFromPool)
  {
    // All size objects are created inside this call.
    return new ObjectPool(classType, size, objectCreator, returnObjectsOnlyFromPool);
  }
}
