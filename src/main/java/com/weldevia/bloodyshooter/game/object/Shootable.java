/*
 * Base for game objects that can be shot: it holds hit points, attaches an explosive decorator or
 * passes the shot to handleShot, plays shot or removal effects, floats the score of the hit as
 * text, and keeps a health progress bar. Subclasses supply the outcome through handleShot,
 * getScoreForLastShot and getDecoratorOffset. init must be called with generator, plane, referee,
 * removal bounds and hit points before the object is processed. The object leaves through
 * gameObjectGenerator.removeGameObject when it crosses the removal X bounds, when handleShot
 * reports removal, or 1200 ms after a ground hit or smooth removal starts its fade.
 */
package com.weldevia.bloodyshooter.game.object;

import com.weldevia.bloodyshooter.game.creator.ProgressBarObjectCreator;
import com.weldevia.bloodyshooter.game.creator.TipObjectCreator;
import com.weldevia.bloodyshooter.game.object.weapon.Explosive;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponSpec;
import com.weldevia.game.DynamicForegroundGameObject;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectDataTextTool;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.game.effect.ObjectCreatorEffectDataTextTool;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;
import com.weldevia.graph.item.ProgressBar;
import com.weldevia.media.SoundManager;
import com.weldevia.util.Int2CharTableTool;
import com.weldevia.util.ObjectPool;
import com.weldevia.util.ObjectPoolFactory;

public class Shootable extends DynamicForegroundGameObject
{

    /**
     * Negative Y acceleration applied after the object bounces off the ground.
     */
    protected static final float GRAVITY = -0.000005f;

    /**
     * Pool of text effect data shared by hit effects and score popups, each sized for
     * MAX_NUMBER_OF_DIGITS characters.
     */
    private static final int EFFECT_DATA_TEXT_TOOL_POOL_LENGTH = 64;
    /**
     * charBuffer holds the score text, so a score and any minus sign must fit in 8 characters.
     */
    private static final int MAX_NUMBER_OF_DIGITS = 8;

    /**
     * Subclasses can clear this to keep the object alive beyond the removal bounds.
     */
    protected boolean removeObjectOutOfPlane = true;

    // game creators, external objects
    protected GameObjectGenerator gameObjectGenerator = null;
    protected Referee referee = null;

    // shoot data
    protected float hitPoints = 0.0f;
    /**
     * Starting hit points, kept as the denominator of the progress bar ratio.
     */
    protected float initHitPoints = 0.0f;
    protected ObjectPool effectDataTextToolPool = null;
    private char[] charBuffer = new char[MAX_NUMBER_OF_DIGITS];
    private String[] shotEffectsNames = null;
    private String[] removeEffectsNames = null;

    // shootable data
    private boolean hitGround = false;
    private int hitGroundTimeMs = 0;
    private float removeLeftXCord = 0.0f;
    private float removeRightXCord = 0.0f;
    /**
     * True while an explosive decorator is attached; a second explosive weapon is refused until a
     * plain weapon clears it.
     */
    private boolean explosiveAttached = false;

    // decorators
    private ProgressBar progressBar = null;
    /**
     * Fallback offset used until createProgressBar supplies one.
     */
    private float[] progressBarOffset =
    { 0, 0.65f, 0 }; // default to avoid null errors
    private float progressBarScaleX = 1.0f; // default
    /**
     * The bar is attached lazily, on the first shot that does not remove the object.
     */
    private boolean progressBarAdded = false;
    private Tip tip = null;
    private float[] tipOffset =
    { 0, 0.65f, 0 }; // default to avoid null errors

    // // /////////////////////
    // Methods
    // // /////////////////////

    public Shootable(GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory,
            EffectManager effectManager, SoundManager soundManager, String[] shotEffectsNames,
            String[] removeEffectsNames)
    {
        super(gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager);

        // Each Shootable builds its own pool of EFFECT_DATA_TEXT_TOOL_POOL_LENGTH entries from the
        // factory.
        effectDataTextToolPool = objectPoolFactory.createObjectPool(EffectDataTextTool.class,
                EFFECT_DATA_TEXT_TOOL_POOL_LENGTH,
                new ObjectCreatorEffectDataTextTool(1, MAX_NUMBER_OF_DIGITS));

        this.shotEffectsNames = shotEffectsNames;
        this.removeEffectsNames = removeEffectsNames;
    }

    /**
     * Only creates the bar; processProgressBar attaches it after the first surviving shot.
     */
    public void createProgressBar(ProgressBarObjectCreator progressBarObjectCreator, float[] progressBarOffset,
            float scaleX)
    {
        progressBar = (ProgressBar) progressBarObjectCreator.createObject();

        this.progressBarOffset = progressBarOffset;
        progressBarScaleX = scaleX;
    }

