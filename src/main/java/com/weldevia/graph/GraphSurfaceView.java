package com.weldevia.graph;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.weldevia.debug.Debug;
import com.weldevia.exception.ApplicationRuntimeException;
import com.weldevia.game.GameGOD;
import com.weldevia.graph.view.Background;
import com.weldevia.graph.view.OnTouchEventHandler;
import com.weldevia.graph.view.ViewGroup;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

/**
 * View whose renderer and touch handler are changed only through queueEvent, so their state is
 * touched from the rendering thread alone.
 */
public final class GraphSurfaceView extends GLSurfaceView {
	
	private class WaitForRenderAtLeastOneFrameClass {
	}
	
	public interface OnTouchEventListener {
		/**
		 * This method will be executed in rendering thread -> do not lock user interface!
		 */
		void onTouchEvent(com.weldevia.graph.view.MotionEvent me, Resolution resolution);
	}
	
	
	// we do not want to copy data from external class (MotionEvent), but we need kind off to do this (object pool and Runnable)
	private final class MotionEventExt extends com.weldevia.graph.view.MotionEvent implements Runnable {
		@Override
		public void run() {
			// Runs on the rendering thread. The handler must not keep this object after the call
			// returns, because release() hands it back to the pool for reuse.
			onTouchEventHandler.handleOnTouchEvent(this);
			release();
		}		
	}
	
	private static final Debug debug = Debug.getInstance("GraphSurfaceView");
	
	
	private RendererImpl renderer = null;
	private OnTouchEventHandler onTouchEventHandler = null;
	private ObjectPool motionEventPool = null;
	
	public GraphSurfaceView(Context context, Camera camera, GameGOD game, final ObjectPoolFactory objectPoolFactory) {
		super(context);
		// 8 bits per RGBA channel with no depth or stencil buffer, so drawing order alone decides
		// what ends up on top.
		getHolder().setFormat(PixelFormat.RGBA_8888);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        		
        onTouchEventHandler = new OnTouchEventHandler(this);
        
        // Up to 64 pooled touch events. Each one is taken in onTouchEvent and returned in
        // MotionEventExt.run after handling.
        motionEventPool = objectPoolFactory.createObjectPool(GraphSurfaceView.MotionEventExt.class, 64, new ObjectCreator() {
			@Override
			public Object createObject() {
				return new GraphSurfaceView.MotionEventExt();
			}
        });
        
        this.renderer = new RendererImpl(camera, game);
        
        // setRenderer goes last because GLSurfaceView requires the config chooser to be set before
        // it, and it starts the rendering thread.
        setRenderer(renderer);
	}
	
	public Resolution getResolution() {
		return renderer.getResolution();
	}
	
	
	// RENDERER METHODS - when we modify renderer 'queue' invocation to be sure that we modify renderer in rendering thread
	
	public void initTextures(final ArrayList<Texture> textures) {
		queueEvent(new Runnable() {
			public void run() {
				renderer.initTextures(textures);
			}
		});
	}
	
	public void checkContext() {
		if (debug.isDbgAssert()) {
			Thread currentThread = Thread.currentThread();
			Thread rendererThread = renderer.getRendererThread();

			// A null renderer thread passes the check, so calls made before rendering starts are
			// accepted from any thread.
			debug.doAssert(rendererThread == null || currentThread.equals(rendererThread), GraphSurfaceView.class.getSimpleName() + ": checkContext: Wrong context!!!");
			
		}
	}

	
	// never call when we are in GraphSurfaceView OnTouchEventListener callback!!!
	// can not be invoked from rendering thread!!!
	public void waitForRenderAtLeastOneFrame() {
		// A new lock object per call, so concurrent waiters never wake each other.
		final GraphSurfaceView.WaitForRenderAtLeastOneFrameClass obj = new GraphSurfaceView.WaitForRenderAtLeastOneFrameClass();

		// queue while holding the lock so the notify cannot happen before wait
		synchronized(obj) {
			queueEvent(new Runnable() {
				public void run() {
					synchronized(obj) {
						obj.notify();
					}
				}
			});

			try {
				// Returns only after the queued event has run on the rendering thread. Calling
				// this from that thread would block forever.
				obj.wait();
			}
			catch(InterruptedException e) {
				// The interrupt is turned into an unchecked exception and the wait is not retried.
				throw new ApplicationRuntimeException("waitForRenderOneFrame: " + e);
			}
		}
	}
	
	public void setViewGroup(final ViewGroup viewGroup) {
		queueEvent(new Runnable() {
			public void run() {
				onTouchEventHandler.setViewGroup(viewGroup);
				renderer.setViewGroup(viewGroup);
			}
		});
	}
	
	public void setBackground(final Background background) {
		queueEvent(new Runnable() {
			public void run() {
				renderer.setBackground(background);
			}
		});
	}
	
	public void addOnTouchEventListener(final OnTouchEventListener listener) {
		queueEvent(new Runnable() {
			public void run() {
				onTouchEventHandler.addOnTouchEventListener(listener);
			}
		});
	}

	public void removeOnTouchEventListener(final OnTouchEventListener listener) {
		queueEvent(new Runnable() {
			public void run() {
				onTouchEventHandler.removeOnTouchEventListener(listener);
			}
		});
	}
	
	
	// -----------------------------------------------------------------------------------
	
	@Override
    public boolean onTouchEvent(MotionEvent e) {
        // Ignore the event or run in thread
		if(onTouchEventHandler.isHandlingTouchEventNeeded()) {
			// The pool only ever creates MotionEventExt objects, see its creator in the
			// constructor.
			GraphSurfaceView.MotionEventExt myEvent = (GraphSurfaceView.MotionEventExt)motionEventPool.get();
			// The data is copied out of the Android event, which the framework may reuse once this
			// method returns.
			myEvent.init(e);
			queueEvent(myEvent);
		}
		
        // Always consumed, so the following move and up events keep arriving even when they are
        // ignored.
        return true;
    }
	
}
