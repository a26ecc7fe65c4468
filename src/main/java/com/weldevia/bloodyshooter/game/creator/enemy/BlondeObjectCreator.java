/*
 * Builds Blonde objects with only right and left move animations and no progress bar or tip. It
 * implements ObjectCreator directly and keeps its own references to the game, pool factory and
 * managers. The single ModelCreator and both AnimationCreators are made once in the constructor,
 * and createObject reuses them for every new Blonde.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.object.enemy.Blonde;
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

public final class BlondeObjectCreator implements ObjectCreator {
    /**
     * These fields are copied from the constructor arguments and later handed unchanged to each
     * Blonde built in createObject.
     */
    private GameGOD gameGOD = null;
    private ObjectPoolFactory objectPoolFactory = null;
    private EffectManager effectManager = null;
    private SoundManager soundManager = null;
    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private String[] animationNames = null;
    private float[] walkDecoratorOffset = null;

    public BlondeObjectCreator(GameGOD game, Texture textureForBlondeGenre,
                               ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
                               SoundManager soundManager) {
        this.gameGOD = game;
        this.objectPoolFactory = objectPoolFactory;
        this.effectManager = effectManager;
        this.soundManager = soundManager;
        // Width and height are locals here, since the class has no parent to keep them, and they
        // are used only to build the model.
        float width = 0.9f;
        float height = 0.9f;
        long[] animationFrameLengthArray = {100, 100, 100, 100, 100, 100};    //100ms length for all frames

        // Each side loses 0.1875 (3/16) of the frame width, while the top and bottom stay whole.
        float textureCutLeftSide = 0.1875f;
        float textureCutRightSide = 0.1875f;
        float textureCutBottomSide = 0f;
        float textureCutTopSide = 0f;
        float[] renderOffset = null;
        float[] normalizedCenterOfGravity = null;

        ModelCreator modelCreator =
                new ModelCreator(width, height, textureForBlondeGenre, 4,
                        8, textureCutLeftSide, textureCutRightSide,
                        textureCutBottomSide, textureCutTopSide, renderOffset, normalizedCenterOfGravity);

        //right move
        animationRightMove =
                new AnimationCreator(modelCreator, new int[]{29, 30, 31, 32},
                        animationFrameLengthArray, 2,
                        false);

        //left move
        animationLeftMove =
                new AnimationCreator(modelCreator, new int[]{29, 30, 31, 32},
                        animationFrameLengthArray, 2,
                        true);

        // The two names match the two animations that createObject adds, in the same order.
        animationNames =
                new String[]{"rightMove",
                        "leftMove"};
        walkDecoratorOffset = new float[]{-0.15f, 0.1f, 0};
    }

    @Override
    public Object createObject() {
        ArrayList<Animation> animationList = new ArrayList<>();
        //right move
        animationList.add(animationRightMove.createNewAnimation());
        //left move
        animationList.add(animationLeftMove.createNewAnimation());

        // A new list of animations is built on each call, so no Blonde shares Animation objects
        // with another.
        RenderableObject blondeGraph = new RenderableObject(animationList, animationNames);
        // The walk decorator offset is {-0.15, 0.1, 0}, and the same array is passed to every
        // Blonde.
        Blonde blonde = new Blonde(gameGOD, blondeGraph, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset);
        return blonde;
    }
}
