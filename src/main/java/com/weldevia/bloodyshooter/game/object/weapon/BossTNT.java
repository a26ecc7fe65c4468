/*
 * Shots wear down its hit points, and a lethal hit, or any hit from a weapon with a decorator,
 * destroys it with the implosion bonus. Every shot, lethal or not, is scored through
 * referee.calculateScorePoints and reported to the referee. A non-lethal hit while its y speed is
 * zero calls hitY and sets a stronger y acceleration. Its own timer runs beside the base class
 * grace timer.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.GameObjectGenerator;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GameGOD;
import com.weldevia.game.GamePlane;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

/**
 * Boss projectile with hit points and score. It comes to rest at the front plane and explodes 5000
 * ms after init, costing one life.
 */
public final class BossTNT extends BossLaunchable
{
    private int scorePoints = 0;
    /**
     * Separate from BossLaunchable's private timeMs; both restart at 0 on init.
     */
    private int timeMs = 0;

    public BossTNT( GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager )
    {
	super( gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, new String[] { "gleam" }, new String[] { "bossTNT" } );
    }

    public void init( GameObjectGenerator gameObjectGenerator, GamePlane gamePlane, float removeLeftXCord, float removeRightXCord, Referee referee, int hitPoints, int scorePoints )
    {
	super.init( gameObjectGenerator, gamePlane, removeLeftXCord, removeRightXCord, referee, hitPoints );
	this.scorePoints = scorePoints;
	timeMs = 0;
    }

    protected boolean handleShot( WeaponSpec ws )
    {
	boolean isEnemyDestroyed = false;
	hitPoints -= ws.getHitPointsDamage();

	// A decorator on the weapon destroys it whatever hit points remain.
	if ( hitPoints <= 0.0f || ws.getDecorator() != null )
	{
	    isEnemyDestroyed = true;
	    soundManager.playSound( "metal" );
	}
	else
	{
            // Zero y speed is the resting case; a hit then applies hitY(0.0025) with y
            // acceleration -0.000045, ten times gravityGlobal2.
            if ( physicsModel.getSpeedY() == 0.0f )
            {
                physicsModel.setAccelerationY( -0.000045f );
                physicsModel.hitY( 0.0025f );
            }
	}

        int lastShotNumber = Referee.KILLING_SHOT_NUMBER_BONUS__NONE;

        if ( isEnemyDestroyed )
        {
            lastShotNumber = Referee.KILLING_SHOT_NUMBER_BONUS__BOSS_TNT_IMPLOSION;
        }

        // referee is used without a null check here, so it must be set; non-lethal hits are
        // reported too, with no bonus.
        int score = referee.calculateScorePoints( scorePoints, initHitPoints, ws, isEnemyDestroyed );
        notifyRefereeAboutDestroyLaunchable( score, lastShotNumber );

	return isEnemyDestroyed;
    }

    public void process( int diffTimeMs )
    {
	super.process( diffTimeMs );

	// Clamps z at the front plane and stops x and z motion. Y motion continues.
	if ( cords[ 2 ] > Datas.GAME_PLANE_Z_CORDS[ 1 ] )
	{
	    physicsModel.setCords( cords[ 0 ], cords[ 1 ], Datas.GAME_PLANE_Z_CORDS[ 1 ] );
	    physicsModel.setSpeedX( 0.0f  );
	    physicsModel.setSpeedZ( 0.0f  );
	}

	timeMs += diffTimeMs;

	// Strictly greater: with 16 ms frames it fires on the 313th call, at 5008 ms.
	if ( timeMs > 5000 )
	{
	    gameObjectGenerator.removeGameObject( this );
	    playEndEffect();
	    soundManager.playSound( "explosion" );

	    notifyRefereeAboutLivesDecresase( Datas.NUMBER_OF_LIVES_DECREASE__BOSS_TNT );
	}
    }

}
