// Stand-in for the device that runs the game: it starts BloodyShooterActivity in Robolectric, keeps
// the main looper and Robolectric's clock in step with real time, and plays the player (taps on
// views, touches on the game surface, the back key, leaving the app and coming back). For the start
// command it keeps the app's files in a folder between starts, as a phone keeps them.
package com.weldevia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevia.bloodyshooter.BloodyShooterActivity;
import com.weldevia.bloodyshooter.game.BloodyShooterGame;
import com.weldevia.bloodyshooter.game.GameStateGamePlay;
import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.bloodyshooterlib.R;
import com.weldevia.game.GameGOD;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;
import com.weldevia.game.main.GameState;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Device {
	private final ActivityController<BloodyShooterActivity> controller;
	private final BloodyShooterActivity activity;
	private final BloodyShooterGame game;
	/** Where the app's files are kept between starts, or null: the tests start from none. */
	private final File keptFiles;
	private long clock = System.nanoTime();

	public Device() {
		this(null);
	}

	public Device(File keptFiles) {
		this.keptFiles = keptFiles;
		if (keptFiles != null)
			copyFiles(keptFiles, RuntimeEnvironment.getApplication().getFilesDir());
		// the device plays any music file (a minute long)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(BloodyShooterActivity.class).setup();
		controller.windowFocusChanged(true);
		activity = controller.get();
		try {
			Field field = BloodyShooterActivity.class.getDeclaredField("bloodyShooterGame");
			field.setAccessible(true);
			game = (BloodyShooterGame) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		((ShadowGLSurfaceView) Shadow.extract(game.getGraphSurfaceView())).show();
	}

	public BloodyShooterActivity getActivity() {
		return activity;
	}

	public BloodyShooterGame getGame() {
		return game;
	}

	/**
	 * Lets the game run for ms milliseconds of real time, running what reaches the main looper.
	 */
	public void run(long ms) {
		long end = System.nanoTime() + ms * 1000000L;
		do {
			pump();
			sleep(5);
		} while (System.nanoTime() < end);
		pump();
	}

	/**
	 * Runs until the condition holds or timeoutMs passes; tells which.
	 */
	public boolean runUntil(long timeoutMs, java.util.function.BooleanSupplier condition) {
		long end = System.nanoTime() + timeoutMs * 1000000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end)
				return false;
			run(20);
		}
		return true;
	}

	/**
	 * Clicks the shown view with that id name, else the one that shows the game's drawable of that
	 * name, in the open dialog if one shows, else in the activity, waiting up to 5 s for it to
	 * show; false when none shows. When the click opens another app's page, the player leaves for
	 * it and comes back.
	 */
	public boolean tap(String name) {
		runUntil(5000, () -> shownView(name) != null);
		View view = shownView(name);
		if (view == null)
			return false;
		view.performClick();
		settle();
		// a page opened in another app: the player comes back from it
		if (shadowOf(activity).peekNextStartedActivity() != null) {
			pause();
			resume();
		}
		return true;
	}

	/**
	 * Touches the game surface at pixel x, y: down, then up.
	 */
	public void touch(float x, float y) {
		View surface = game.getGraphSurfaceView();
		long time = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		pump();
	}

	public void back() {
		activity.onBackPressed();
		settle();
	}

	/**
	 * Leaves the app (home key).
	 */
	public void pause() {
		controller.pause();
		controller.windowFocusChanged(false);
		controller.stop();
		settle();
		keepFiles();
	}

	public void resume() {
		controller.restart();
		controller.resume();
		controller.windowFocusChanged(true);
		settle();
	}

	/**
	 * Stops the frames, so a finished test leaves no game running.
	 */
	public void close() {
		controller.pause();
	}

	/**
	 * Closes the app; the game saves its progress and ends the process.
	 */
	public void quit() {
		pause();
		controller.destroy();
		while (true)
			run(100);
	}

	/**
	 * The Intents the app started since the last call.
	 */
	public List<Intent> startedIntents() {
		List<Intent> intents = new ArrayList<Intent>();
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
			intents.add(intent);
		return intents;
	}

	/**
	 * The open dialog, or null.
	 */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * The shown view with that id, in the open dialog if one shows.
	 */
	public View shownView(int id) {
		return find(root(), view -> view.getId() == id);
	}

	/**
	 * The shown view with that id name, else the one that shows the game's drawable of that name.
	 */
	private View shownView(String name) {
		View view = shownView(idOf(name));
		return view != null ? view : find(root(), shown -> name.equals(imageName(shown)));
	}

	private View root() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
	}

	public <T extends View> T view(String idName) {
		@SuppressWarnings("unchecked")
		T view = (T) shownView(idOf(idName));
		return view;
	}

	public String text(String idName) {
		TextView view = view(idName);
		return view == null ? null : view.getText().toString();
	}

	/**
	 * Name of the game's drawable a view shows (an ImageView's image, else its background), or null.
	 */
	public String imageName(View view) {
		int resId = 0;
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
			resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
		else if (view.getBackground() != null)
			resId = shadowOf(view.getBackground()).getCreatedFromResId();
		return (resId >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(resId) : null;
	}

	/**
	 * The objects a shot can hit, in sight, with the surface pixel where a touch hits each: the
	 * centre of its hit box, then its half width and half height. Read on the GL thread while the
	 * game thread waits.
	 */
	public List<float[]> shootables(final List<String> names) {
		final GameGOD gameGOD = game.getGameGOD();
		final Camera camera = game.getCamera();
		final WeaponProxy weaponProxy = game.getObjectCache() == null ? null
				: (WeaponProxy) game.getObjectCache().getObject(WeaponProxy.class);
		final List<float[]> pixels = new ArrayList<float[]>();
		// none before the game has made its objects, right after the start
		if (weaponProxy == null)
			return pixels;
		onGlThread(new Runnable() {
			@Override
			public void run() {
				gameGOD.renderingStarted();
				try {
					for (List<Shootable> plane : weaponProxy.getShootable()) {
						for (Shootable shootable : plane) {
							float[] pixel = hitPixel(camera, shootable);
							if (pixel[0] >= 0 && pixel[0] < ShadowGLSurfaceView.WIDTH && pixel[1] >= 0 && pixel[1] < ShadowGLSurfaceView.HEIGHT) {
								pixels.add(pixel);
								names.add(shootable.getClass().getSimpleName());
							}
						}
					}
				} finally {
					gameGOD.renderingStopped();
				}
			}
		});
		return pixels;
	}

	/**
	 * The HUD drawn over the play: each view with its text and the pixel at its centre.
	 */
	public List<String> hud() {
		final List<String> lines = new ArrayList<String>();
		if (!(game.getCurrentGameState() instanceof GameStateGamePlay))
			return lines;
		final TopBarView topBarView = (TopBarView) game.getObjectCache().getObject(TopBarView.class);
		onGlThread(new Runnable() {
			@Override
			public void run() {
				float scale = (float) ShadowGLSurfaceView.HEIGHT / game.getGraphSurfaceView().getResolution().getGuiResolutionY();
				for (com.weldevia.graph.view.View view : this.<List<com.weldevia.graph.view.View>>field(topBarView, com.weldevia.graph.view.ViewGroup.class, "viewsList")) {
					Object text = view instanceof com.weldevia.graph.view.TextView ? field(view, com.weldevia.graph.view.TextView.class, "text") : null;
					lines.add(view.getClass().getSimpleName() + (text != null ? " \"" + text + "\"" : "") + " at "
							+ Math.round((view.getAbsoluteLeft() + view.getWidth() / 2f) * scale) + " "
							+ Math.round((view.getAbsoluteTop() + view.getHeight() / 2f) * scale));
				}
			}

			@SuppressWarnings("unchecked")
			private <T> T field(Object object, Class<?> owner, String name) {
				try {
					Field field = owner.getDeclaredField(name);
					field.setAccessible(true);
					return (T) field.get(object);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		return lines;
	}

	/**
	 * Runs the event on the GL thread and waits for it.
	 */
	private void onGlThread(final Runnable event) {
		final Object done = new Object();
		synchronized (done) {
			game.getGraphSurfaceView().queueEvent(new Runnable() {
				@Override
				public void run() {
					try {
						event.run();
					} finally {
						synchronized (done) {
							done.notify();
						}
					}
				}
			});
			try {
				done.wait();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * What the player sees: the state, the shown views with id and text or image, the open dialog,
	 * and the shootables with the pixel a touch hits.
	 */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		GameState state = game.getCurrentGameState();
		sb.append("state: ").append(state == null ? "none" : state.getClass().getSimpleName()).append('\n');
		describe(activity.getWindow().getDecorView(), sb, "  ");
		Dialog dialog = dialog();
		if (dialog != null) {
			sb.append("dialog:\n");
			describe(dialog.getWindow().getDecorView(), sb, "  ");
		}
		for (String line : hud())
			sb.append("  hud ").append(line).append('\n');
		List<String> names = new ArrayList<String>();
		List<float[]> pixels = shootables(names);
		for (int i = 0; i < pixels.size(); i++)
			sb.append("  shootable ").append(names.get(i)).append(" at ").append(Math.round(pixels.get(i)[0]))
					.append(' ').append(Math.round(pixels.get(i)[1])).append('\n');
		return sb.toString();
	}

	private void describe(View view, StringBuilder sb, String indent) {
		if (!view.isShown())
			return;
		boolean hasId = (view.getId() >>> 24) == 0x7f;
		String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
		String image = imageName(view);
		if (hasId || !text.isEmpty() || image != null) {
			sb.append(indent).append(view.getClass().getSimpleName());
			if (hasId)
				sb.append(" ").append(activity.getResources().getResourceEntryName(view.getId()));
			if (!text.isEmpty())
				sb.append(" \"").append(text).append('"');
			if (image != null)
				sb.append(" [").append(image).append(']');
			sb.append('\n');
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), sb, indent);
	}

	/**
	 * The centre of the hit box on the surface, and its half width and half height, in pixels.
	 */
	private static float[] hitPixel(Camera camera, Shootable shootable) {
		RenderableObject renderable = shootable.getRenderableObject();
		float[] cords = shootable.getCords();
		float[] offset = renderable.getOffset();
		float[] cuboid = renderable.getModelCuboid();
		float x = cords[0] - (offset != null ? offset[0] : 0) + (cuboid != null ? cuboid[0] / 2 : 0);
		float y = cords[1] - (offset != null ? offset[1] : 0) + (cuboid != null ? cuboid[1] / 2 : 0);
		float pixelsPerUnit = ShadowGLSurfaceView.HEIGHT / (camera.getNormalTop() - camera.getNormalBottom());
		float nearX = camera.getNearX(cords[2], x) - camera.getXCord();
		float nearY = camera.getNearY(cords[2], y) - camera.getYCord();
		float halfWidth = cuboid != null ? (camera.getNearX(cords[2], x + cuboid[0] / 2) - camera.getNearX(cords[2], x)) * pixelsPerUnit : 0;
		float halfHeight = cuboid != null ? (camera.getNearY(cords[2], y + cuboid[1] / 2) - camera.getNearY(cords[2], y)) * pixelsPerUnit : 0;
		return new float[] {
			(nearX - camera.getNormalLeft()) * pixelsPerUnit, (camera.getNormalTop() - nearY) * pixelsPerUnit, halfWidth, halfHeight };
	}

	private static int idOf(String idName) {
		try {
			return R.id.class.getField(idName).getInt(null);
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}

	private static View find(View view, Predicate<View> wanted) {
		if (!view.isShown())
			return null;
		if (wanted.test(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), wanted);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Runs until the game has handled what it was given, and what that queued in turn.
	 */
	private void settle() {
		for (int i = 0; i < 2; i++) {
			final boolean[] done = { false };
			game.addMessageOnUiThread(new GameMessage() {
				@Override
				public void processMessage(Game game, Object[] args) {
					done[0] = true;
				}
			});
			runUntil(5000, () -> done[0]);
		}
	}

	/**
	 * For the start command, copies the app's files, as the game last saved them, to the kept folder.
	 */
	private void keepFiles() {
		if (keptFiles != null)
			copyFiles(activity.getFilesDir(), keptFiles);
	}

	private static void copyFiles(File from, File to) {
		File[] files = from.listFiles();
		if (files == null)
			return;
		to.mkdirs();
		try {
			for (File file : files)
				Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void pump() {
		long now = System.nanoTime();
		long ms = (now - clock) / 1000000L;
		clock += ms * 1000000L;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
