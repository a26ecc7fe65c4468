/*
 * Builds Bat enemies: the constructor sets up four AnimationCreators once, and each createObject
 * call turns them into new animations, wraps them in a RenderableObject with matching names,
 * builds the Bat and attaches a progress bar. Width, height, animationNames and flyDecoratorOffset
 * are inherited from GenericEnemyObjectCreator. They must be assigned here, because createObject
 * reads all of them.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Bat;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Animation;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.AnimationCreator;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

import java.util.ArrayList;

public final class BatObjectCreator extends GenericEnemyObjectCreator {
    /**
     * Both move creators share the first, uncut model, and both shot creators share the second,
     * trimmed one. Right and left differ only in the final boolean: false for right, true for
     * left.
     */
    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRightShot = null;
    private AnimationCreator animationLeftShot = null;

    public BatObjectCreator(GameGOD game, Texture textureForBatGenre,
                            ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
                            SoundManager soundManager, ProgressBarObjectCreator progressBarObjectCreator) {
        super(game, textureForBatGenre, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator);
        // These are set after super, so the ModelCreators below and the progress bar math in
        // createObject both see a 1 by 1 size.
        width = 1;
        height = 1;
        long[] animationFrameLengthArray = {100, 100, 100, 100, 100, 100};    //100ms length for all frames

        float textureCutLeftSide = 0;
        float textureCutRightSide = 0;
        float textureCutBottomSide = 0;
        float textureCutTopSide = 0;
        float[] renderOffset = null;
        float[] normalizedCenterOfGravity = null;

        ModelCreator modelCreator =
                new ModelCreator(width, height, textureForBatGenre, 4,
                        8, textureCutLeftSide, textureCutRightSide,
                        textureCutBottomSide, textureCutTopSide, renderOffset, normalizedCenterOfGravity);

        //right move
        animationRightMove =
                new AnimationCreator(modelCreator, new int[]{16, 15, 14, 13},
                        animationFrameLengthArray, 2,
                        false);

        //left move
        animationLeftMove =
                new AnimationCreator(modelCreator, new int[]{16, 15, 14, 13},
                        animationFrameLengthArray, 2,
                        true);

        //shot animation uses a different texture cut
        textureCutLeftSide = 1f / 16f;
        // The shot model trims the texture by 1/16 = 0.0625 on the left and top, 1/8 = 0.125 on
        // the right and 5/16 = 0.3125 on the bottom.
        textureCutRightSide = 1f / 8f;
        textureCutBottomSide = 5f / 16f;
        textureCutTopSide = 1f / 16f;
        renderOffset = new float[]{0.5f, -0.6f, 0};

        // A second ModelCreator is built because reassigning the locals does not change the model
        // built above.
        modelCreator =
                new ModelCreator(width, height, textureForBatGenre, 4,
                        8, textureCutLeftSide, textureCutRightSide,
                        textureCutBottomSide, textureCutTopSide, renderOffset, normalizedCenterOfGravity);

        //right shot
        animationRightShot =
                new AnimationCreator(modelCreator, new int[]{7},
                        new long[]{1000000}, 0,
                        false);

        //left shot
        renderOffset = new float[]{0.5f, -0.6f, 0};
        // Shot animations hold a single frame with a length of 1000000, so they show one still
        // image.
        animationLeftShot =
                new AnimationCreator(modelCreator, new int[]{7},
                        new long[]{1000000}, 0,
                        true);

        animationNames =
                new String[]{"rightMove",
                        "leftMove", "rightShot",
                        "leftShot"};
        flyDecoratorOffset = new float[]{0, 0, 0};
    }

    @Override
    public Object createObject() {
        // Animations are added in the same order as animationNames, because the list and the names
        // are handed together to RenderableObject.
        ArrayList<Animation> animationList = new ArrayList<>();
        //right move
        animationList.add(animationRightMove.createNewAnimation());
        //left move
        animationList.add(animationLeftMove.createNewAnimation());
        //right shot
        animationList.add(animationRightShot.createNewAnimation());
        //left shot
        animationList.add(animationLeftShot.createNewAnimation());

        RenderableObject batGraph = new RenderableObject(animationList, animationNames);
        Bat bat = new Bat(gameGOD, batGraph, objectPoolFactory, effectManager, soundManager, flyDecoratorOffset);
        // For this 1 by 1 bat, offsetY = 1 / 1.3 ≈ 0.77 and scaleX = 1 / 1.5749999 ≈ 0.63.
        float offsetY = height / 1.3f;
        float scaleX = width / 1.5749999F;
        initProgressBar(bat, offsetY, scaleX);
        return bat;
    }
}
