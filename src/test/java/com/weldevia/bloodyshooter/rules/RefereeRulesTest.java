package com.weldevia.bloodyshooter.rules;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.GameTest;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.bloodyshooter.graph.view.TopBarView;
import com.weldevia.game.BackgroundGameObject;
import com.weldevia.game.main.Game;
import com.weldevia.game.main.GameState;
import com.weldevia.shop.TapJoyShop;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A Referee built in the running game as a level builds it; the test plays its frames. At the end
 * it hands lives, score and coins to the next state, here one that keeps them.
 */
public class RefereeRulesTest extends GameTest {
	private final List<Object[]> results = new ArrayList<Object[]>();

	@Before
	public void prepare() {
		seed(g -> g.getObjectCache().init(TopBarView.class));
		game.registerGameStateOnUiThread("menu.rules_result", new GameState(game) {
			@Override
			public void start(Game game, String fromState, Object[] args) {
				super.start(game, fromState, args);
				results.add(args);
			}
		});
	}

	private Referee referee(int lives, int enemies) {
		return new Referee(game, "menu.rules_result", (TopBarView) game.getObjectCache().getObject(TopBarView.class),
				lives, enemies, (WeaponProxy) game.getObjectCache().getObject(WeaponProxy.class), (TapJoyShop) game.getShop());
	}

	private void nothingYet() {
		device.run(50);
		assertTrue(results.isEmpty());
	}

	/** Lives, score and coins handed on. */
	private Object[] result() {
		assertTrue(device.runUntil(5000, () -> !results.isEmpty()));
		return results.remove(0);
	}

	/** Ends the level and plays its last frames. */
	private Object[] end(Referee referee) {
		referee.allShootableProcessed();
		referee.process(16);
		referee.process(1500);
		return result();
	}

	private Object score(Consumer<Referee> play) {
		Referee referee = referee(3, 10);
		play.accept(referee);
		return end(referee)[1];
	}

	private static void hits(Referee referee, int count) {
		for (int i = 0; i < count; i++)
			referee.getRefereeStats().countShots(false);
	}

	private static final WeaponSpec SHOT_OF_10 = new WeaponSpec() {
		public float getHitPointsDamage() { return 10; }
		public BackgroundGameObject getDecorator() { return null; }
		public boolean isBoom() { return false; }
	};

	@Test
	public void anEnemyThroughCostsALifeAndTheLastLifeEndsTheLevelWithItsCoins() {
		int points = game.getShop().getPoints();
		Referee referee = referee(3, 10);
		referee.decreaseNumberOfLives(1);
		referee.increaseNumberOfLives(2);
		referee.increaseNumberOfCoins(5);
		referee.decreaseNumberOfLives(3);
		referee.process(16);
		referee.process(2000);
		nothingYet(); // one life left
		referee.decreaseNumberOfLives(1);
		referee.increaseNumberOfLives(3); // after the end: ignored, as are coins
		referee.increaseNumberOfCoins(7);
		referee.process(1000);
		nothingYet(); // the result waits 1500 ms
		referee.process(500);
		assertArrayEquals(new Object[] { 0, 0, 5 }, result());
		assertEquals(points + 5, game.getShop().getPoints());

		Referee many = referee(998, 0);
		many.increaseNumberOfLives(5);
		assertArrayEquals(new Object[] { 999, 0, 0 }, end(many)); // capped; all shot with lives left
	}

	@Test
	public void aKillScoresItsPointsTimesItsMultiplierAndAMissCostsPoints() {
		Referee referee = referee(3, 10);
		assertEquals(-5, referee.shotEnemy(-5, 0)); // a miss at score 0: the score stays 0
		assertEquals(10, referee.shotEnemy(10, Referee.KILLING_SHOT_NUMBER_BONUS__NONE));
		assertEquals(20, referee.shotEnemy(10, 1));
		assertEquals(30, referee.shotEnemy(10, 2));
		assertEquals(40, referee.shotEnemy(10, 3));
		assertEquals(50, referee.shotEnemy(10, Referee.KILLING_SHOT_NUMBER_BONUS__WALK_IMPLOSION));
		assertEquals(-20, referee.shotEnemy(-20, 0));
		assertEquals(20, referee.calculateScorePoints(100, 50, SHOT_OF_10, false)); // its share of the hit points
		assertEquals(100, referee.calculateScorePoints(100, 50, SHOT_OF_10, true));
		assertEquals(1, referee.calculateScorePoints(100, 5000, SHOT_OF_10, false));
		assertEquals(130, end(referee)[1]);
	}

	@Test
	public void threeHitsOrMoreInARowPayAComboBonus() {
		assertEquals(375, score(r -> { hits(r, 5); r.process(16); r.process(1000); }));
		assertEquals(0, score(r -> { hits(r, 2); r.process(16); r.process(1000); }));
		// a miss ends the combo
		assertEquals(225, score(r -> { hits(r, 3); r.process(16); r.getRefereeStats().countShots(true); r.process(16); }));
		// hits less than a second apart go on with the combo
		assertEquals(300, score(r -> { hits(r, 2); r.process(16); r.process(900); hits(r, 2); r.process(16); r.process(900); r.process(200); }));
		// 15 hits, then 25 still running when the level ends
		assertEquals(1375 + 3125, score(r -> { hits(r, 15); r.process(16); r.process(1000); hits(r, 25); r.process(16); }));
	}

	@Test
	public void starsFollowMissedShotsLivesLostAndWalkersBlown() {
		Referee referee = referee(10, 20);
		Referee.RefereeStats stats = referee.getRefereeStats();
		stats.init(10, 10);
		hits(referee, 18);
		stats.countShots(true);
		stats.countShots(true); // 10% missed
		referee.decreaseNumberOfLives(1); // 5% of the enemies got through
		for (int i = 0; i < 7; i++)
			stats.countEnemyWalkBlows(); // 70% of the walkers blown
		assertEquals(3, stats.getStars());
		stats.countShots(true); // 14% missed
		assertEquals(2, stats.getStars());
		referee.decreaseNumberOfLives(3); // 20%
		assertEquals(2, stats.getStars());
		referee.decreaseNumberOfLives(1); // 25%
		assertEquals(1, stats.getStars());

		Referee.RefereeStats walkers = referee(3, 10).getRefereeStats();
		walkers.init(10, 0);
		walkers.countShots(false);
		for (int i = 0; i < 3; i++)
			walkers.countEnemyWalkBlows(); // 30%
		assertEquals(1, walkers.getStars());
		walkers.countEnemyWalkBlows(); // 40%
		assertEquals(2, walkers.getStars());
	}
}