    public void createTip(TipObjectCreator tipObjectCreator, float[] tipOffset)
    {
        tip = (Tip) tipObjectCreator.createObject();

        this.tipOffset = tipOffset;
    }

    /**
     * Resets ground hit, explosive and bar state so a re-initialised object starts fresh; the int
     * hitPoints becomes both current and starting float values.
     */
    public void init(GameObjectGenerator gameObjectGenerator, GamePlane gamePlane, float removeLeftXCord,
            float removeRightXCord, Referee referee, int hitPoints)
    {
        setGamePlane(gamePlane);

        this.removeLeftXCord = removeLeftXCord;
        this.removeRightXCord = removeRightXCord;
        this.gameObjectGenerator = gameObjectGenerator;
        this.referee = referee;
        this.hitPoints = hitPoints;
        this.initHitPoints = hitPoints;
        hitGround = false;
        hitGroundTimeMs = 0;
        explosiveAttached = false;
        progressBarAdded = false;
    }

    @Override
    public void process(int diffTimeMs)
    {
        super.process(diffTimeMs);

        // Only the X coordinate is checked against the removal bounds.
        if (removeObjectOutOfPlane && isOutOfPlane())
        {
            gameObjectGenerator.removeGameObject(this);
        }
    }

    /**
     * Three cases: a plain weapon runs handleShot, effects and the score popup; the first
     * explosive weapon attaches the explosive, runs handleShot and the popup, and plays effects
     * only if the object is removed; a repeated explosive weapon is refused and returns false,
     * leaving only the progress bar step. Returns true in every other case.
     */
    public boolean shot(WeaponSpec weaponSpec)
    {
        boolean shotDone = true;
        boolean removeGameObject = false;
        boolean decorationPassed = false;
        boolean decorationDone = false;

        Explosive explosive = (Explosive) weaponSpec.getDecorator();
        if (explosive != null)
        {
            decorationPassed = true;
            if (!explosiveAttached)
            {
                explosiveAttached = true;
                decorationDone = true;
                explosive.start(this);
                addDecorator(explosive, getDecoratorOffset(), null);
            }
            else
            {
                shotDone = false;
            }
        }
        if (!decorationPassed || decorationDone)
        {
            removeGameObject = handleShot(weaponSpec);
            if (!decorationPassed)
            {
                // A plain weapon hit clears the flag, so a later explosive weapon can attach
                // again.
                explosiveAttached = false;
            }
        }

        if (!decorationPassed || removeGameObject)
        {
            // play final effects
            EffectDataTextTool effectData;
            // Boom weapons place effects at the object's body rather than at the beam hit point,
            // because fromBeam is !isBoom.
            boolean isBoom = weaponSpec.isBoom();
            if (removeGameObject)
            {
                if (removeEffectsNames != null)
                {
                    for (int i = 0; i < removeEffectsNames.length; i++)
                    {
                        effectData = initEffectData(!isBoom, false);
                        effectManager.playEffect(removeEffectsNames[i], gamePlane, effectData);
                    }
                }
            }
            else
            {
                if (shotEffectsNames != null)
                {
                    for (int i = 0; i < shotEffectsNames.length; i++)
                    {
                        effectData = initEffectData(!isBoom, false);
                        effectManager.playEffect(shotEffectsNames[i], gamePlane, effectData);
                    }
                }
            }
        }

        if (!decorationPassed || decorationDone)
        {
            // show shot score
            int score = getScoreForLastShot();
            // A zero score shows no popup; positive scores are orange and negative ones red.
            if (score != 0)
            {
                EffectDataTextTool effectData = initEffectData(false, true);
                // len is the number of characters written into charBuffer.
                int len = Int2CharTableTool.convert(score, charBuffer, Int2CharTableTool.Fill.NONE);
                effectData.setText(0, charBuffer, len);
                if (score > 0)
                {
                    effectData.setTextColor(0, 0xffffa800); // orange
                }
                else
                {
                    effectData.setTextColor(0, 0xffff0000); // red
                }
                effectManager.playEffect("texts", gamePlane, effectData);
            }
        }

        // A removed object skips the progress bar, so a bar is never added to an object that is
        // leaving.
        if (removeGameObject)
        {
            // remove enemy
            gameObjectGenerator.removeGameObject(this);
        }
        else
        {
            // show progress bar
            processProgressBar();
        }

        return shotDone;
    }

    @Override
    public boolean checkBeamCollision(Camera camera, float shotX, float shotY)
    {
        // Once the object has hit the ground it can no longer be shot.
        return hitGround ? false : super.checkBeamCollision(camera, shotX, shotY);
    }

    @Override
    public boolean checkWideBeamCollision(Camera camera, float shotX, float shotY, float width, float height)
    {
        return hitGround ? false : super.checkWideBeamCollision(camera, shotX, shotY, width, height);
    }

    public boolean isExplosiveAttached()
    {
        return explosiveAttached;
    }

