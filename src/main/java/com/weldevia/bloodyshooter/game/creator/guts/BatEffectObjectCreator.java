/*
 * Builds the bat's gore effect. The constructor cuts three models from the given texture with
 * ModelCreator and stores them, with a matching sizes array, in the inherited fields.
 * GenericGutsEffectObjectCreator.createObject later turns those fields into particles for a
 * BoomEffect. The base constructor runs first and supplies the default BoomEffectData.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class BatEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public BatEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        // The same offset array is passed to all three creators below. Its second value, 0.4,
        // differs from the 0.2 used by the other creators in this package.
        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.4f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        ModelCreator modelCreator1 = new ModelCreator(0.51f, 0.51f, texture, 8, 16, 0.125f, 0.25f, 0.250f, 0.125f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.51f, 0.51f, texture, 8, 16, 0.1875f, 0.125f, 0, -0.125f, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.51f, 0.51f, texture, 8, 16, 0.250f, 0.3125f, 0.125f, 0.125f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        // Slot order follows the createNewModel calls, not the variable numbers: modelCreator3
        // fills slot 1 and modelCreator2 fills slot 2.
        models[0] = modelCreator1.createNewModel(15, false);
        models[1] = modelCreator3.createNewModel(16, false);
        models[2] = modelCreator2.createNewModel(31, false);

        // This array pairs with models by index, so its length must stay three. Unlike most
        // creators here, every entry is 1.
        sizes = new int[]
        { 1, 1, 1 };
    }
}
