package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Texture;

/**
 * Creador de efecto de tipo {@link com.weldevia.game.effect.BoomEffect}
 * para el suelo del mundo 2 (tipo b).
 * 
 */
public final class GroundWorld2bEffectObjectCreator extends
		GenericGroundWorldEffectObjectCreator {

	public GroundWorld2bEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround) {
		// Same arguments as GroundWorld2EffectObjectCreator; only the class differs.
		super(gameGOD, textureGround, 9, 10);
	}

}
