package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 3 (tipo b).
 * 
 */
public final class GroundWorld3bEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld3bEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Same arguments as GroundWorld3EffectObjectCreator; only the class differs.
		super(gameGOD, textureGround, 17, 18);
	}

}
