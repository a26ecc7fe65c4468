/*
 * Builds the thin zombie's gore effect. The constructor cuts three models from the texture via
 * ModelCreator and sets the inherited models and sizes arrays. The base class's createObject then
 * builds particles from them for a BoomEffect with the default BoomEffectData.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class ZombieThinEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public ZombieThinEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // The first creator uses 0.56f for its first two arguments and the others use 0.51f. All
        // three share one offset array and a null centre of gravity.
        ModelCreator modelCreator1 = new ModelCreator(0.56f, 0.56f, texture, 8, 16, 0, 0, -0.1250f, 0, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.51f, 0.51f, texture, 8, 16, 0.1250f, 0.1250f, 0.2500f, 0.25f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.51f, 0.51f, texture, 8, 16, 0.1875f, 0.3125f, 0.3125f, 0.3750f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        models[0] = modelCreator1.createNewModel(75, false);
        // Slot 1 receives modelCreator3's model and slot 2 receives modelCreator2's, following
        // call order.
        models[1] = modelCreator3.createNewModel(76, false);
        models[2] = modelCreator2.createNewModel(91, false);

        // This array is paired with models by index, so the lengths of both stay equal at three.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
