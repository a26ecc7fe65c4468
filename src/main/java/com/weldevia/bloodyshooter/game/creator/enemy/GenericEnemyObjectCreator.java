/*
 * Holds the services and sizing shared by the enemy creators, and places progress bars and tips on
 * finished enemies. Subclasses pass their services to the constructor and then overwrite width,
 * height, animationNames and the decorator offsets. The initProgressBar and initTip helpers read
 * width and height when they are called. Those fields must therefore hold their final values
 * before createObject reaches the helpers.
 */
package com.weldevia.bloodyshooter.game.creator.enemy;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TipObjectCreator;
import com.weldevia.bloodyshooter.game.object.enemy.Enemy;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Texture;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectCreator;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Abstract enemy object creator.
 */
abstract class GenericEnemyObjectCreator implements ObjectCreator {

    //PROPERTIES ============================================================

    protected GameGOD gameGOD = null;
    protected ObjectPoolFactory objectPoolFactory = null;
    protected EffectManager effectManager = null;
    protected SoundManager soundManager = null;
    protected ProgressBarObjectCreator progressBarObjectCreator = null;
    protected TipObjectCreator tipObjectCreator = null;
    protected String[] animationNames = null;
    protected float[] walkDecoratorOffset = null;
    protected float[] tauntDecoratorOffset = null;
    protected float[] flyDecoratorOffset = null;
    /**
     * These 1.0 defaults apply to any subclass that leaves width and height unset.
     */
    protected float width = 1.0f;
    protected float height = 1.0f;

    //METHODS ===============================================================

    public GenericEnemyObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager, final ProgressBarObjectCreator progressBarObjectCreator) {

        // Delegates with a null tip creator, so an enemy built through this constructor reaches
        // Enemy.createTip with tipObjectCreator null if initTip is called.
        this(gameGOD, texture, objectPoolFactory, effectManager, soundManager, progressBarObjectCreator, null);
    }

    public GenericEnemyObjectCreator(final GameGOD gameGOD, final Texture texture, final ObjectPoolFactory objectPoolFactory, final EffectManager effectManager, final SoundManager soundManager, final ProgressBarObjectCreator progressBarObjectCreator, final TipObjectCreator tipObjectCreator) {

        this.gameGOD = gameGOD;
        this.objectPoolFactory = objectPoolFactory;
        this.effectManager = effectManager;
        this.soundManager = soundManager;
        this.progressBarObjectCreator = progressBarObjectCreator;
        this.tipObjectCreator = tipObjectCreator;
    }

    void initProgressBar(final Enemy enemy) {

        // The bar is raised by the enemy's height and scaled in proportion to its width: width 1.0
        // gives about 0.635, and width 1.5 gives about 0.952.
        float progressBarOffsetY = height;
        float progressBarScaleX = width/1.5749999f;
        initProgressBar(enemy, progressBarOffsetY, progressBarScaleX);
    }

    void initProgressBar(final Enemy enemy, float progressBarOffsetY, final float progressBarScaleX) {

        // Only the Y component varies; X and Z of the offset are fixed at 0.
        enemy.createProgressBar(progressBarObjectCreator, new float[]{0.0f, progressBarOffsetY, 0.0f}, progressBarScaleX);
    }

    void initTip(final Enemy enemy) {

        float tipOffsetX = 0.0f;
        // The default tip uses X offset 0 and the same Y as the default progress bar, the enemy's
        // height.
        float tipOffsetY = height;
        initTip(enemy, tipOffsetX, tipOffsetY);
    }

    void initTip(final Enemy enemy, float tipOffsetX, float tipOffsetY) {

        enemy.createTip(tipObjectCreator, new float[]{tipOffsetX, tipOffsetY, 0.0f});
    }
}
