package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 1, versión del jefe.
 * 
 */
public final class GroundWorld1BossEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld1BossEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround, boolean left) {
		// left selects the 50-degree boss burst, otherwise 130; uses ground quads 1 and 2.
		super(gameGOD, textureGround, 1, 2, true, left);
	}

}
