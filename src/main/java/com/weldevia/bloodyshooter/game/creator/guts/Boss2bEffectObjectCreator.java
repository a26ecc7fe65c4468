/*
 * Builds a second gore effect for the second boss from one model. It uses its own BoomEffectData
 * instead of the base default. The inherited createObject turns that model and its single size
 * into particles.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class Boss2bEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public Boss2bEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        // These are the same BoomEffectData arguments as Boss1b and Boss3b. The two-argument base
        // constructor keeps the object as passed.
        super(gameGOD, new BoomEffectData(0.0020f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0, 0.72f));

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // This creator differs from those in Boss1b and Boss3b only in its second float, 0.31250f
        // instead of 0.25f.
        ModelCreator modelCreator1 = new ModelCreator(0.3f, 0.3f, texture, 4, 8, 0.250f, 0.31250f, 0.250f, 0.250f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[1];
        models[0] = modelCreator1.createNewModel(28, false);

        // The array has one entry, paired with the only model.
        sizes = new int[]
        { 12 };
    }
}
