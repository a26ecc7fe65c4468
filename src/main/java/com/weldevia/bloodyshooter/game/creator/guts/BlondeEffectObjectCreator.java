/*
 * Builds the blonde's gore effect. The constructor cuts three models from the texture through
 * ModelCreator and sets the inherited models and sizes arrays. createObject in
 * GenericGutsEffectObjectCreator reads those arrays to make particles for a BoomEffect that uses
 * the default BoomEffectData. Both arrays must be filled here, before any createObject call.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class BlondeEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public BlondeEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // All three creators share one offset array and pass null for the centre of gravity.
        ModelCreator modelCreator1 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0.0f, 0.0f, -0.0625f, 0, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0.3750f, 0.2500f, 0.1875f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0.3750f, 0.3125f, 0.1875f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        // Models are stored in call order: modelCreator3 goes to slot 1 and modelCreator2 to slot
        // 2.
        models[0] = modelCreator1.createNewModel(79, false);
        models[1] = modelCreator3.createNewModel(80, false);
        models[2] = modelCreator2.createNewModel(95, false);

        // Indexed in step with models; the lengths of the two arrays match at three.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
