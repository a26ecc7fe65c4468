package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_1_03 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		// lEnt 3 follows the 2 of Level_1_02.
		final int lEnt = 3;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		geCounters.powerUpLive[0] = -1;
		geCounters.powerUpLive[1] = -1;
		// Each SHOT_GUN block is followed by an enemy block, so the list opens on SHOT_GUN and
		// ends on an enemy block, with no End block.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Bird)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Zombie_Bird)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
