/*
 * Routes each touch event through the view tree and then to plain listeners. For a press, the
 * pressed pointer goes to onDownListener callbacks from the front-most view back, stopping at the
 * first that returns true. For every press, release and move, each view with an onTouchListener
 * has its touched state recomputed from all pointers. Added listeners get the event only when no
 * onDown callback consumed it.
 */
package com.weldevia.graph.view;

import com.weldevia.debug.Debug;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Resolution;

import java.util.ArrayList;

public final class OnTouchEventHandler {

	private static final Debug debug = Debug.getInstance(OnTouchEventHandler.class.getSimpleName());
	
	private GraphSurfaceView graphSurfaceView = null;
	private Resolution resolution = null;
	private ViewGroup mainViewGroup = null;
	private ArrayList<GraphSurfaceView.OnTouchEventListener> onTouchEventListeners =
			new ArrayList<GraphSurfaceView.OnTouchEventListener>();
			
	public OnTouchEventHandler(final GraphSurfaceView graphSurfaceView) {
		this.graphSurfaceView = graphSurfaceView;
	}
	
	/**
	 * False only when no view group is set and no listener is registered, so callers can skip the
	 * event.
	 */
	public boolean isHandlingTouchEventNeeded() {
		boolean result = true;
		if (mainViewGroup == null && onTouchEventListeners.size() == 0) {
			result = false;
		}
		return result;
	}
	
	public void handleOnTouchEvent(final MotionEvent event) {
		
		if (debug.isDbgV(1)) {
			debug.dbgV(1, "handleOnTouchEvent: pointerCount=" + event.pointerCount +
							", actionUpDownIndex=" + event.actionUpDownIndex +
							", action=(" +
							 (event.isDown ? " down " : "") +
							 (event.isUp ? " up " : "") +
							 (event.isMove ? " move " : "") +
							 (event.isPointerDown ? " pointer_down " : "") +
							 (event.isPointerUp ? " ponter_up " : "") +
							 ")"
					);
			for (int i = 0; i < event.pointerCount; ++i) {
				debug.dbgV(1, i + ") x=" + event.pointers[i].x + ", y=" + event.pointers[i].y);
			}
		}

		// Read fresh for each event, since every later step converts screen pointer coordinates to
		// GUI units with it.
		resolution = graphSurfaceView.getResolution();

		boolean guiHandledEvent = false;
		
		if (mainViewGroup != null) {
			if (event.isDown || event.isPointerDown) {
				guiHandledEvent = handleUpDownActions(event, event.actionUpDownIndex);
			}
		
			if (event.isDown || event.isPointerDown || event.isUp || event.isPointerUp || event.isMove) {
				handleMoveActions(event,
						event.pointerCount,
						event.actionUpDownIndex,
						event.isUp || event.isPointerUp);
			}
		}
		
		// Listeners still run when no view group is set, because guiHandledEvent then stays false.
		if (!guiHandledEvent) {
			for (int i = 0, size = onTouchEventListeners.size(); i < size; ++i) {
				onTouchEventListeners.get(i).onTouchEvent(event, resolution);
			}
		}
	}
	
	public void setViewGroup(ViewGroup viewGroup) {
		mainViewGroup = viewGroup;
	}
	
	public void addOnTouchEventListener(final GraphSurfaceView.OnTouchEventListener onTouchEventListener) {
		onTouchEventListeners.add(onTouchEventListener);
	}
	
	public void removeOnTouchEventListener(final GraphSurfaceView.OnTouchEventListener onTouchEventListener) {
		onTouchEventListeners.remove(onTouchEventListener);
	}

	private boolean handleUpDownActions(final MotionEvent event, final int actionUpDownIndex) {
		
		boolean result = false;
		
		final int x = resolution.resolution2GUI(event.pointers[actionUpDownIndex].x);
		final int y = resolution.resolution2GUI(event.pointers[actionUpDownIndex].y);
		if (debug.isDbgV(1)) {
			debug.dbgV(1, "handleUpDownActions: calculated: x=" + x + ", y=" + y);
		}
		
		// The pressed point must fall inside the main group before any view in it is asked.
		if (checkIfInRange(mainViewGroup, x, y)) {
			result = handleUpDownActionsRecursive(mainViewGroup, x, y);
		}
		
		return result;
	}
	
