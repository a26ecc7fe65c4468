package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_04 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		// lEnt 4 follows the 3 of Level_1_03.
		final int lEnt = 4;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		// Life counters stay at -1 through this level; Level_1_05 is the first to set them to 4
		// and 8.
		geCounters.powerUpLive[0] = -1;
		geCounters.powerUpLive[1] = -1;
		// Same order as Level_1_03, but each enemy block passes a second argument, 2. A last
		// SHOT_GUN entry and SB.End_1 close the list.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.End_1)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
