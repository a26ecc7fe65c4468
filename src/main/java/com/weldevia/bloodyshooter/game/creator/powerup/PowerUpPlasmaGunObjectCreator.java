/*
 * Produces plasma gun power-ups. Quad 20 of the texture becomes the model in the base constructor.
 * Every createObject call then pairs that single model with a fresh RenderableObject and builds a
 * PowerUpPlasmaGun from it and the stored game, pool, effect and sound references.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpPlasmaGun;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpPlasmaGunObjectCreator extends PowerUpGenericObjectCreator {
    
    
    public PowerUpPlasmaGunObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        // 20 is passed to the base class as the quad for ModelCreator.createNewModel.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 20);        
    }
    
    
    @Override
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpPlasmaGun powerUp = new PowerUpPlasmaGun(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        
        return powerUp;
        
    }
}
