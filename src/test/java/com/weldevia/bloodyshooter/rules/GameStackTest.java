package com.weldevia.bloodyshooter.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
		a = new Logged("menu.rules_a");
		b = new Logged("menu.rules_b");
		c = new Logged("menu.rules_c");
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
		game.setState("menu.rules_a", true, 7);
		expect(a, "start menu.rules_a from menu.main [7]");
		game.setState("menu.rules_b", false, "x");
		expect(b, "stop menu.rules_a to menu.rules_b", "start menu.rules_b from menu.rules_a [x]");
		game.setState("menu.rules_c", false);
		expect(c, "stop menu.rules_b to menu.rules_c", "start menu.rules_c from menu.rules_b []");

		device.back();
		expect(b, "back menu.rules_c", "stop menu.rules_c to menu.rules_b", "start menu.rules_b from menu.rules_c [x]");
		b.handlesBack = true;
		device.back();
		expect(b, "back menu.rules_b");
		game.backToPreviousState(); // the screens' back buttons
		expect(a, "stop menu.rules_b to menu.rules_a", "start menu.rules_a from menu.rules_b [7]");
		device.back(); // a was entered clearing the stack: nothing beneath it
		expect(a, "back menu.rules_a");
		game.backToPreviousState();
		device.run(100);
		expect(a);
	}

	@Test
	public void clearStackLeavesOnlyTheNewState() {
		game.setState("menu.rules_a", false, 1);
		game.setState("menu.rules_b", false, 2);
		expect(b, "start menu.rules_a from menu.main [1]", "stop menu.rules_a to menu.rules_b",
				"start menu.rules_b from menu.rules_a [2]");
		game.setState("menu.rules_c", true, 3);
		expect(c, "stop menu.rules_b to menu.rules_c", "start menu.rules_c from menu.rules_b [3]");
		device.back();
		expect(c, "back menu.rules_c");

		game.setState("menu.rules_a", false, 4);
		expect(a, "stop menu.rules_c to menu.rules_a", "start menu.rules_a from menu.rules_c [4]");
		device.back(); // c, entered clearing the stack, clears it again on the way back
		expect(c, "back menu.rules_a", "stop menu.rules_a to menu.rules_c", "start menu.rules_c from menu.rules_a [3]");
		device.back();
		expect(c, "back menu.rules_c");
	}
}
