/*
 * Builds the second boss's gore effect. The constructor cuts three models from the texture via
 * ModelCreator and fills the inherited models and sizes arrays.
 * GenericGutsEffectObjectCreator.createObject then makes particles from these arrays for a
 * BoomEffect using the default BoomEffectData. Both arrays must be set before createObject runs.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class Boss2EffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public Boss2EffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // modelCreator2 below takes the same arguments as Boss1's modelCreator2; the other two
        // creators differ from Boss1's.
        ModelCreator modelCreator1 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.1875f, 0.25f, 0.1875f, 0.125f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.3125f, 0.3125f, 0.125f, 0.3750f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.25f, 0.1875f, 0.1875f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        models[0] = modelCreator1.createNewModel(25, false);
        // Array order follows the calls: modelCreator3 is slot 1 and modelCreator2 is slot 2.
        models[1] = modelCreator3.createNewModel(26, false);
        models[2] = modelCreator2.createNewModel(27, false);

        // This array is paired with models by index, so both keep three entries.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
