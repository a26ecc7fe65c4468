/*
 * Builds the first boss's gore effect. The constructor uses ModelCreator on the texture to make
 * three models and sets the inherited models and sizes arrays.
 * GenericGutsEffectObjectCreator.createObject combines these arrays into particles for a
 * BoomEffect with the default BoomEffectData. This file and the other two boss files use 4 and 8
 * as ModelCreator arguments, where most creators here use 8 and 16.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class Boss1EffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public Boss1EffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // modelCreator1 and modelCreator2 take identical arguments. As a result, models[0] and
        // models[2] differ only in the createNewModel argument, 25 versus 27.
        ModelCreator modelCreator1 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.25f, 0.1875f, 0.1875f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.3125f, 0.375f, 0.1875f, 0.3125f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.9f, 0.9f, texture, 4, 8, 0.25f, 0.1875f, 0.1875f, 0.1875f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        models[0] = modelCreator1.createNewModel(25, false);
        // modelCreator3 fills slot 1 and modelCreator2 fills slot 2, following call order rather
        // than the names.
        models[1] = modelCreator3.createNewModel(26, false);
        models[2] = modelCreator2.createNewModel(27, false);

        // Each entry pairs with the model at the same index.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
