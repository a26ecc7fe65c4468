/*
 * Produces life power-ups. The inherited constructor builds the shared model from quad 23. Each
 * createObject call wraps that model in a new RenderableObject and constructs a PowerUpLive with
 * the stored game, pool, effect and sound references.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpLive;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpLiveObjectCreator extends PowerUpGenericObjectCreator {
    
    
    public PowerUpLiveObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        // 23 is the quadNumber handed to the base class for its model.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 23);        
    }
    
    
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpLive powerUp = new PowerUpLive(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        return powerUp;
    }

}
