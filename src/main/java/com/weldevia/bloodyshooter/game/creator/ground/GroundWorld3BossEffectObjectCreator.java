package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 3, versión del jefe.
 * 
 */
public final class GroundWorld3BossEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld3BossEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround, boolean left) {
		// left selects the 50-degree boss burst, otherwise 130; uses ground quads 17 and 18.
		super(gameGOD, textureGround, 17, 18, true, left);
	}

}
