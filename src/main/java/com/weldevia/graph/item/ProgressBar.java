package com.weldevia.graph.item;

import com.weldevia.game.DynamicBackgroudGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Bar attached above a Shootable. Its MultiModel holds the frame (model 0) and the fill
 * (model 1), which is scaled along x by the value.
 */
public final class ProgressBar extends DynamicBackgroudGameObject
{

    public ProgressBar(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager)
    {
        super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
    }

    public void setScale(float scaleX, float scaleY, float scaleZ)
    {
        renderableObject.setScale(scaleX, scaleY, scaleZ);
    }

    /**
     * @param value filled part, 1 (full) to 0 (empty)
     */
    public void setValue(float value)
    {
        renderableObject.setMultiModelScale(1, value, 1.0f, 1.0f);
    }

}
