/*
 * Builds skeleton enemies with move, taunt and killed animations, each in a right and a left
 * variant. The constructor sets a 0.97 size, cuts three ModelCreators from a 4 × 8 texture grid
 * and builds six AnimationCreators. createObject turns these into animations under matching names
 * and passes the walk and taunt offsets to a new Skeleton. It then attaches a progress bar sized
 * from width and height.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Skeleton;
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

/**
 * Skeleton.
 */
public final class SkeletonObjectCreator extends GenericEnemyObjectCreator {

    //PROPERTIES ============================================================

    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRightTaunt = null;
    private AnimationCreator animationLeftTaunt = null;
    private AnimationCreator animationRightKilled = null;
    private AnimationCreator animationLeftKilled = null;

    //METHODS ===============================================================

    public SkeletonObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager, final ProgressBarObjectCreator progressBarObjectCreator) {

        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator);

        // The 0.97 size feeds the models and, later, initProgressBar: the bar sits at Y offset
        // 0.97 and is scaled by 0.97 / 1.5749999, about 0.616.
        width = 0.97f;
        height = 0.97f;

        long[] times = {100, 100, 100, 100, 100, 100};
        // Taunt frames use 50 per entry against 100 for movement; the killed pose gets one entry.
        long[] tauntTimes = {50, 50, 50, 50, 50, 50};
        long[] killedTimes = {1000000};
        // The move cut trims 0.25 from the left of each cell and 0.1875 from the right.
        float marginLeft = 0.25f;
        float marginRight = 0.1875f;
        float[] normalizedOffset = null;
        float[] normalizedCenterOfGravity = null;
        ModelCreator modelCreatorMove = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // Frames 1 to 4 form the move cycle, and the right and left recipes differ only in the
        // final boolean.
        animationRightMove = new AnimationCreator(modelCreatorMove, new int[]{1,2,3,4}, times, 2, false);
        animationLeftMove = new AnimationCreator(modelCreatorMove, new int[]{1,2,3,4}, times, 2, true);

        marginLeft = 0.25f;
        marginRight = 0.25f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorTaunt = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // Frames 9 to 12 form the taunt cycle with the symmetric 0.25 margins set above.
        animationRightTaunt = new AnimationCreator(modelCreatorTaunt, new int[]{9,10,11,12}, tauntTimes, 2, false);
        animationLeftTaunt = new AnimationCreator(modelCreatorTaunt, new int[]{9,10,11,12}, tauntTimes, 2, true);

        // The killed frame keeps more of its cell, with only 0.0625 trimmed from each side.
        marginLeft = 0.0625f;
        marginRight = 0.0625f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorKilled = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // The killed pose is the single frame 5, with 0 as the fourth argument where the cycles
        // pass 2.
        animationRightKilled = new AnimationCreator(modelCreatorKilled, new int[]{5}, killedTimes, 0, false);
        animationLeftKilled = new AnimationCreator(modelCreatorKilled, new int[]{5}, killedTimes, 0, true);

        // Listed in the same order in which createObject adds the six animations, and passed with
        // them to RenderableObject.
        animationNames = new String[]{"rightMove", "leftMove", "rightTaunt", "leftTaunt", "rightKilled", "leftKilled"};

        walkDecoratorOffset = new float[]{-0.2f, 0.2f, 0.0f};
        // The taunt offset is all zeros, while the walk offset shifts by -0.2 in X and 0.2 in Y;
        // both arrays are shared by every Skeleton this creator builds.
        tauntDecoratorOffset = new float[]{0.0f, 0.0f, 0.0f};
    }

    @Override
    public Object createObject() {

        ArrayList<Animation> animations = new ArrayList<Animation>();
        animations.add(animationRightMove.createNewAnimation());
        animations.add(animationLeftMove.createNewAnimation());
        animations.add(animationRightTaunt.createNewAnimation());
        animations.add(animationLeftTaunt.createNewAnimation());
        animations.add(animationRightKilled.createNewAnimation());
        animations.add(animationLeftKilled.createNewAnimation());
        RenderableObject renderableObject = new RenderableObject(animations, animationNames);

        Skeleton skeleton = new Skeleton(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset, tauntDecoratorOffset);

        // The bar is attached after construction, reading the 0.97 width and height at this point.
        initProgressBar(skeleton);
        return skeleton;
    }
}
