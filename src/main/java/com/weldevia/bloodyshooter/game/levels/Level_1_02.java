package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_02 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		// lEnt rises by one per level, from 1 in Level_1_01 to 9 in Level_2_03, and does not
		// restart at world 2.
		final int lEnt = 2;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		// Life counters stay at -1 here, while coin counters become 2 and 4.
		geCounters.powerUpLive[0] = -1;
		geCounters.powerUpLive[1] = -1;

		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Bird)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
