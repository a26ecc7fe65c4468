/*
 * Produces dynamite launcher power-ups. The base class builds one model from quad 28, and each
 * createObject call makes a new RenderableObject around that shared model. That object and the
 * stored game, pool, effect and sound references go into a new PowerUpDynamitLauncher.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpDynamitLauncher;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpDynamitLauncherObjectCreator extends PowerUpGenericObjectCreator {
        
    
    public PowerUpDynamitLauncherObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        // 28 selects the quad passed to ModelCreator.createNewModel by the base constructor.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 28);        
    }
    
    
    @Override
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpDynamitLauncher powerUp = new PowerUpDynamitLauncher(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        
        return powerUp;
        
    }
}
