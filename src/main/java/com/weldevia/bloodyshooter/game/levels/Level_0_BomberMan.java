/*
 * Endless level on the EndlessBase2 schedule with bomber-man mode on.
 */
package com.weldevia.bloodyshooter.game.levels;

final class Level_0_BomberMan extends Level_0_EndlessBase2 {

    Level_0_BomberMan() {
        super(true);
    }
}
