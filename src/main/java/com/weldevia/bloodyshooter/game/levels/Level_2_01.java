package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.game.main.Game;

final class Level_2_01 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		// mbg becomes 2 for world 2, while lEnt carries on from 6 to 7.
		final int mbg = 2; // Main Background
		final int lEnt = 7; // Level for GameObjects
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		geCounters.powerUpLive[0] = 4;
		geCounters.powerUpLive[1] = 8;
		// Every entry passes SB.SPEED_2, and the list ends with SB.End_2 in place of End_1. Enemy
		// blocks pass 3 here, where world 1 passed 2.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Bat)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Bat, 3)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.BOMB)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.SHOT_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.End_2)),
				};

		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
