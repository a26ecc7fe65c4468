/*
 * Base for boss projectiles built on Shootable. It counts milliseconds since init and reports no
 * beam collision until 400 ms have passed. It forwards score and life-loss notices to the referee
 * when one is set, and plays end effects at full scale. Subclasses call the notify methods from
 * their handleShot and process overrides, and call playEndEffect when they leave play.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectData;
import com.weldevia.game.effect.EffectDataTextTool;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.Camera;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public class BossLaunchable extends Shootable
{
    /**
     * Grace period: both beam checks return false while timeMs is below this.
     */
    private static final int SHOOTABLE_TIME_MS = 400;

    private String[] removeEffectsNames = null;
    private int timeMs = 0;
    /**
     * Last value returned by referee.shotEnemy; it stays 0 without a referee and is not reset by
     * init.
     */
    private int scoreForLastShot = 0;

    public BossLaunchable( GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager, String[] shotEffectsNames, String[] removeEffectsNames )
    {
	super( gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, shotEffectsNames, removeEffectsNames );
	this.removeEffectsNames = removeEffectsNames;
    }

    public void init( GameObjectGenerator gameObjectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, Referee referee, int hitPoints )
    {
	super.init( gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints );
	timeMs = 0;
    }

    public void process( int diffTimeMs )
    {
	super.process( diffTimeMs );
	timeMs += diffTimeMs;
    }

    public boolean checkBeamCollision( Camera camera, float shotRayX, float shotRayY )
    {
	// With 16 ms frames, timeMs reaches 400 on the 25th process call after init, the first call
	// from which hits can land.
	if ( timeMs < SHOOTABLE_TIME_MS )
	{
	    return false;
	}

	return super.checkBeamCollision( camera, shotRayX, shotRayY );
    }

    public boolean checkWideBeamCollision( Camera camera, float shotRayBottomX, float shotRayBottomY, float shotRayWidth, float shotRayHeight )
    {
	if ( timeMs < SHOOTABLE_TIME_MS )
	{
	    return false;
	}

	return super.checkWideBeamCollision( camera, shotRayBottomX, shotRayBottomY, shotRayWidth, shotRayHeight );
    }

    protected int getScoreForLastShot()
    {
	return scoreForLastShot;
    }

    protected void notifyRefereeAboutDestroyLaunchable( int score, int killingShotNumber )
    {
        if ( referee != null )
        {
            scoreForLastShot = referee.shotEnemy( score, killingShotNumber );
        }
    }

    protected void notifyRefereeAboutLivesDecresase( int damage )
    {
        if ( referee != null )
        {
            referee.decreaseNumberOfLives( damage );
        }
    }

    protected void playEndEffect()
    {
	EffectData effectData = null;

	if ( removeEffectsNames != null )
	{
	    // Each named remove effect gets its own EffectData from the pool before it plays.
	    for ( int i = 0; i < removeEffectsNames.length; ++i )
	    {
		effectData = initEffectData( this, 1.0f );
		effectManager.playEffect( removeEffectsNames[ i ], getGamePlane(), effectData );
	    }
	}

	// The explosion plays after the named effects in every case, even when removeEffectsNames is
	// null.
	effectData = initEffectData( this, 1.0f );
	effectManager.playEffect( "explosion", getGamePlane(), effectData );
    }

    private EffectData initEffectData( Shootable s, float scale )
    {
	EffectDataTextTool data = (EffectDataTextTool) effectDataTextToolPool.get();
	float[] cords = s.getCords();
	float[] centerOfGravity = s.getRenderableObject().getCenterOfGravity();
	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;

	if ( centerOfGravity != null )
	{
	    x = cords[0];
	    // Lifts the effect by one and a half times the center of gravity's y: cords y 1 and center
	    // y 2 give y = 1 + 2 + 1 = 4.
	    y = cords[1] + centerOfGravity[1] + 0.5f * centerOfGravity[1];
	    z = cords[2];
	}
	else
	{
	    x = cords[0];
	    y = cords[1];
	    z = cords[2];
	}

	data.setCords( x, y, z );
	data.setScale( scale, scale, scale );

	return data;
    }

}
