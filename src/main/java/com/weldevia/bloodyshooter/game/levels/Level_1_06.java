package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

/**
 * Last level of world 1, and the only one that lists SB.BOSS1.
 */
final class Level_1_06 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		final int lEnt = 6;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		geCounters.powerUpLive[0] = 4;
		geCounters.powerUpLive[1] = 8;
		// The first two entries run at SB.SPEED_1. From the BOSS1 block on, every entry, End_1
		// included, passes SB.SPEED_BOSS_1. Speed is given per entry, so moving the boss entry
		// does not change the others' speed.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),

						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.BOSS1)), // boss
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.SHOT_GUN)),

						SB.timeline(lEnt, SB.SPEED_BOSS_1, SB.block(SB.End_1)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