    /**
     * The tip is shown only when createTip was called; hideTip removes it on the first ground hit.
     */
    public void showTip()
    {
        if (tip != null)
        {
            addDecorator(tip, tipOffset, null);
        }
    }

    // // /////////////////////
    // Protected Methods
    // // /////////////////////

    protected void processHitGround(int diffTimeMs)
    {
        // A nonzero hitGroundSpeed makes the object bounce back with 75% of it reversed, for
        // example -0.004 gives hitY(0.003), and then fall under GRAVITY. The first contact starts
        // a 1000 ms dim of the object and its bar and hides the tip; removal follows once more
        // than 1200 ms have passed since then.
        if (hitGroundSpeed != 0)
        {
            physicsModel.hitY(-hitGroundSpeed * 0.75f);
            physicsModel.setAccelerationY(GRAVITY);
            if (!hitGround)
            {
                hitGround = true;
                renderableObject.dim(1000);
                dimProgressBar(1000);
                hideTip();
            }
        }
        if (hitGround)
        {
            hitGroundTimeMs += diffTimeMs;
            if (hitGroundTimeMs > 1200)
            {
                gameObjectGenerator.removeGameObject(this);
            }
        }
    }

    /**
     * Same fade and 1200 ms removal as processHitGround, but with no bounce, no bar dim and no tip
     * removal.
     */
    protected void processSmoothRemoving(int diffTimeMs)
    {
        if (!hitGround)
        {
            hitGround = true;
            renderableObject.dim(1000);
        }
        if (hitGround)
        {
            hitGroundTimeMs += diffTimeMs;
            if (hitGroundTimeMs > 1200)
            {
                gameObjectGenerator.removeGameObject(this);
            }
        }
    }

    /**
     * Takes an entry from the pool and sets its position: fromBeam uses the last beam hit point,
     * otherwise the object's position is raised by 1.5 times the centre of gravity Y and lowered
     * by the render offset Y.
     */
    protected EffectDataTextTool initEffectData(boolean fromBeam, boolean scoreText)
    {
        EffectDataTextTool effectData = (EffectDataTextTool) effectDataTextToolPool.get();
        float x, y, z;
        if (fromBeam)
        {
            x = getLastBeamCollisionX();
            y = getLastBeamCollisionY();
            z = cords[2];
        }
        else
        {
            float[] centerOfGravity = renderableObject.getCenterOfGravity();
            if (centerOfGravity != null)
            {
                x = cords[0];
                // For example cords Y 1.0 and centre of gravity Y 0.4 give 1.0 + 0.4 + 0.2 = 1.6.
                y = cords[1] + centerOfGravity[1] + 0.5f * centerOfGravity[1];
                z = cords[2];
            }
            else
            {
                x = cords[0];
                y = cords[1];
                z = cords[2];
            }
            float[] offset = renderableObject.getOffset();
            if (offset != null)
            {
                y -= offset[1];
            }

            // Score text is kept no higher than Y 2.7.
            if (scoreText && y > 2.7f)
            {
                y = 2.7f;
            }
        }
        effectData.setCords(x, y, z);
        return effectData;
    }

    protected void dimProgressBar(int timeMs)
    {
        // Only a bar that has already been added is dimmed.
        if (progressBarAdded)
        {
            progressBar.getRenderableObject().dim(timeMs);
        }
    }

    // // /////////////////////
    // Overridden Methods
    // // /////////////////////

    protected boolean handleShot(WeaponSpec weaponSpec)
    {
        // Default hook: the shot never removes the object; subclasses return true to have shot
        // remove it.
        return false;
    }

    protected int getScoreForLastShot()
    {
        // Default of 0 means shot shows no score popup.
        return 0;
    }

    protected float[] getDecoratorOffset()
    {
        // Default null offset is passed to addDecorator when an explosive is attached.
        return null;
    }

    // // /////////////////////
    // Private Methods
    // // /////////////////////

    private boolean isOutOfPlane()
    {
        boolean rv = false;
        if (cords[0] < removeLeftXCord)
        {
            rv = true;
        }
        else if (cords[0] > removeRightXCord)
        {
            rv = true;
        }
        return rv;
    }

    private void processProgressBar()
    {
        if (progressBar != null)
        {
            if (!progressBarAdded)
            {
                // Only X is scaled, so the bar width follows progressBarScaleX.
                progressBar.setScale(progressBarScaleX, 1.0f, 1.0f);
                addDecorator(progressBar, progressBarOffset, null);
                progressBarAdded = true;
            }
            if (progressBarAdded)
            {
                // Remaining health ratio, for example 5 of 20 hit points shows 0.25.
                progressBar.setValue(hitPoints / initHitPoints);
            }
        }
    }

    private void hideTip()
    {
        if (tip != null)
        {
            removeDecorator(tip);
        }
    }

}
