package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 1 (tipo b).
 */
public final class GroundWorld1bEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld1bEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Same arguments as GroundWorld1EffectObjectCreator; only the class differs.
		super(gameGOD, textureGround, 1, 2);
	}

}
