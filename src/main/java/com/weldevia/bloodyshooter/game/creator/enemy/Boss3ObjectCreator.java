/*
 * Builds third-boss enemies. The constructor turns one texture into eight reusable animation
 * recipes, and each createObject call turns those recipes into animations, names them, wraps them
 * in a RenderableObject, constructs a Boss3 and attaches its progress bar. Four ModelCreators
 * share the 2 × 5 grid and the global cut but differ in margins and frame lists. Each ModelCreator
 * feeds a right and a left AnimationCreator that differ only in their final boolean. The inherited
 * width, height and walk offset set here are read again at createObject time.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Boss3;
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
 * Third boss.
 */
public final class Boss3ObjectCreator extends GenericEnemyObjectCreator {

    //PROPERTIES ============================================================

    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRight2Move = null;
    private AnimationCreator animationLeft2Move = null;
    private AnimationCreator animationRightThrow = null;
    private AnimationCreator animationLeftThrow = null;
    private AnimationCreator animationRight2Throw = null;
    private AnimationCreator animationLeft2Throw = null;

    //METHODS ===============================================================

    public Boss3ObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager, final ProgressBarObjectCreator progressBarObjectCreator) {

        // super only stores the shared services, so width and height still hold the base default
        // of 1.0 until the next lines overwrite them before any ModelCreator reads them.
        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator);

        width = 1.5f;
        height = 1.5f;

        // Both move sets use this array at 100 per entry; the throw poses below get their own
        // single-entry arrays.
        long[] times = {100, 100, 100, 100, 100, 100};
        // All four models use the same global texture cut on a 2 × 5 grid, and the frames
        // referenced run from 1 to 10.
        float[] globalTextureCut = {0.0f, 0.0625f, 0.25f, 0.0f};
        // The first move set trims more from the left of each cell than from the right, while both
        // throw sets trim the same amount from each side.
        float marginLeft = 0.11111111f;
        float marginRight = 0.055555556f;
        float marginBottom = 0.0f;
        float marginTop = 0.0f;
        float[] normalizedOffset = null;
        float[] normalizedCenterOfGravity = null;
        ModelCreator modelCreatorMove = new ModelCreator(width, height, texture, 2, 5, globalTextureCut, marginLeft, marginRight, marginBottom, marginTop, normalizedOffset, normalizedCenterOfGravity);
        // Frames 1 to 4 form the first move cycle; the right and left recipes share
        // modelCreatorMove and the same frame list.
        animationRightMove = new AnimationCreator(modelCreatorMove, new int[]{1,2,3,4}, times, 2, false);
        animationLeftMove = new AnimationCreator(modelCreatorMove, new int[]{1,2,3,4}, times, 2, true);

        // These reassignments repeat the first set's values, so modelCreatorMove2 is cut exactly
        // like modelCreatorMove and only the frame list 6 to 9 tells the two move sets apart.
        marginLeft = 0.11111111f;
        marginRight = 0.055555556f;
        marginBottom = 0.0f;
        marginTop = 0.0f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorMove2 = new ModelCreator(width, height, texture, 2, 5, globalTextureCut, marginLeft, marginRight, marginBottom, marginTop, normalizedOffset, normalizedCenterOfGravity);
        animationRight2Move = new AnimationCreator(modelCreatorMove2, new int[]{6,7,8,9}, times, 2, false);
        animationLeft2Move = new AnimationCreator(modelCreatorMove2, new int[]{6,7,8,9}, times, 2, true);

        marginLeft = 0.027777778f;
        marginRight = 0.027777778f;
        marginBottom = 0.0f;
        marginTop = 0.0f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorThrow = new ModelCreator(width, height, texture, 2, 5, globalTextureCut, marginLeft, marginRight, marginBottom, marginTop, normalizedOffset, normalizedCenterOfGravity);
        // Each throw recipe holds a single frame (5 here, 10 for the second set) with a one-entry
        // time array, and passes 0 where the move recipes pass 2.
        animationRightThrow = new AnimationCreator(modelCreatorThrow, new int[]{5}, new long[]{1000000}, 0, false);
        animationLeftThrow = new AnimationCreator(modelCreatorThrow, new int[]{5}, new long[]{1000000}, 0, true);

        marginLeft = 0.027777778f;
        marginRight = 0.027777778f;
        marginBottom = 0.0f;
        marginTop = 0.0f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorThrow2 = new ModelCreator(width, height, texture, 2, 5, globalTextureCut, marginLeft, marginRight, marginBottom, marginTop, normalizedOffset, normalizedCenterOfGravity);
        animationRight2Throw = new AnimationCreator(modelCreatorThrow2, new int[]{10}, new long[]{1000000}, 0, false);
        animationLeft2Throw = new AnimationCreator(modelCreatorThrow2, new int[]{10}, new long[]{1000000}, 0, true);

        // Listed in the same order in which createObject adds the eight animations, and handed
        // together with them to RenderableObject.
        animationNames = new String[]{"rightMove", "leftMove", "right2Move", "left2Move", "rightThrow", "leftThrow", "right2Throw", "left2Throw"};

        // Only the walk offset is set, since the Boss3 constructor takes no taunt offset; this
        // same array is passed to every Boss3 the creator builds.
        walkDecoratorOffset = new float[]{0.0f, 0.5f, 0.0f};
    }

    @Override
    public Object createObject() {

        // Every call asks each recipe for a new animation, while the ModelCreators and
        // AnimationCreators from the constructor are reused across calls.
        ArrayList<Animation> animations = new ArrayList<Animation>();
        animations.add(animationRightMove.createNewAnimation());
        animations.add(animationLeftMove.createNewAnimation());
        animations.add(animationRight2Move.createNewAnimation());
        animations.add(animationLeft2Move.createNewAnimation());
        animations.add(animationRightThrow.createNewAnimation());
        animations.add(animationLeftThrow.createNewAnimation());
        animations.add(animationRight2Throw.createNewAnimation());
        animations.add(animationLeft2Throw.createNewAnimation());
        RenderableObject renderableObject = new RenderableObject(animations, animationNames);

        Boss3 boss3 = new Boss3(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset);

        // With width and height 1.5, the bar sits at Y offset 1.5 and is scaled by 1.5 /
        // 1.5749999, about 0.952.
        initProgressBar(boss3);
        return boss3;
    }
}
