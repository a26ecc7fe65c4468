package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.GeneratorEventCounters;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.game.main.Game;

/**
 * Last level shown, with lEnt 9 and mbg 2.
 */
final class Level_2_03 extends BaseLevel {
	
	@Override
	public void setupLevel(Game game) {
		final int mbg = 2;
		final int lEnt = 9;
		final int lives = 3;
		GeneratorEventCounters geCounters = new GeneratorEventCounters();
		geCounters.taunt[0] = 3000;
		geCounters.taunt[1] = 5000;
		geCounters.powerUpCoin[0] = 2;
		geCounters.powerUpCoin[1] = 4;
		geCounters.powerUpLive[0] = 4;
		geCounters.powerUpLive[1] = 8;
		// PLASMA_GUN holds the place that SHOT_GUN and BOMB hold in earlier levels. Each enemy
		// block and the Bat triplet sit between two PLASMA_GUN entries. Skeleton_Bat passes no
		// extra arguments, unlike the other enemy blocks here, which pass 3 and 2.
		GameObjectGenerator.GameObjectGeneratorTimes[] gOGTs =
				new GameObjectGenerator.GameObjectGeneratorTimes[]{
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Bat)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_ZombieThin_Bat, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.ZombieThin_Zombie_Bat, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),

						SB.timelineBH(lEnt, Bat.class),
						SB.timelineHH(lEnt, Bat.class),
						SB.timelineAH(lEnt, Bat.class),

						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.Skeleton_Zombie_Bird, 3, 2)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.PLASMA_GUN)),
						SB.timeline(lEnt, SB.SPEED_2, SB.block(SB.End_2)),
				};


		initLevel(game, mbg, lives, true, gOGTs, geCounters);
	}
}
