/*
 * Builds the first boss type with eight animations: two walk variants and two throw variants, each
 * with a right and a left version. The constructor builds four ModelCreators from one texture,
 * using the ModelCreator overload that also takes a globalTextureCut shared by all four. Each
 * model feeds one right/left pair of AnimationCreators. createObject then builds fresh animations,
 * names them in a fixed order, constructs a Boss1 with a walk decorator offset and attaches a
 * progress bar through the parent.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Boss1;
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

public final class Boss1ObjectCreator extends GenericEnemyObjectCreator {
    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRight2Move = null;
    private AnimationCreator animationLeft2Move = null;
    private AnimationCreator animationRightThrow = null;
    private AnimationCreator animationLeftThrow = null;
    private AnimationCreator animationRight2Throw = null;
    private AnimationCreator animationLeft2Throw = null;

    public Boss1ObjectCreator(GameGOD game, Texture textureForBoss1Genre,
                              ObjectPoolFactory objectPoolFactory, EffectManager effectManager,
                              SoundManager soundManager,
                              ProgressBarObjectCreator progressBarObjectCreator) {
        super(game, textureForBoss1Genre, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator);
        // At 1.5 by 1.5 this boss is larger than the 1 by 1 bat, and every model below is built at
        // this size.
        width = 1.5f;
        height = 1.5f;
        long[] animationFrameLengthArray = {100, 100, 100, 100, 100, 100};    //100ms length for all frames

        float textureCutLeftSide = 1f / 9f;
        float textureCutRightSide = 1f / 36f;
        float textureCutBottomSide = 0f;
        float textureCutTopSide = 0f;
        float[] renderOffset = null;
        float[] normalizedCenterOfGravity = null;
        // This cut array goes unchanged to all four ModelCreators, alongside the per-model side
        // cuts that differ between walk and throw.
        float[] globalTextureCut = {0, 1f / 16f, 1f / 4f, 0};


        // This overload takes 2 and 5 where the smaller enemies use 4 and 8, plus the global cut
        // array before the four side cuts.
        ModelCreator modelCreator =
                new ModelCreator(width, height, textureForBoss1Genre, 2,
                        5, globalTextureCut, textureCutLeftSide,
                        textureCutRightSide, textureCutBottomSide, textureCutTopSide, renderOffset,
                        normalizedCenterOfGravity);

        //right move
        animationRightMove =
                new AnimationCreator(modelCreator, new int[]{1, 2, 3, 4},
                        animationFrameLengthArray, 2,
                        false);

        //left move
        animationLeftMove =
                new AnimationCreator(modelCreator, new int[]{1, 2, 3, 4},
                        animationFrameLengthArray, 2,
                        true);

        //second type walk
        textureCutLeftSide = 1f / 9f;
        // The second walk uses the same side cuts as the first, 1/9 on the left and 1/36 on the
        // right, but gets its own ModelCreator instance.
        textureCutRightSide = 1f / 36f;
        textureCutBottomSide = 0f;
        textureCutTopSide = 0f;
        renderOffset = null;
        normalizedCenterOfGravity = null;

        modelCreator =
                new ModelCreator(width, height, textureForBoss1Genre, 2,
                        5, globalTextureCut, textureCutLeftSide,
                        textureCutRightSide, textureCutBottomSide, textureCutTopSide, renderOffset,
                        normalizedCenterOfGravity);

        // The second walk uses frames 6 to 9, so the walks and the throws between them cover
        // frames 1 to 10.
        animationRight2Move =
                new AnimationCreator(modelCreator, new int[]{6, 7, 8, 9},
                        animationFrameLengthArray, 2,
                        false);

        //left move
        animationLeft2Move =
                new AnimationCreator(modelCreator, new int[]{6, 7, 8, 9},
                        animationFrameLengthArray, 2,
                        true);

        //additional cut texture
        textureCutLeftSide = 1f / 36f;
        // Throw models trim 1/36 from both sides, less on the left than the walk's 1/9 ≈ 0.111.
        textureCutRightSide = 1f / 36f;
        textureCutBottomSide = 0f;
        textureCutTopSide = 0f;
        renderOffset = null;
        normalizedCenterOfGravity = null;

        modelCreator =
                new ModelCreator(width, height, textureForBoss1Genre, 2,
                        5, globalTextureCut, textureCutLeftSide,
                        textureCutRightSide, textureCutBottomSide, textureCutTopSide, renderOffset,
                        normalizedCenterOfGravity);

        //right throw
        animationRightThrow =
                new AnimationCreator(modelCreator, new int[]{5},
                        new long[]{1000000}, 0,
                        false);

        //left throw
        animationLeftThrow =
                new AnimationCreator(modelCreator, new int[]{5},
                        new long[]{1000000}, 0,
                        true);

        //second type throw
        textureCutLeftSide = 1f / 36f;
        // The second throw uses the same cut as the first but is built on another ModelCreator.
        textureCutRightSide = 1f / 36f;
        textureCutBottomSide = 0f;
        textureCutTopSide = 0f;
        renderOffset = null;
        normalizedCenterOfGravity = null;

        modelCreator =
                new ModelCreator(width, height, textureForBoss1Genre, 2,
                        5, globalTextureCut, textureCutLeftSide,
                        textureCutRightSide, textureCutBottomSide, textureCutTopSide, renderOffset,
                        normalizedCenterOfGravity);

        // The second throw type uses frame 10, the one right after the second walk's frames.
        animationRight2Throw =
                new AnimationCreator(modelCreator, new int[]{10},
                        new long[]{1000000}, 0,
                        false);

        //left throw
        animationLeft2Throw =
                new AnimationCreator(modelCreator, new int[]{10},
                        new long[]{1000000}, 0,
                        true);


        // This order must match the order of the add calls in createObject: index 0 is rightMove
        // and index 7 is left2Throw.
        animationNames =
                new String[]{"rightMove",
                        "leftMove",
                        "right2Move",
                        "left2Move",
                        "rightThrow",
                        "leftThrow",
                        "right2Throw",
                        "left2Throw"};
        // The walk decorator is raised by 0.5 in the second component.
        walkDecoratorOffset = new float[]{0, 0.5f, 0};
    }

    @Override
    public Object createObject() {
        // Eight new animations are made per boss from the creators built once in the constructor.
        ArrayList<Animation> animationList = new ArrayList<>();
        //right move
        animationList.add(animationRightMove.createNewAnimation());
        //left move
        animationList.add(animationLeftMove.createNewAnimation());
        //right 2 move
        animationList.add(animationRight2Move.createNewAnimation());
        //left 2 move
        animationList.add(animationLeft2Move.createNewAnimation());
        //right throw
        animationList.add(animationRightThrow.createNewAnimation());
        //left throw
        animationList.add(animationLeftThrow.createNewAnimation());
        //right 2 throw
        animationList.add(animationRight2Throw.createNewAnimation());
        //left 2 throw
        animationList.add(animationLeft2Throw.createNewAnimation());

        RenderableObject boss1Graph = new RenderableObject(animationList, animationNames);
        Boss1 boss1 = new Boss1(gameGOD, boss1Graph, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset);
        // The single-argument initProgressBar is used here, so no size-based offset or scale is
        // computed as it is for the bat and bird.
        initProgressBar(boss1);
        return boss1;
    }
}
