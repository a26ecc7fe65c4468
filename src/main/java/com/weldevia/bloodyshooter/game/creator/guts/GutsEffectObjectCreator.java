/*
 * Builds the generic guts effect. A single ModelCreator cuts three models from the texture. They
 * are stored in the inherited models array with a sizes array of ones. The base createObject turns
 * these into particles for a BoomEffect with the default BoomEffectData.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class GutsEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public GutsEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        // One creator is reused for all three models, unlike the separate creators in the other
        // files here.
        ModelCreator mc = new ModelCreator(0.4f, 0.4f, texture, 8, 8, 0.125f, 0.125f, 0.1250f, 0.0625f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        // The three models share every creator setting and differ only in the createNewModel
        // argument: 6, 8 and 5.
        models[0] = mc.createNewModel(6, false);
        models[1] = mc.createNewModel(8, false);
        models[2] = mc.createNewModel(5, false);

        sizes = new int[]
        { 1, 1, 1 };
    }
}
