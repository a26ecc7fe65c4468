/*
 * Boom-effect creator for the boss grenade. It keeps the base class's default BoomEffectData and
 * fills the inherited models and sizes with one texture-built model and one size of 8, because the
 * base createObject reads both fields and the base constructor leaves them null.
 */
package com.weldevia.bloodyshooter.game.creator.weapon;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class BossGrenadeEffectObjectCreator extends GenericBossLaunchableEffectObjectCreator{
	
	public BossGrenadeEffectObjectCreator(GameGOD gameGOD, Texture texture){
		super(gameGOD);
		ModelCreator modelCreator = new ModelCreator(0.2f, 0.2f, texture,8 , 8, 0.0f, 0.0f, 0.125f, 0.0f, new float[]{0.5f,0.2f,0.0f},null);
		models = new Model[]{modelCreator.createNewModel(45,false)};
		sizes = new int[]{8};	
	}

}
