/*
 * Produces shotgun power-ups. The base class turns quad 19 of the texture into one model when this
 * creator is built. Each createObject call wraps that shared model in a new RenderableObject and
 * hands it, with the stored references, to a new PowerUpShotGun.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpShotGun;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpShotGunObjectCreator extends PowerUpGenericObjectCreator {
    
    
    public PowerUpShotGunObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        // 19 is the quadNumber given to the base constructor.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 19);        
    }
    
    
    @Override
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpShotGun powerUp = new PowerUpShotGun(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);        
        return powerUp;
    }


}
