/*
 * A boss projectile that any single shot destroys, scoring the grenade's points with no
 * killing-shot bonus. One that reaches the ground or the front plane is removed with an explosion
 * and costs the player lives.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.Referee;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class BossGrenade extends BossLaunchable
{
    public BossGrenade( GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager )
    {
	super( gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, null, new String[] { "bossGrenade" } );
    }

    /**
     * Returning true reports the grenade as destroyed whatever the damage in ws, unlike BossTNT,
     * which returns true only on lethal hits.
     */
    protected boolean handleShot( WeaponSpec ws )
    {
        notifyRefereeAboutDestroyLaunchable( Datas.SCORE_POINTS__BOSS_GRENADE, Referee.KILLING_SHOT_NUMBER_BONUS__NONE );
	soundManager.playSound( "metal_grenade" );

	return true;
    }

    public void process( int diffTimeMs )
    {
	super.process( diffTimeMs );

	// Once hitGroundSpeed is non-zero or z reaches the front game plane, the grenade leaves play,
	// explodes and costs one life.
	if ( hitGroundSpeed != 0.0f || cords[2] >= Datas.GAME_PLANE_Z_CORDS[1] )
	{
	    // It is removed first, then the end effect plays at its current cords.
	    gameObjectGenerator.removeGameObject( this );
	    playEndEffect();
	    soundManager.playSound( "explosion" );
	    notifyRefereeAboutLivesDecresase( Datas.NUMBER_OF_LIVES_DECREASE__BOSS_GRENADE );
	}
    }
}
