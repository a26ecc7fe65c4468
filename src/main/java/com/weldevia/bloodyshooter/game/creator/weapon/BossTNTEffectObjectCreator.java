/*
 * Boom-effect creator for the boss TNT that fills the inherited models and sizes with one
 * texture-built model and one size of 8.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class BossTNTEffectObjectCreator extends GenericBossLaunchableEffectObjectCreator{
	
	public BossTNTEffectObjectCreator(GameGOD gameGOD, Texture texture){
		// This BoomEffectData carries the same values as the base class's default, so the effect
		// settings currently match those from the one-argument constructor.
		super(gameGOD, new BoomEffectData(0.002f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0.0f, 0.72f));
		ModelCreator modelCreator = new ModelCreator(0.4f, 0.4f, texture, 8, 8, 0.1875f, 0.1875f, 0.1875f, 0.125f, new float[]{0.5f,0.15f,0.0f}, null);
		models = new Model[]{modelCreator.createNewModel(16,false)};
		sizes = new int[]{8};		
	}

}
