/*
 * Builds menu zombies whose four single-frame appearances come from a 1 × 4 texture grid. The
 * constructor stores the services and prepares one ModelCreator and one AnimationCreator per
 * frame, each with its own left and right margins. createObject turns the four recipes into
 * animations named zombie1 to zombie4 and hands them to a new MenuZombie. Unlike the other enemy
 * creators, it implements ObjectCreator directly, keeps width and height local, passes no global
 * texture cut and attaches no progress bar.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.object.enemy.MenuZombie;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Animation;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.AnimationCreator;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

/**
 * Menu zombie object creator.
 */
public final class MenuZombieObjectCreator implements ObjectCreator {

    //PROPERTIES ============================================================

    private GameGOD gameGOD = null;
    private ObjectPoolFactory objectPoolFactory = null;
    private EffectManager effectManager = null;
    private SoundManager soundManager = null;
    private AnimationCreator animationZombie1 = null;
    private AnimationCreator animationZombie2 = null;
    private AnimationCreator animationZombie3 = null;
    private AnimationCreator animationZombie4 = null;
    private String[] animationNames = null;

    //METHODS ===============================================================

    public MenuZombieObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager) {

        this.gameGOD = gameGOD;
        this.objectPoolFactory = objectPoolFactory;
        this.effectManager = effectManager;
        this.soundManager = soundManager;

        // These locals only size the four models and are not kept after the constructor returns.
        float width = 1.0f;
        float height = 1.0f;
        // One single-entry time array serves all four one-frame recipes.
        long[] times = {1000000};
        // Each ModelCreator covers a single cell, so every pair of margins below applies to one
        // frame only and can be changed without affecting the others.
        float marginLeft = 0.21875f;
        float marginRight = 0.25f;
        float[] normalizedOffset = null;
        float[] normalizedCenterOfGravity = null;
        // This ModelCreator overload takes no global texture cut, so the full texture is split
        // into the 1 × 4 grid.
        ModelCreator modelCreatorZombie1 = new ModelCreator(width, height, texture, 1, 4, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // All four zombie recipes pass 0 as the fourth argument and false as the last; no variants
        // with true are built.
        animationZombie1 = new AnimationCreator(modelCreatorZombie1, new int[]{1}, times, 0, false);

        marginLeft = 0.09375f;
        marginRight = 0.09375f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorZombie2 = new ModelCreator(width, height, texture, 1, 4, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        animationZombie2 = new AnimationCreator(modelCreatorZombie2, new int[]{2}, times, 0, false);

        marginLeft = 0.28125f;
        marginRight = 0.3125f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorZombie3 = new ModelCreator(width, height, texture, 1, 4, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        animationZombie3 = new AnimationCreator(modelCreatorZombie3, new int[]{3}, times, 0, false);

        marginLeft = 0.25f;
        marginRight = 0.25f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorZombie4 = new ModelCreator(width, height, texture, 1, 4, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        animationZombie4 = new AnimationCreator(modelCreatorZombie4, new int[]{4}, times, 0, false);

        // Listed in the same order in which createObject adds the animations, and passed with them
        // to RenderableObject.
        animationNames = new String[]{"zombie1", "zombie2", "zombie3", "zombie4"};
    }

    @Override
    public Object createObject() {

        // Each call gets new animations from the four recipes built once in the constructor.
        ArrayList<Animation> animations = new ArrayList<Animation>();
        animations.add(animationZombie1.createNewAnimation());
        animations.add(animationZombie2.createNewAnimation());
        animations.add(animationZombie3.createNewAnimation());
        animations.add(animationZombie4.createNewAnimation());
        RenderableObject renderableObject = new RenderableObject(animations, animationNames);

        // MenuZombie receives no decorator offsets, and no progress bar or tip is attached before
        // it is returned.
        MenuZombie menuZombie = new MenuZombie(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);
        return menuZombie;
    }
}
