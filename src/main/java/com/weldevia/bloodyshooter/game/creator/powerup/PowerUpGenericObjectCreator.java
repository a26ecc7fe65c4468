/*
 * Shared base for most power-up creators. The constructor stores the game, pool, effect and sound
 * references and builds one model from the texture. Subclasses pick the quad through quadNumber
 * and implement createObject by wrapping that model in a new RenderableObject. Because the model
 * is built once per creator, every object it produces shares the same geometry.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

abstract class PowerUpGenericObjectCreator implements ObjectCreator {

    protected GameGOD gameGOD = null;
    
    protected ObjectPoolFactory objectPoolFactory = null;
    
    protected EffectManager effectManager = null;
    
    protected SoundManager soundManager = null;
    
    /**
     * Built once in the constructor and reused by every createObject call of a subclass.
     */
    protected Model model = null;
            
    
    public PowerUpGenericObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, int quadNumber) {
        
        this.gameGOD = gameGOD;
        this.objectPoolFactory = objectPoolFactory;
        this.effectManager = effectManager;
        this.soundManager = soundManager;
        
        float[] normalizedOffset = { 0.5f, 0.2f, 0.0f };
        float[] normalizedCenterOfGravity = null;
        
        // The grid is 8 by 8 with equal 0.0625 margins and a 0.55 size. Each subclass gets
        // identical settings and differs only in quadNumber.
        ModelCreator modelCreator = new ModelCreator(0.55f, 0.55f, texture, 8, 8, 0.0625f, 0.0625f, 0.0625f, 0.0625f, normalizedOffset, normalizedCenterOfGravity);                
        // quadNumber comes straight from the subclass constructor. Known values are 19, 20, 23,
        // 24, 27 and 28.
        this.model = modelCreator.createNewModel(quadNumber, false);
        
    }
    
}
