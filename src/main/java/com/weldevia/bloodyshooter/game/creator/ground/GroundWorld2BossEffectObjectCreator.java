package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 2, versión del jefe.
 * 
 */
public final class GroundWorld2BossEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld2BossEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround, boolean left) {
		// left selects the 50-degree boss burst, otherwise 130; uses ground quads 9 and 10.
		super(gameGOD, textureGround, 9, 10, true, left);
	}
}
