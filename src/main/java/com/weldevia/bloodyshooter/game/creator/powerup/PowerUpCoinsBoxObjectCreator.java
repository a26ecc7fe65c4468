/*
 * Creates coins box power-ups. Unlike the other power-up creators here, it implements
 * ObjectCreator directly and keeps a ProgressBarObjectCreator. The constructor stores the shared
 * references and builds one model from a 4 by 4 texture grid. Each createObject call wraps that
 * model in a new RenderableObject, builds a PowerUpCoinsBox and attaches a progress bar to it
 * before returning. No caller receives a box without one.
 */
package com.weldevia.bloodyshooter.game.creator.powerup;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.powerup.PowerUpCoinsBox;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Model;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

public final class PowerUpCoinsBoxObjectCreator implements ObjectCreator {

    private GameGOD gameGOD = null;
    
    private ObjectPoolFactory objectPoolFactory = null;
    
    private EffectManager effectManager = null;
    
    private SoundManager soundManager = null;
    
    /**
     * Shared by every box this creator makes. Each createObject call asks the box to build its own
     * bar from it.
     */
    private ProgressBarObjectCreator progressBarObjectCreator = null;
    
    private Model model = null;
    
    
    public PowerUpCoinsBoxObjectCreator(GameGOD gameGOD, Texture texture, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, ProgressBarObjectCreator progressBarObjectCreator) {
        
        this.gameGOD = gameGOD;
        this.objectPoolFactory = objectPoolFactory;
        this.effectManager = effectManager;
        this.soundManager = soundManager;
        this.progressBarObjectCreator = progressBarObjectCreator;
                
        // The y offset of 0.15 is lower than the 0.2 used by the other power-up models.
        float[] normalizedOffset = { 0.5f, 0.15f, 0.0f };
        float[] normalizedCenterOfGravity = null;
        
        // The grid is 4 by 4 and the margins differ from those in PowerUpGenericObjectCreator, so
        // this model cannot come from that base class.
        ModelCreator modelCreator = new ModelCreator(0.7f, 0.7f, texture, 4, 4, 0.1875f, 0.1875f, -0.40625f, 0.5625f, normalizedOffset, normalizedCenterOfGravity);
        this.model = modelCreator.createNewModel(8, false);
    }
    
    
    public Object createObject() {

        RenderableObject renderableObject = new RenderableObject(model);        
        PowerUpCoinsBox powerUp = new PowerUpCoinsBox(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);        
        // The bar is attached here, before the box is returned. Its offset is { 0, 0.65, 0 } and
        // 0.7 is the last argument.
        powerUp.createProgressBar(progressBarObjectCreator, new float[] { 0.0f, 0.65f, 0.0f }, 0.7f);
        
        return powerUp;
    }



}
