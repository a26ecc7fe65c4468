/*
 * Decorator that Shootable.showTip attaches above a shootable and hideTip removes; it adds nothing
 * to its background game object base except the constructor.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.game.DynamicBackgroudGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Tip extends DynamicBackgroudGameObject
{

    public Tip(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager)
    {
        super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
    }

}
