package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.ZombieThin;
import com.weldevia.game.main.Game;

/**
 * First level of world 1, and the only level here that sets addTips.
 */
final class Level_1_01 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		final int mbg = 1;
		final int lEnt = 1;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		// Only this level sets addTips; the other levels leave the value BaseLevel holds.
		addTips = true;
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		// Both coin and life counters use -1 in each slot, where later levels use positive pairs
		// such as 2 and 4.
		geCounters.powerUpCoin[0] = -1;
		geCounters.powerUpCoin[1] = -1;
		geCounters.powerUpLive[0] = -1;
		geCounters.powerUpLive[1] = -1;
        // Bird and ZombieThin each come first in a block of their own, then share one block,
        // before the SB.ZombieThin_Bird block.
        GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
					SB.timeline(lEnt, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(Bird.class, 3)
					})),
					SB.timeline(lEnt, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(ZombieThin.class, 3)
					})),
					SB.timeline(lEnt, SB.SPEED_1, SB.block(new GameObjectGenerator.GameObjectGeneratorData[]{
							new GameObjectGenerator.GameObjectGeneratorData(Bird.class, 3),
							new GameObjectGenerator.GameObjectGeneratorData(ZombieThin.class, 3)
					})),
					SB.timeline(lEnt, SB.SPEED_1, SB.block(SB.ZombieThin_Bird))
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
