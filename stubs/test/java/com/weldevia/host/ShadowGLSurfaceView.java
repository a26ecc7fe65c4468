// Stand-in for the display: a Robolectric shadow of GLSurfaceView whose own thread plays the GL
// thread. Once the window shows with focus, it creates and sizes the surface (800 x 480), then about
// every 16 ms runs the queued events and draws a frame through the renderer with a GL10 that does
// nothing. Nothing is drawn.
package com.weldevia.host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	/**
	 * Time between frames; a test may shorten it to play faster than real time.
	 */
	public static volatile long frameMs = 16;

	private final ArrayList<Runnable> events = new ArrayList<Runnable>();
	private GLSurfaceView.Renderer renderer = null;
	private boolean paused = false;
	private volatile boolean shown = false;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				render();
			}
		}, "GLThread stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	@Implementation
	protected void queueEvent(Runnable event) {
		synchronized (events) {
			events.add(event);
			events.notifyAll();
		}
	}

	// Queued events still run while paused, as on a device; only the frames stop.
	@Implementation
	protected void onPause() {
		synchronized (events) {
			paused = true;
		}
	}

	@Implementation
	protected void onResume() {
		synchronized (events) {
			paused = false;
			events.notifyAll();
		}
	}

	/**
	 * The window shows with focus: the surface comes, as on a device, where it comes once the
	 * window shows. The device calls this after the game has been told of the focus, so the game
	 * resumes before its first frame.
	 */
	public void show() {
		shown = true;
	}

	private void render() {
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getReturnType() == int.class ? (Object) 0
						: method.getReturnType() == boolean.class ? (Object) false : null);
		try {
			while (!shown)
				Thread.sleep(5);
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
			while (true) {
				ArrayList<Runnable> toRun;
				boolean draw;
				synchronized (events) {
					while (paused && events.isEmpty())
						events.wait();
					toRun = new ArrayList<Runnable>(events);
					events.clear();
					draw = !paused;
				}
				for (Runnable event : toRun)
					event.run();
				if (draw) {
					renderer.onDrawFrame(gl);
					Thread.sleep(frameMs);
				}
			}
		} catch (InterruptedException e) {
			// the JVM is ending
		}
	}
}
