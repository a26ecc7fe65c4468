package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
import com.weldevia.game.main.Game;

final class Level_2_02 extends BaseLevel {

	@Override
	public void setupLevel(Game game) {
		// mbg stays at 2 for world 2, and lEnt moves on to 8.
		final int mbg = 2;
		final int lEnt = 8;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		geCounters.powerUpLive[0] = 4;
		geCounters.powerUpLive[1] = 8;
		// Each BH, HH, AH triplet takes one class, Skeleton and then Bird, always in that order.
		// Enemy blocks pass both 3 and 2, one argument more than in Level_2_01.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.BOMB)),

						SB.timelineBH(lEnt, Skeleton.class),
						SB.timelineHH(lEnt, Skeleton.class),
						SB.timelineAH(lEnt, Skeleton.class),

						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),

						SB.timelineBH(lEnt, Bird.class),
						SB.timelineHH(lEnt, Bird.class),
						SB.timelineAH(lEnt, Bird.class),

						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.End_2)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
