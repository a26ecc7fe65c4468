/*
 * An Explosive whose boom call plays a half-scale explosion effect at the Shootable it is attached
 * to, on that object's game plane. It then hands its weaponSpec to that object's shot method.
 */
package com.weldevia.bloodyshooter.game.object.weapon;

import com.weldevia.bloodyshooter.game.object.Shootable;
import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.EffectManager;
import com.weldevia.graph.RenderableObject;
import com.weldevia.media.SoundManager;
import com.weldevia.util.ObjectPoolFactory;

public final class Bomb extends Explosive
{
    public Bomb( GameGOD gameGOD, RenderableObject renderableObject, ObjectPoolFactory objectPoolFactory, EffectManager effectManager, SoundManager soundManager )
    {
	super( gameGOD, renderableObject, objectPoolFactory, effectManager, soundManager, "explosion" );
    }

    public void boom()
    {
	// parent must be a Shootable here, or the cast throws ClassCastException.
	Shootable parentShootable = (Shootable) parent;
	initEffectData( parentShootable, 0.5f );
	effectManager.playEffect( "explosion", parentShootable.getGamePlane(), effectData );
	parentShootable.shot( weaponSpec );
    }

}
