/*
 * Reusable copy of an Android touch event, meant to live in an ObjectPool. The constructor
 * preallocates 16 pointers, init overwrites them and the action flags from the Android event, and
 * release hands the object back to the pool it was bound to.
 */
package com.weldevia.graph.view;

import com.weldevia.util.ObjectInPool;
import com.weldevia.util.ObjectPool;

public class MotionEvent implements ObjectInPool {

	public Pointer[] pointers = null;
	public int pointerCount = -1;
	public boolean isDown = false;
	public boolean isUp = false;
	public boolean isMove = false;
	public boolean isPointerDown = false;
	public boolean isPointerUp = false;
	public int actionUpDownIndex = -1;

	private ObjectPool objectPool = null;
	
	public MotionEvent() {
		pointers = new Pointer[16];
		for (int i = 0; i < pointers.length; ++i) {
			pointers[i] = new Pointer();
		}
	}
	
	public void init(final android.view.MotionEvent event) {
		pointerCount = event.getPointerCount();
		
		// Only the first 16 pointers are copied, while pointerCount keeps the Android count.
		for (int i = 0; i < pointerCount && i < pointers.length; ++i) {
			pointers[i].x = event.getX(i);
			pointers[i].y = event.getY(i);
		}
		
		final int action = event.getActionMasked();
		
		isDown = (action == android.view.MotionEvent.ACTION_DOWN);
		isUp = (action == android.view.MotionEvent.ACTION_UP);
		isMove = (action == android.view.MotionEvent.ACTION_MOVE);
		isPointerDown = (action == android.view.MotionEvent.ACTION_POINTER_DOWN);
		isPointerUp = (action == android.view.MotionEvent.ACTION_POINTER_UP);
		
		// Reset to -1 for move and other actions, which carry no pressed or lifted pointer.
		actionUpDownIndex = -1;
		if (isDown || isPointerDown || isUp || isPointerUp) {
			actionUpDownIndex = event.getActionIndex();
		}
	}

	@Override
	public void bindPool(ObjectPool pool) {
		objectPool = pool;
	
	}

	@Override
	public void release() {
		if (objectPool != null) {
			objectPool.release(this);
		}
		
	}

	public class Pointer {
		public float x;
		public float y;
	}

}
