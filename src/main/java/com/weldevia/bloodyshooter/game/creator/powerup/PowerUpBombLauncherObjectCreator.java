/*
 * Produces bomb launcher power-ups. The inherited constructor builds one model from the texture.
 * Each createObject call wraps that shared model in a new RenderableObject and passes it, with the
 * stored game, pool, effect and sound references, to a new PowerUpBombLauncher.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpBombLauncher;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpBombLauncherObjectCreator extends PowerUpGenericObjectCreator {
        
    
    public PowerUpBombLauncherObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        // 27 is the quad number that the base class passes to ModelCreator.createNewModel.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 27);        
    }
    
    
    @Override
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpBombLauncher powerUp = new PowerUpBombLauncher(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        
        return powerUp;
        
    }
}
