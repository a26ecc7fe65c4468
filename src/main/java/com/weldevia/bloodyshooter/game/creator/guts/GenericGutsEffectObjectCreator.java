/*
 * Shared base for the gore creators in this package. A subclass constructor calls one of the two
 * constructors here, then fills models and sizes. createObject then builds particles from those
 * two arrays and wraps them in a BoomEffect with the stored GameGOD and BoomEffectData. The data
 * is either the default built here or an object the subclass passes in.
 */
package com.weldevia.bloodyshooter.game.creator.guts;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromModel;
import com.weldevia.graph.Model;
import com.weldevia.util.ObjectCreator;

class GenericGutsEffectObjectCreator implements ObjectCreator
{
    /**
     * Both arrays start null and are filled only by subclass constructors. The two are read as
     * parallel arrays by index.
     */
    protected Model[] models = null;
    protected int[] sizes = null;
    private GameGOD gameGOD = null;
    private BoomEffectData boomEffectData = null;

    public GenericGutsEffectObjectCreator(GameGOD gameGOD)
    {
        this.gameGOD = gameGOD;
        // This default applies to every subclass that uses the one-argument constructor.
        boomEffectData = new BoomEffectData(0.0026f, 0.0036f, 90, 90, 90, 135, -0.000005f, 0.5f, 0, 0.72f);
    }

    public GenericGutsEffectObjectCreator(GameGOD gameGOD, BoomEffectData bed)
    {
        this.gameGOD = gameGOD;
        boomEffectData = bed;
    }

    @Override
    public Object createObject()
    {
        // Each call builds a new particle array and a new BoomEffect. All effects from one creator
        // share the same gameGOD and boomEffectData references.
        Particle[] particles = ParticleFromModel.createParticles(models, sizes);
        BoomEffect rv = new BoomEffect(gameGOD, particles, 8000, 1000, boomEffectData);
        return rv;
    }
}
