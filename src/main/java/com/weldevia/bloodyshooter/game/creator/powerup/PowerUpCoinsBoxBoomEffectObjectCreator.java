/*
 * Explosion creator for the coins box.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class PowerUpCoinsBoxBoomEffectObjectCreator extends GenericPowerUpBoomEffectObjectCreator {
    
    
    public PowerUpCoinsBoxBoomEffectObjectCreator(GameGOD gameGOD, Texture texture) {
        
        // The BoomEffectData values passed here equal the parent's default ones.
        super(gameGOD, new BoomEffectData(0.002f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0, 0.72f));
        
        float[] normalizedOffset = { 0.5f, 0.2f, 0.0f };
        float[] normalizedCenterOfGravity = null;
        
        // 0.55 by 0.55, larger than the 0.4 model in PowerUpBoomEffectObjectCreator. The grid,
        // margins, offset and quad 15 are the same.
        ModelCreator modelCreator = new ModelCreator(0.55f, 0.55f, texture, 8, 8, 0.1875f, 0.25f, 0.25f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        
        this.models = new Model[1];
        this.models[0] = modelCreator.createNewModel(15, false);
        // Models and sizes are set after super returns, so they are ready before createObject
        // runs.
        this.sizes = new int[] { 8 };
        
        
    }
    

}
