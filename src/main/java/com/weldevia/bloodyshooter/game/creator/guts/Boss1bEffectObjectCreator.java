/*
 * Builds a second gore effect for the first boss from a single model. It replaces the default
 * burst settings with its own BoomEffectData. createObject in the base class turns the one model
 * and its size into particles for the BoomEffect.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class Boss1bEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public Boss1bEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        // The two-argument base constructor stores this data as given. Its last three arguments
        // match the default in the one-argument constructor; the first seven differ.
        super(gameGOD, new BoomEffectData(0.0020f, 0.0026f, 0, 0, 360, 360, -0.000002f, 0.5f, 0, 0.72f));

        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        ModelCreator modelCreator1 = new ModelCreator(0.3f, 0.3f, texture, 4, 8, 0.25f, 0.25f, 0.250f, 0.25f, normalizedOffset, normalizedCenterOfGravity);
        // There is only one model, so sizes below holds exactly one entry, 12, at the same index.
        models = new Model[1];
        models[0] = modelCreator1.createNewModel(28, false);

        sizes = new int[]
        { 12 };
    }
}
