/*
 * Pools reusable objects of one class in two lists: objects still free and objects handed out. The
 * constructor fills the free list right away. get moves the last free object to the used list, and
 * release moves it back only if it is found in the used list. When no free object is left, get
 * returns null if the pool was made to return only pooled objects; otherwise it builds an extra
 * object that is never tracked. get and release lock on the pool, so these two lists are only
 * changed under that lock.
 */
package com.weldevia.util;

import com.weldevia.debug.Debug;
import com.weldevia.exception.ApplicationRuntimeException;

import java.util.ArrayList;

public final class ObjectPool
{
  private static final Debug debug = Debug.getInstance("ObjectCache");

  // ##########################################################################

  private Class<?> classType = null;
  private ObjectCreator objectCreator = null;
  private boolean returnObjectsOnlyFromPool = false;

  private ArrayList<Object> freeObjects = null;
  private ArrayList<Object> usedObjects = null;

  ObjectPool(Class<?> classType,
             int size,
             ObjectCreator objectCreator,
             boolean returnObjectsOnlyFromPool)    // SHOULD BE CALLED ONLY BY OBJECT POOL FACTORY
  {
    this.classType = classType;
    this.objectCreator = objectCreator;
    this.returnObjectsOnlyFromPool = returnObjectsOnlyFromPool;

    freeObjects = new ArrayList<Object>(size);
    usedObjects = new ArrayList<Object>(size);

    for (int i = 0; i < size; ++i)
    {
      // Preallocated objects that implement ObjectInPool are bound here, so they can hand
      // themselves back through release().
      freeObjects.add(createObject(true));
    }
  }

  /**
   * Get new item from cache
   *
   * This function will return null if returnObjectsOnlyFromPool set to be TRUE
   *
   * @return The object equal to classType or NULL
   */
  public synchronized Object get()
  {
    Object object = null;

    if ( !freeObjects.isEmpty() )
    {
      object = freeObjects.remove(freeObjects.size()-1);
      usedObjects.add(object);
    }
    else if (!returnObjectsOnlyFromPool)
    {
      if (debug.isDbgW())
        debug.dbgW("no free objects in cache -> className = " + classType.getName() +
                   ", returnObjectsOnlyFromPool = " + returnObjectsOnlyFromPool);

      // This extra object is not bound and not added to usedObjects, so passing it to release only
      // logs a warning and it never joins the pool.
      object = createObject(false);             // create object that dynamically accesable
    }

    return object;
  }

  /**
   * Release object to cache
   */
  public synchronized void release(Object object)
  {
    // ArrayList.remove(Object) matches by equals and removes only the first match, so a second
    // release of the same object finds nothing.
    boolean rv = usedObjects.remove(object);
    if (rv)     // object is in our cache
      freeObjects.add(object);
    else if (debug.isDbgW())
      debug.dbgW("release object that is NOT in cache -> className = " + classType.getName());
  }

  // ##########################################################################

  private Object createObject(boolean bind)
  {
    Object rvObject;

    try
    {
      // A given creator takes precedence over reflection, and newInstance needs an accessible
      // no-argument constructor. Its checked failures are rethrown as ApplicationRuntimeException.
      if (objectCreator != null)
        rvObject = objectCreator.createObject();
      else
        rvObject = classType.newInstance();
      if (bind && (rvObject instanceof ObjectInPool) )
        ((ObjectInPool) rvObject).bindPool(this);
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
      throw new ApplicationRuntimeException(e.getMessage());
    }
    catch (InstantiationException e)
    {
      e.printStackTrace();
      throw new ApplicationRuntimeException(e.getMessage());
    }

    return rvObject;
  }
}
