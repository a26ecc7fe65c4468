package com.weldevia.bloodyshooter.rules;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.GameTest;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameState;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The state stack of the running game (from its main menu), through states that log what the
 * stack does to them.
 */
public class GameStackTest extends GameTest {
	private final List<String> log = new ArrayList<String>();

	private final class Logged extends GameState {
		private final String name;
		boolean handlesBack = false;

		Logged(String name) {
			super(GameStackTest.this.game);
			this.name = name;
			game.registerGameStateOnUiThread(name, this);
		}

		@Override
		public void start(Game game, String fromState, Object[] args) {
			super.start(game, fromState, args);
			log.add("start " + name + " from " + fromState + " " + Arrays.toString(args));
		}

		@Override
		public void stop(Game game, String toState) {
			super.stop(game, toState);
			log.add("stop " + name + " to " + toState);
		}

		@Override
		public boolean handleBackButton(Game game) {
			log.add("back " + name);
			return handlesBack;
		}
	}

	private Logged a, b, c;

	@Before
	public void registerStates() {
		a = new Logged("menu.a");
		b = new Logged("menu.b");
		c = new Logged("menu.c");
	}

	/** Runs until the log has these lines after the ones already checked, and clears it. */
	private void expect(GameState current, String... lines) {
		assertTrue("log " + log, device.runUntil(5000, () -> log.size() >= lines.length));
		device.run(30);
		assertEquals(Arrays.asList(lines), log);
		assertSame(current, game.getCurrentGameState());
		log.clear();
	}

	@Test
	public void forwardStopsTheStateBeneathAndBackReturnsToItWithItsArgs() {
		game.setState("menu.a", true, 7);
		expect(a, "start menu.a from menu.main [7]");
		game.setState("menu.b", false, "x");
		expect(b, "stop menu.a to menu.b", "start menu.b from menu.a [x]");
		game.setState("menu.c", false);
		expect(c, "stop menu.b to menu.c", "start menu.c from menu.b []");

		device.back();
		expect(b, "back menu.c", "stop menu.c to menu.b", "start menu.b from menu.c [x]");
		b.handlesBack = true;
		device.back();
		expect(b, "back menu.b");
		game.backToPreviousState(); // the screens' back buttons
		expect(a, "stop menu.b to menu.a", "start menu.a from menu.b [7]");
		device.back(); // a was entered clearing the stack: nothing beneath it
		expect(a, "back menu.a");
		game.backToPreviousState();
		device.run(100);
		expect(a);
	}

	@Test
	public void clearStackLeavesOnlyTheNewState() {
		game.setState("menu.a", false, 1);
		game.setState("menu.b", false, 2);
		expect(b, "start menu.a from menu.main [1]", "stop menu.a to menu.b",
				"start menu.b from menu.a [2]");
		game.setState("menu.c", true, 3);
		expect(c, "stop menu.b to menu.c", "start menu.c from menu.b [3]");
		device.back();
		expect(c, "back menu.c");

		game.setState("menu.a", false, 4);
		expect(a, "stop menu.c to menu.a", "start menu.a from menu.c [4]");
		device.back(); // c, entered clearing the stack, clears it again on the way back
		expect(c, "back menu.a", "stop menu.a to menu.c", "start menu.c from menu.a [3]");
		device.back();
		expect(c, "back menu.c");
	}
}
