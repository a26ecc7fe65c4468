package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 3.
 * 
 */
public final class GroundWorld3EffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld3EffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Regular burst from ground quads 17 and 18, the same as GroundWorld3bEffectObjectCreator.
		super(gameGOD, textureGround, 17, 18);
	}

}
