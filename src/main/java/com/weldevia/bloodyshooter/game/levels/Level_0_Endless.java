/*
 * Endless level on the EndlessBase2 schedule with bomber-man mode off.
 */
package com.weldevia.bloodyshooter.game.levels;

final class Level_0_Endless extends Level_0_EndlessBase2 {

    Level_0_Endless() {
        super(false);
    }
}
