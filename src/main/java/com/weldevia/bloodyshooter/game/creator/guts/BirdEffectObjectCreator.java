/*
 * Builds the bird's gore effect. The constructor cuts three models from the texture with
 * ModelCreator and fills the inherited models and sizes arrays.
 * GenericGutsEffectObjectCreator.createObject later feeds those arrays to
 * ParticleFromModel.createParticles. The default BoomEffectData from the one-argument base
 * constructor applies.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;

public final class BirdEffectObjectCreator extends GenericGutsEffectObjectCreator
{
    public BirdEffectObjectCreator(GameGOD gameGOD, Texture texture)
    {
        super(gameGOD);

        // One offset array instance is shared by the three creators below.
        float normalizedOffset[] = new float[3];
        normalizedOffset[0] = 0.5f;
        normalizedOffset[1] = 0.2f;
        normalizedOffset[2] = 0;
        float normalizedCenterOfGravity[] = null;
        ModelCreator modelCreator1 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0, -0.125f, 0.25f, 0, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator3 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0.125f, 0.0625f, -0.25f, 0, normalizedOffset, normalizedCenterOfGravity);
        ModelCreator modelCreator2 = new ModelCreator(0.45f, 0.45f, texture, 8, 16, 0.3125f, 0.3125f, 0.1875f, 0.25f, normalizedOffset, normalizedCenterOfGravity);
        models = new Model[3];
        // modelCreator3 fills slot 1 and modelCreator2 fills slot 2, so the array order follows
        // these calls rather than the variable names.
        models[0] = modelCreator1.createNewModel(15, false);
        models[1] = modelCreator3.createNewModel(16, false);
        models[2] = modelCreator2.createNewModel(31, false);

        // Entries pair with models by index. For example, models[1] goes with sizes[1] = 2 when
        // createObject passes both arrays on.
        sizes = new int[]
        { 1, 2, 2 };
    }
}
