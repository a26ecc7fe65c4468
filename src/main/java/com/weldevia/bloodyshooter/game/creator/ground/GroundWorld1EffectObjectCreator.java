package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 1.
 * 
 */
public final class GroundWorld1EffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld1EffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Regular burst from ground quads 1 and 2, the same as GroundWorld1bEffectObjectCreator.
		super(gameGOD, textureGround, 1, 2);
	}

}
