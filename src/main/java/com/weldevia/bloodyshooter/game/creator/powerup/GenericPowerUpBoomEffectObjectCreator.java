/*
 * Builds explosion effects for power-ups. Each createObject call turns the models and sizes arrays
 * into a new particle array through ParticleFromModel, then wraps it in a new BoomEffect with the
 * stored GameGOD and BoomEffectData. Subclasses assign models and sizes in their constructors,
 * after the super call, so the arrays are set before createObject reads them.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromModel;
import com.weldevia.graph.Model;
import com.weldevia.util.ObjectCreator;

public class GenericPowerUpBoomEffectObjectCreator implements ObjectCreator {

    /**
     * Left null here and assigned by subclass constructors. createObject passes them to
     * ParticleFromModel unchanged.
     */
    protected Model[] models = null;
    
    protected int[] sizes = null;
    
    private GameGOD gameGOD = null;
    
    private BoomEffectData boomEffectData = null;
    
    public GenericPowerUpBoomEffectObjectCreator(GameGOD gameGOD) {
        
        this.gameGOD = gameGOD;
        // Default tuning used when the caller supplies no BoomEffectData.
        this.boomEffectData = new BoomEffectData(0.002f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0, 0.72f);        
    }
    
    public GenericPowerUpBoomEffectObjectCreator(GameGOD gameGOD, BoomEffectData boomEffectData) {
        
        this.gameGOD = gameGOD;
        this.boomEffectData = boomEffectData;
    }   

    
    public Object createObject() {
        
        Particle[] particles = ParticleFromModel.createParticles(models, sizes);               
        BoomEffect boomEffect = new BoomEffect(gameGOD, particles, 2000, 1000, boomEffectData);
        
        return boomEffect;
    }

}
