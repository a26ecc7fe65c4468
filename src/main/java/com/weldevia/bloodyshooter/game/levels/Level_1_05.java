package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_05 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		final int lEnt = 5;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		// First level with positive life counters, 4 then 8. Every later level here keeps these
		// values.
		geCounters.powerUpLive[0] = 4;
		geCounters.powerUpLive[1] = 8;
		// Same layout as Level_1_04, with BOMB in each place SHOT_GUN held there. SB.End_1 stays
		// last.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird, 2)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.End_1)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
