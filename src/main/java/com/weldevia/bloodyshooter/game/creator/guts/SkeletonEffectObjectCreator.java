/*
 * Builds the skeleton's gore effect. The constructor uses ModelCreator on the texture to make
 * three models and sets the inherited models and sizes arrays. The base class's createObject reads
 * them to create particles for a BoomEffect with the default BoomEffectData.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class SkeletonEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public SkeletonEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // The first creator uses 0.53f for its first two arguments; the other two use 0.49f. All
        // three share one offset array.
        ModelCreator modelCreator1 = new ModelCreator(0.53f, 0.53f, texture, 8, 16, 0.0625f, 0.0625f, -0.1875f, 0, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.49f, 0.49f, texture, 8, 16, 0.125f, 0.125f, 0.125f, 0.125f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.49f, 0.49f, texture, 8, 16, 0.1875f, 0.1875f, 0f, 0.3125f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        models[0] = modelCreator1.createNewModel(11, false);
        // Slot 1 holds modelCreator3's model and slot 2 holds modelCreator2's, following call
        // order.
        models[1] = modelCreator3.createNewModel(12, false);
        models[2] = modelCreator2.createNewModel(27, false);

        // This array is indexed in step with models, so both must keep three entries.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
