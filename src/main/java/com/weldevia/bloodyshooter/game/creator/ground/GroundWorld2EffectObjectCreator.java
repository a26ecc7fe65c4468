package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 2.
 * 
 * 
 */
public final class GroundWorld2EffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld2EffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Regular burst from ground quads 9 and 10, the same as GroundWorld2bEffectObjectCreator.
		super(gameGOD, textureGround, 9, 10);
	}

}
