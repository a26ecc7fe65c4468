/*
 * Sets up the power-up boom effect with the parent's default BoomEffectData and one particle model
 * cut from the texture.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class PowerUpBoomEffectObjectCreator extends GenericPowerUpBoomEffectObjectCreator {
    
    
    public PowerUpBoomEffectObjectCreator(GameGOD gameGOD, Texture texture) {
        
        super(gameGOD);
        
        float[] normalizedOffset = { 0.5f, 0.2f, 0.0f };
        float[] normalizedCenterOfGravity = null;
        
        // 0.4 by 0.4 here, against 0.55 in the coins box variant. Every other argument matches, so
        // only the particle size differs.
        ModelCreator modelCreator = new ModelCreator(0.4f, 0.4f, texture, 8, 8, 0.1875f, 0.25f, 0.25f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        
        this.models = new Model[1];
        this.models[0] = modelCreator.createNewModel(15, false);
        // One entry, matching the single model, for ParticleFromModel.
        this.sizes = new int[] { 8 };
    }
    

}
