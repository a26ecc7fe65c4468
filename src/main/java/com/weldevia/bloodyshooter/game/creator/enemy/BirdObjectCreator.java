/*
 * Builds Bird enemies in the same two stages as the other enemy creators: the constructor prepares
 * move and shot AnimationCreators, and createObject assembles a Bird from fresh animations. Unlike
 * the bat, this creator also receives a TipObjectCreator, and each bird gets both a progress bar
 * and a tip. Both are placed from the inherited width and height set here.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TipObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Bird;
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

public final class BirdObjectCreator extends GenericEnemyObjectCreator {
    /**
     * The two move creators share one ModelCreator and the two shot creators share another; left
     * uses true as the final flag and right uses false.
     */
    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRightShot = null;
    private AnimationCreator animationLeftShot = null;

    public BirdObjectCreator(GameGOD game, Texture textureForBirdGenre,
                             ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
                             SoundManager soundManager, ProgressBarObjectCreator progressBarObjectCreator,
                             TipObjectCreator tipObjectCreator) {
        // The extra tipObjectCreator goes to the parent, which is what makes initTip in
        // createObject usable.
        super(game, textureForBirdGenre, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator, tipObjectCreator);
        width = 0.75F;
        height = 0.75F;
        long[] animationFrameLengthArray = {100, 100, 100, 100, 100, 100};    //100ms length for all frames

        float textureCutLeftSide = 0;
        float textureCutRightSide = 0;
        // The move model trims 1/8 = 0.125 off the bottom of each frame and nothing from the other
        // sides.
        float textureCutBottomSide = 1f / 8f;
        float textureCutTopSide = 0;
        float[] renderOffset = null;
        float[] normalizedCenterOfGravity = null;

        ModelCreator modelCreator =
                new ModelCreator(width, height, textureForBirdGenre, 4,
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
        textureCutLeftSide = 0;
        textureCutRightSide = 0;
        // The shot model trims only half as much from the bottom, 1/16 = 0.0625, and keeps no
        // render offset or centre of gravity.
        textureCutBottomSide = 1f / 16f;
        textureCutTopSide = 0;
        renderOffset = null;
        normalizedCenterOfGravity = null;

        modelCreator =
                new ModelCreator(width, height, textureForBirdGenre, 4,
                        8, textureCutLeftSide, textureCutRightSide,
                        textureCutBottomSide, textureCutTopSide, renderOffset, normalizedCenterOfGravity);

        //right shot
        animationRightShot =
                new AnimationCreator(modelCreator, new int[]{7},
                        new long[]{1000000}, 0,
                        false);

        //left shot
        animationLeftShot =
                new AnimationCreator(modelCreator, new int[]{7},
                        new long[]{1000000}, 0,
                        true);

        // The order must match the order in which createObject adds animations, so index 2 is the
        // right shot.
        animationNames =
                new String[]{"rightMove",
                        "leftMove", "rightShot",
                        "leftShot"};
        // Unlike the bat's zero offset, the fly decorator here is shifted down by 0.25.
        flyDecoratorOffset = new float[]{0, -0.25f, 0};
    }

    @Override
    public Object createObject() {
        ArrayList<Animation> animationList = new ArrayList<>();
        //right move
        animationList.add(animationRightMove.createNewAnimation());
        //left move
        animationList.add(animationLeftMove.createNewAnimation());
        //right shot
        animationList.add(animationRightShot.createNewAnimation());
        //left shot
        animationList.add(animationLeftShot.createNewAnimation());

        RenderableObject birdGraph = new RenderableObject(animationList, animationNames);
        Bird bird = new Bird(gameGOD, birdGraph, objectPoolFactory, effectManager, soundManager, flyDecoratorOffset);
        // The progress bar is placed from the 0.75 size: offsetY = 0.75 / 1.3 ≈ 0.58 and scaleX =
        // 0.75 / 1.26 ≈ 0.60.
        float offsetY = height / 1.3f;
        float scaleX = width / 1.26F;
        initProgressBar(bird, offsetY, scaleX);
        // The tip sits centred in x and slightly lower than the bar, at offsetY = 0.75 / 1.4 ≈
        // 0.54, which replaces the earlier offsetY value.
        float offsetX = 0;
        offsetY = height / 1.4f;
        initTip(bird, offsetX, offsetY);
        return bird;
    }
}
