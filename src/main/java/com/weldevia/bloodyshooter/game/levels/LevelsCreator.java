/*
 * Registers levels with a LevelsManager in one static call. It first registers three special
 * levels under string names, then six numbered levels for each of worlds 1 to 3, each as a new
 * instance.
 */
package com.weldevia.bloodyshooter.game.levels;

import com.weldevia.game.levels.LevelsManager;

/**
 * Cette classe permet de créer les différents niveaux
 */
public final class LevelsCreator {

	public static void createLevels(LevelsManager levelsManager) {
		// Only these three calls pass a name; the numbered levels use the overload without one.
		levelsManager.registerLevel(new Level_0_Menu(), "menu", true, true);
		levelsManager.registerLevel(new Level_0_Endless(), "endless", true, true);
		levelsManager.registerLevel(new Level_0_BomberMan(), "bomberMan", true, true);

		// The first boolean is true only for the opening level of each world and for the three
		// named levels. The second is true in every call.
		levelsManager.registerLevel(new Level_1_01(), true, true);
		levelsManager.registerLevel(new Level_1_02(), false, true);
		levelsManager.registerLevel(new Level_1_03(), false, true);
		levelsManager.registerLevel(new Level_1_04(), false, true);
		levelsManager.registerLevel(new Level_1_05(), false, true);
		levelsManager.registerLevel(new Level_1_06(), false, true);

		levelsManager.registerLevel(new Level_2_01(), true, true);
		levelsManager.registerLevel(new Level_2_02(), false, true);
		levelsManager.registerLevel(new Level_2_03(), false, true);
		levelsManager.registerLevel(new Level_2_04(), false, true);
		levelsManager.registerLevel(new Level_2_05(), false, true);
		levelsManager.registerLevel(new Level_2_06(), false, true);

		levelsManager.registerLevel(new Level_3_01(), true, true);
		levelsManager.registerLevel(new Level_3_02(), false, true);
		levelsManager.registerLevel(new Level_3_03(), false, true);
		levelsManager.registerLevel(new Level_3_04(), false, true);
		levelsManager.registerLevel(new Level_3_05(), false, true);
		levelsManager.registerLevel(new Level_3_06(), false, true);
	}
}
