/*
 * Produces coin power-ups. The base class builds one model from quad 24 of the texture. Each
 * createObject call puts that same model in a new RenderableObject, so all coins share geometry
 * but each has its own renderable. The game, pool, effect and sound references go with it into
 * PowerUpCoin.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoin;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpCoinObjectCreator extends PowerUpGenericObjectCreator {
    
    
    public PowerUpCoinObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager) {
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, 24);        
    }
    
    
    @Override
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);
        PowerUpCoin powerUp = new PowerUpCoin(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        return powerUp;
    }


}
