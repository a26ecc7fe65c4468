/*
 * Builds policeman enemies with move, taunt and killed animations, each in a right and a left
 * variant. The constructor sets the size, cuts three ModelCreators from a 4 × 8 texture grid and
 * builds six AnimationCreators. createObject turns these into animations under matching names and
 * passes the walk and taunt offsets to a new PoliceMan. It then attaches a progress bar sized from
 * width and height.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.PoliceMan;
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
 * Policeman.
 */
public final class PoliceManObjectCreator extends GenericEnemyObjectCreator {

    //PROPERTIES ============================================================

    private AnimationCreator animationRightMove = null;
    private AnimationCreator animationLeftMove = null;
    private AnimationCreator animationRightTaunt = null;
    private AnimationCreator animationLeftTaunt = null;
    private AnimationCreator animationRightKilled = null;
    private AnimationCreator animationLeftKilled = null;

    //METHODS ===============================================================

    public PoliceManObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager, final ProgressBarObjectCreator progressBarObjectCreator) {

        super(gameGOD, texture, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator);

        // Setting these explicitly means a change here resizes both the models and the progress
        // bar placed by initProgressBar.
        width = 1.0f;
        height = 1.0f;
        // Move frames use 100 per entry and taunt frames 75; the killed pose gets a single entry.
        long[] times = {100, 100, 100, 100, 100, 100};
        long[] tauntTimes = {75, 75, 75, 75, 75, 75};
        long[] killedTimes = {1000000};
        float marginLeft = 0.21875f;
        float marginRight = 0.21875f;
        float[] normalizedOffset = null;
        float[] normalizedCenterOfGravity = null;
        ModelCreator modelCreatorMove = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // Frames 17 to 20 of the 4 × 8 grid form the move cycle, and the right and left recipes
        // differ only in the final boolean.
        animationRightMove = new AnimationCreator(modelCreatorMove, new int[]{17,18,19,20}, times, 2, false);
        animationLeftMove = new AnimationCreator(modelCreatorMove, new int[]{17,18,19,20}, times, 2, true);

        // The taunt cut repeats the move margins but uses its own ModelCreator, so either can be
        // retuned alone.
        marginLeft = 0.21875f;
        marginRight = 0.21875f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorTaunt = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // Frames 25 to 28 form the taunt cycle, timed by tauntTimes.
        animationRightTaunt = new AnimationCreator(modelCreatorTaunt, new int[]{25,26,27,28}, tauntTimes, 2, false);
        animationLeftTaunt = new AnimationCreator(modelCreatorTaunt, new int[]{25,26,27,28}, tauntTimes, 2, true);

        // The killed frame is trimmed unevenly, 0.125 on the left and 0.25 on the right, unlike
        // the symmetric move and taunt cuts.
        marginLeft = 0.125f;
        marginRight = 0.25f;
        normalizedOffset = null;
        normalizedCenterOfGravity = null;
        ModelCreator modelCreatorKilled = new ModelCreator(width, height, texture, 4, 8, marginLeft, marginRight, 0.0f, 0.0f, normalizedOffset, normalizedCenterOfGravity);
        // The killed pose is the single frame 21, with 0 as the fourth argument where the cycles
        // pass 2.
        animationRightKilled = new AnimationCreator(modelCreatorKilled, new int[]{21}, killedTimes, 0, false);
        animationLeftKilled = new AnimationCreator(modelCreatorKilled, new int[]{21}, killedTimes, 0, true);

        // Listed in the same order in which createObject adds the six animations, and passed with
        // them to RenderableObject.
        animationNames = new String[]{"rightMove", "leftMove", "rightTaunt", "leftTaunt", "rightKilled", "leftKilled"};

        // Both offset arrays are passed by reference to every PoliceMan this creator builds, so
        // one array is shared by all of them.
        walkDecoratorOffset = new float[]{-0.2f, 0.2f, 0.0f};
        tauntDecoratorOffset = new float[]{0.0f, 0.05f, 0.0f};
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

        PoliceMan policeMan = new PoliceMan(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, walkDecoratorOffset, tauntDecoratorOffset);

        // With width and height 1.0, the bar sits at Y offset 1.0 and is scaled by about 0.635.
        initProgressBar(policeMan);
        return policeMan;
    }
}