	private boolean handleUpDownActionsRecursive(final ViewGroup viewGroup, final int x, final int y) {
		
		boolean result = false;
		
		for (int i = 0, size = viewGroup.viewsList.size(); i < size; ++i) {
			
			final View view = viewGroup.viewsList.get((size - 1) - i);	//Views added last are processed first.
			if (view instanceof ViewGroup) {	
				if (checkIfInRange(view, x, y)) {
					// A child group is entered only when the point is inside it; if none of its
					// views consumes the press, that group's own onDownListener has already been
					// asked inside the recursive call.
					result = handleUpDownActionsRecursive((ViewGroup)view, x, y);
					if (result) {
						return result;
					}
				}
			} else {
				if (view.onDownListener != null) {
					if (checkIfInRange(view, x, y)) {
						result = view.onDownListener.onDown(view);
						if (result) {
							return result;
						}
					}
				}
			}
		}

		// No bounds check here because the caller already checked this group; its own
		// onDownListener runs only after all children declined, and its answer becomes the result.
		if (viewGroup.onDownListener != null) {
			result = viewGroup.onDownListener.onDown(viewGroup);
		}
				
		return result;
	}
	
	private void handleMoveActions(final MotionEvent event,
			final int pointerCount, final int actionUpDownIndex, final boolean isUp) {
		handleMoveActionsRecursive(event,
				pointerCount, actionUpDownIndex, isUp, mainViewGroup);
	}
	
	private void handleMoveActionsRecursive(final MotionEvent event,
			final int pointerCount, final int actionUpDownIndex, final boolean isUp, final ViewGroup viewGroup) {
		
		for (int i = 0, size = viewGroup.viewsList.size(); i < size; ++i) {
			
			final View view = viewGroup.viewsList.get((size - 1) - i);		//Views added last are processed first.
			// Unlike presses, every view is visited whatever its bounds, so a view the finger has
			// slid off can be switched back to untouched.
			if (view instanceof ViewGroup) {
				handleMoveActionsRecursive(event, pointerCount, actionUpDownIndex, isUp, (ViewGroup)view);
			} else {
				if (view.onTouchListener != null) {
					handleMoveActionsForView(event, pointerCount, actionUpDownIndex, isUp, view);
				}
			}
		}
		
		if (viewGroup.onTouchListener != null) {
			handleMoveActionsForView(event, pointerCount, actionUpDownIndex, isUp, viewGroup);
		}
		
	}
	
	private void handleMoveActionsForView(final MotionEvent event,
			final int pointerCount, final int actionUpDownIndex, final boolean isUp, final View view) {
		
		boolean touched = false;
		
		// A view is touched if any pointer lies inside it, except the pointer being lifted on an
		// up event. With two fingers inside and index 1 lifting, pointer 0 keeps the view touched,
		// while a lone lifting finger leaves it untouched. On a move actionUpDownIndex is -1, so
		// no pointer is excluded.
		for (int j = 0; j < pointerCount; ++j) {
			
			final int x = resolution.resolution2GUI(event.pointers[j].x);
			final int y = resolution.resolution2GUI(event.pointers[j].y);
			if (debug.isDbgV(1)) {
				debug.dbgV(1, "handleMoveActionsForView: calculated: x=" + x + ", y=" + y);
			}
			
			if (checkIfInRange(view, x, y)) {
				
				if (j != actionUpDownIndex) {
					touched = true;
					break;
				} else {
					
					if (isUp) {
						touched = false;
					} else {
						touched = true;
					}

					if (touched) {
						break;
					}
				}
			}
		}
		
		// onTouch fires only on a change, so repeated moves inside a view do not repeat the
		// callback.
		if (touched != view.touched) {
			view.touched = touched;
			view.onTouchListener.onTouch(view, touched);
		}
	}
	
	private boolean checkIfInRange(final View view, final int x, final int y) {
		
		boolean result = false;
		
		final int absoluteLeft = view.getAbsoluteLeft();
		final int absoluteTop = view.getAbsoluteTop();
		// Edges are inclusive, so a view at left 0 with width 100 accepts x from 0 to 100.
		if (!(x < absoluteLeft || x > absoluteLeft + view.width
				|| y < absoluteTop || y > (absoluteTop + view.height))) {
			result = true;
		}
		
		return result;
	}
	
}
