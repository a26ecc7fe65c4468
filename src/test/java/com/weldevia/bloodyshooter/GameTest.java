package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.weldevia.bloodyshooter.game.BloodyShooterGame;
import com.weldevia.bloodyshooter.game.GameStateGameOverLevel;
import com.weldevia.bloodyshooter.game.GameStateGamePlay;
import com.weldevia.bloodyshooter.game.GameStateMainMenu;
import com.weldevia.bloodyshooter.game.GameStateTip;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameMessage;
import com.weldevia.game.main.GameState;
import com.weldevia.host.Device;
import com.weldevia.host.ShadowGLSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts the game as the player does, on the display stand-in, and waits for the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Device device;
	protected BloodyShooterGame game;

	@Before
	public void startGame() {
		ShadowGLSurfaceView.frameMs = 16;
		device = new Device();
		game = device.getGame();
		awaitState(GameStateMainMenu.class);
	}

	@After
	public void closeGame() {
		device.close();
		ShadowGLSurfaceView.frameMs = 16;
	}

	protected boolean inState(Class<? extends GameState> state) {
		return state.isInstance(game.getCurrentGameState());
	}

	protected void awaitState(Class<? extends GameState> state) {
		assertTrue("state " + state.getSimpleName() + ", is " + game.getCurrentGameState(),
				device.runUntil(30000, () -> inState(state)));
	}

	protected void tap(String... names) {
		for (String name : names)
			assertTrue("no shown view " + name, device.tap(name));
	}

	/**
	 * Changes saved progress (levels, shop) on the game's worker, as a former session would have
	 * left it, before the menus read it.
	 */
	protected void seed(final Consumer<BloodyShooterGame> change) {
		final boolean[] done = { false };
		game.addMessage(new GameMessage() {
			@Override
			public void processMessage(Game g, Object[] args) {
				change.accept(game);
				done[0] = true;
			}
		});
		assertTrue(device.runUntil(5000, () -> done[0]));
	}

	/**
	 * From the main menu through the mode, stage and level menus into play (closing the tip that
	 * world 1 shows).
	 */
	protected void playLevel(int world, int level) {
		tap("play", "mode1", "stage" + world, "level" + level);
		if (world == 1) {
			awaitState(GameStateTip.class);
			assertTrue(device.runUntil(5000, () -> device.tap("imageTip") && inState(GameStateGamePlay.class)));
		}
		awaitState(GameStateGamePlay.class);
	}

	/**
	 * Plays that many times faster than real time (until the next level resets the scaling), up
	 * to 15: frames every 4 ms, each advancing the game by at most 60 ms. The robot shooter hits
	 * less the faster the game goes.
	 */
	protected void fast(double times) {
		ShadowGLSurfaceView.frameMs = 4;
		game.getGameGOD().setTimeScaling(times);
	}

	/**
	 * Shoots whatever comes until the level ends.
	 */
	protected void playToTheEnd() {
		fast(4);
		boolean ended = device.runUntil(180000, () -> {
			shoot();
			return inState(GameStateGameOverLevel.class);
		});
		if (!ended)
			fail("the level did not end:\n" + device.screen());
	}

	/**
	 * The HUD text of the view of that class, e.g. "ScoreTextView".
	 */
	protected String hud(String viewClass) {
		for (String line : device.hud())
			if (line.startsWith(viewClass + " \""))
				return line.substring(viewClass.length() + 2, line.indexOf('"', viewClass.length() + 2));
		return null;
	}

	/**
	 * Whether the HUD shows a view of that class.
	 */
	protected boolean hudShows(String viewClass) {
		return device.hud().stream().anyMatch(line -> line.startsWith(viewClass + " "));
	}

	/**
	 * Touches the first object a shot can hit whose class name is one of those given (any when
	 * none); false when none is in sight.
	 */
	protected boolean shoot(String... classNames) {
		List<String> names = new ArrayList<String>();
		List<float[]> pixels = device.shootables(names);
		for (int i = 0; i < pixels.size(); i++) {
			// a coin flying to the top right corner lies under the pause button, which the player does not touch
			boolean underPauseButton = pixels.get(i)[0] > ShadowGLSurfaceView.WIDTH - 100 && pixels.get(i)[1] < 60;
			if (!underPauseButton && (classNames.length == 0 || List.of(classNames).contains(names.get(i)))) {
				device.touch(pixels.get(i)[0], pixels.get(i)[1]);
				return true;
			}
		}
		return false;
	}
}
