/*
 * Produces ground BoomEffect particle bursts. The constructor picks launch data for either a
 * normal or a boss burst, cuts two particle models from the ground texture at the two given quad
 * numbers, and stores a size for each model. createObject then builds new particles and a new
 * BoomEffect from that stored setup on every call.
 */
package com.weldevia.bloodyshooter.game.creator.ground;

import com.weldevia.game.GameGOD;
import com.weldevia.game.effect.BoomEffect;
import com.weldevia.game.effect.BoomEffectData;
import com.weldevia.game.effect.Particle;
import com.weldevia.game.effect.ParticleFromModel;
import com.weldevia.graph.Model;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.ModelCreator;
import com.weldevia.util.ObjectCreator;

/**
 * Clase base para las que crean los efectos del suelo.
 * 
 */
class GenericGroundWorldEffectObjectCreator implements ObjectCreator {

	private GameGOD gameGOD = null;
	private boolean bossEffect = false;
	private Model[] models = null;
	private int[] sizes = null;
	private BoomEffectData boomEffectData = null;

	public GenericGroundWorldEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround, int quadNumber1, int quadNumber2) {

		// This form always gives a normal burst. bossEffectLeft is read only when bossEffect is
		// true, so the false passed here has no effect.
		this(gameGOD, textureGround, quadNumber1, quadNumber2, false, false);

	}

	public GenericGroundWorldEffectObjectCreator(GameGOD gameGOD,
			Texture textureGround, int quadNumber1, int quadNumber2,
			boolean bossEffect, boolean bossEffectLeft) {

		this.gameGOD = gameGOD;
		this.bossEffect = bossEffect;

		// Boss bursts launch faster (0.0028 to 0.0058, against 0.0016 to 0.0032 for normal ones).
		// The left boss burst uses angle 50 and the right one 130, both with width 45. Normal
		// bursts use 90 with widths 30 and 45.
		if (bossEffect) {

			float minSpeed = 0.0028f;
			float maxSpeed = 0.0058f;
			int angleMin = 50;
			int angleMax = 50;
			int angleWidth = 45;

			if (bossEffectLeft) {

				boomEffectData = new BoomEffectData(minSpeed, maxSpeed,
						angleMin, angleMax, angleWidth, angleWidth, -5e-6f,
						0.5f, 0.0f, 0.36f);

			} else {

				boomEffectData = new BoomEffectData(minSpeed, maxSpeed, 130,
						130, angleWidth, angleWidth, -5e-6f, 0.5f, 0.0f, 0.36f);

			}

		} else {

			boomEffectData = new BoomEffectData(0.0016f, 0.0032f, 90, 90, 30,
					45, -5.0e-6f, 0.5f, 0.0f, 0.36f);

		}

		float width = 0.4f;
		float height = 0.4f;
		float left = 0.125f;
		float right = 0.125f;
		float top = 0.125f;
		float bottom = 0.125f;
		float[] offset = { 0.5f, 0.25f, 0.0f };
		float[] centerOfGravity = null;

		ModelCreator modelCreator = new ModelCreator(width, height,
				textureGround, 8, 8, left, right, top, bottom, offset,
				centerOfGravity);

		// modelos
		models = new Model[2];
		// Both models share one ModelCreator, so they differ only in the quad number passed.
		models[0] = modelCreator.createNewModel(quadNumber1, false);
		models[1] = modelCreator.createNewModel(quadNumber2, false);

		// tamanos
		if (bossEffect) {
			// sizes pairs by index with models. Boss bursts use 9 and 6, three times the normal 3
			// and 2.
			sizes = new int[] { 9, 6 };
		} else {
			sizes = new int[] { 3, 2 };
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public Object createObject() {

		// partículas
		Particle[] particles = ParticleFromModel.createParticles(models, sizes);

		// efecto
		BoomEffect boomEffect;

		// The boss and normal effects differ only in the first number, 4500 against 2500.
		if (bossEffect) {
			boomEffect = new BoomEffect(gameGOD, particles, 4500, 1000,
					boomEffectData);
		} else {
			boomEffect = new BoomEffect(gameGOD, particles, 2500, 1000,
					boomEffectData);
		}

		return boomEffect;
	}
}
