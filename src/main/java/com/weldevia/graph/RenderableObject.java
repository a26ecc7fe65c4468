/*
 * Game object that draws either its static model or a named animation, both used as Models, at
 * externally bound coordinates and angles. process(diffTime) advances the animation, blinking, the
 * dim/lighten fade and the timed return from playAnimation, and render reads that state to cull,
 * rotate around the center of gravity, tint and scale. Offset, center of gravity and cuboid are
 * scaled by the object's scale before use.
 */
package com.weldevia.graph;

import android.opengl.GLES10;

import com.weldevia.debug.Debug;
import com.weldevia.exception.ApplicationRuntimeException;
import com.weldevia.game.Processable;

import java.util.ArrayList;

public final class RenderableObject implements Renderable, Processable {
	
	private static final Debug debug = Debug.getInstance("RenderableObject");
	
	
	private Model model = null;
	private ArrayList<Animation> animations = null;
	/**
	 * Parallel to animations: a name's index selects the animation at the same index.
	 */
	private String[] animationsNames = null;

	private Animation animationToPlay = null;
	/**
	 * The animation to restore once a playAnimation countdown ends.
	 */
	private Animation lastAnimationToPlay = null;

	/**
	 * Replaced by the caller's array in bindCords; render reads it each frame, so the caller moves
	 * the object by writing to that array. The same holds for angle.
	 */
	private float[] cords = { 0.0f, 0.0f, 0.0f };
	private float[] angle = { 0.0f, 0.0f, 0.0f };

	/**
	 * When true, the current animation is drawn instead of the model.
	 */
	private boolean stopDisplayingModel = false;
	private boolean showed = true;
	private int blinkTime = 0;
	/**
	 * A period of 0 turns blinking off.
	 */
	private int blinkPeriod = 0;

	private float[] originGlobalColor = { 1.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Alpha change per millisecond: positive fades dimAlpha from 1 to 0, negative from 0 to 1, and
	 * 0 turns the effect off.
	 */
	private float dimSpeed = 0.0f;
	private float dimAlpha = 0.0f;

	private int animationPlayLeftTime = 0;

	private float[] scale = { 1.0f, 1.0f, 1.0f };
	/**
	 * Scratch arrays reused by the scaled getters, so a returned array is overwritten by the next
	 * call.
	 */
	private float[] scaledOffset = { 0.0f, 0.0f, 0.0f };
	private float[] scaledCenterOfGravity = { 0.0f, 0.0f, 0.0f };
	private float[] scaledModelCuboid = { 0.0f, 0.0f, 0.0f };

	public RenderableObject(Model model) {
		this.model = model;
	}

	public RenderableObject(ArrayList<Animation> animations, String[] animationsNames) {
		this.animations = animations;
		this.animationsNames = animationsNames;
	}
	
	@Override
	public void render(RenderingData renderingData) {
		
		if (showed) {
			Camera camera = renderingData.getCamera();
			
			Model localModel = getModelToRender();

			if (localModel != null) {

				boolean renderModel = true;

				float x = cords[0];
				float y = cords[1];
				float z = cords[2];

				float[] offset = getOffsetScaled(localModel);
				if (offset != null) {
					// Subtracting the offset places the model's origin so that its offset point
					// sits at cords.
					x -= offset[0];
					y -= offset[1];
					z -= offset[2];
				}

				// check if model is in camera range
				float[] modelCuboid = getModelCuboidScaled(localModel);
				// Culling is on x and y only. The cuboid extends from (x, y) in the positive
				// directions and is checked against the camera's visible bounds at depth z. For
				// example, with visible x from -1 to 1, x = 1.5 is culled, while x = -1.2 with
				// width 0.5 reaches -0.7 and is drawn.
				if (modelCuboid != null) {
					float visibleXmin = camera.getVisibleLeft(z);
					float visibleXmax = camera.getVisibleRight(z);
					float visibleYmin = camera.getVisibleBottom(z);
					float visibleYmax = camera.getVisibleTop(z);
					if (!(x > visibleXmax || x + modelCuboid[0] < visibleXmin) && !(y > visibleYmax || y + modelCuboid[1] < visibleYmin)) {
						// model do not totaly stay outside -> it is inside or is
						// partly visible
					}
					else {
						// model is totaly outside
						renderModel = false;
					}
				}

				if (renderModel) {
					GLES10.glPushMatrix();

					// translate
					
					GLES10.glTranslatef(x, y, z);

					// did we need to rotate?
					if (!(angle[0] == 0.0f && angle[1] == 0.0f && angle[2] == 0.0f)) {
						float[] centerOfGravity = null;

						// rotation around center of gravity
						if (!(angle[0] == 0.0f && angle[1] == 0.0f && angle[2] == 0.0f)) {
							// Rotation is done about the center of gravity by moving to it,
							// rotating about X, Y and Z in that order, and moving back.
							centerOfGravity = getCenterOfGravityScaled(localModel);
						}

						if (centerOfGravity != null) {
							GLES10.glTranslatef(centerOfGravity[0], centerOfGravity[1], centerOfGravity[2]);
						}

						// rotate
						if (angle[0] != 0.0f) {
							GLES10.glRotatef(angle[0], 1.0f, 0.0f, 0.0f);
						}
						if (angle[1] != 0.0f) {
							GLES10.glRotatef(angle[1], 0.0f, 1.0f, 0.0f);
						}
						if (angle[2] != 0.0f) {
							GLES10.glRotatef(angle[2], 0.0f, 0.0f, 1.0f);
						}

						// after rotation translate back

						if (centerOfGravity != null) {
							GLES10.glTranslatef(-centerOfGravity[0], -centerOfGravity[1], -centerOfGravity[2]);
						}
					}

					boolean dimEffect = false;
					if (dimSpeed != 0.0f) {
						dimEffect = true;

						// The current global color is saved into originGlobalColor before dimAlpha
						// is mixed in, and restored after drawing so objects drawn later are
						// untouched.
						ColorManager.fillGlobalColor(originGlobalColor);
						ColorManager.mixGlobalColor(1.0f, 1.0f, 1.0f, dimAlpha);

					}
					
					// Scaling comes after rotation, so it acts in the model's local frame, which
					// matches the pre-scaled offset, center and cuboid.
					if (scale[0] != 1.0f || scale[1] != 1.0f || scale[2] != 1.0f) {
						GLES10.glScalef(scale[0], scale[1], scale[2]);
					}

					localModel.render(renderingData);

					if (dimEffect) {
						ColorManager.setGlobalColor(originGlobalColor);
					}

					GLES10.glPopMatrix();
				}
			}

		}

	}


	public void bindCords(float[] cords) {
		this.cords = cords;
	}

	public void bindAngle(float[] angle) {
		this.angle = angle;
	}

	public Model getModel() {
		return model;
	}

	public ArrayList<Animation> getAnimations() {
		return animations;
	}

	public String[] getAnimationsNames() {
		return animationsNames;
	}

	/**
	 * Gives the scaled value for whichever model or animation is currently drawn, or null if none
	 * is.
	 */
	public float[] getOffset() {
		float[] rv = null;
		Model localModel = getModelToRender();
		if (localModel != null) {
			rv = getOffsetScaled(localModel);
		}
		return rv;
	}

	public float[] getCenterOfGravity() {
		float[] rv = null;
		Model localModel = getModelToRender();
		if (localModel != null) {
			rv = getCenterOfGravityScaled(localModel);
		}
		return rv;
	}

	public float[] getModelCuboid() {
		float[] rv = null;
		Model localModel = getModelToRender();
		if (localModel != null) {
			rv = getModelCuboidScaled(localModel);
		}
		return rv;
	}
	
	@Override
	public void process(int diffTime) {
		if (animationToPlay != null) {
			animationToPlay.process(diffTime);
		}

		if (blinkPeriod != 0) {
			blinkTime += diffTime;
			// Only one toggle happens per call. With period 300 and steps of 200 ms, the time goes
			// 200, then 400, which becomes 100 and toggles.
			if (blinkTime > blinkPeriod) {
				blinkTime -= blinkPeriod;

				if (showed) {
					showed = false;
				}
				else {
					showed = true;
				}
			}
		}

		if (dimSpeed != 0.0f) {
			// With dim(500) the speed is 0.002, so 100 ms lowers alpha from 1 to 0.8. The speed
			// stays nonzero after the clamp, so the tint keeps being applied until reset.
			dimAlpha -= dimSpeed * diffTime;
			if (dimAlpha < 0.0f) {
				dimAlpha = 0.0f;
			}
			else if (dimAlpha > 1.0f) {
				dimAlpha = 1.0f;
			}
		}

		if (animationPlayLeftTime > 0) {
			animationPlayLeftTime -= diffTime;

			// When the countdown runs out, the remembered animation is restarted from its
			// beginning.
			if (animationPlayLeftTime <= 0) {
				animationToPlay = lastAnimationToPlay;
				if (animationToPlay != null) {
					animationToPlay.reset();
				}

				animationPlayLeftTime = 0;
				lastAnimationToPlay = null;
			}
		}
	}

	/**
	 * Visibility, dimAlpha, coordinates and angles are left unchanged.
	 */
	public void reset() {
		stopDisplayingModel = false;
		animationToPlay = null;
		blinkTime = 0;
		blinkPeriod = 0;
		dimSpeed = 0.0f;
		animationPlayLeftTime = 0;
		lastAnimationToPlay = null;

		// scale
		scale[0] = 1.0f;
		scale[1] = 1.0f;
		scale[2] = 1.0f;
		
		if (model != null && model instanceof MultiModel) {
			((MultiModel)model).reset();
		}
	}

	public void startAnimation() {
		if (animationToPlay != null) {
			animationToPlay.start();
		}
	}

	public void stopAnimation() {
		if (animationToPlay != null) {
			animationToPlay.stop();
		}
	}

	public void setPlayingAnimation(String animationName) {
		setPlayingAnimationInternal(animationName, true);
	}

	public void playAnimation(String animationName, int timeMs) {
		// remember the animation to return to after timeMs
		if (animationPlayLeftTime == 0) {
			lastAnimationToPlay = animationToPlay;
		}
		
		animationPlayLeftTime = timeMs;
		setPlayingAnimationInternal(animationName, false);
	}

	public void drawAnimationModel() {
		if (animationToPlay != null) {
			animationToPlay.drawAnimationModel();
		}
	}

	public void show() {
		showed = true;
	}

	public void hide() {
		showed = false;
	}

	public void setBlinkPeriod(int timeMs) {
		blinkTime = 0;
		// Setting 0 stops blinking but leaves visibility as it last was.
		blinkPeriod = timeMs;
	}

	public void dim(int timeMs) {
		// timeMs must be positive, and 0 also throws. For example, 250 ms gives a speed of 0.004
		// per ms.
		if (timeMs > 0) {
			dimSpeed = 1.0f / timeMs;
			dimAlpha = 1.0f;
		}
		else {
			throw new ApplicationRuntimeException("RenderableObject: dim -> timeMs < 0!!!");
		}
	}

	public void lighten(int timeMs) {
		if (timeMs > 0) {
			dimSpeed = -1.0f / timeMs;
			dimAlpha = 0.0f;
		}
		else {
			throw new ApplicationRuntimeException("RenderableObject: lighten -> timeMs < 0!!!");
		}
	}

	public float getDimAlpha() {
		return dimAlpha;
	}

	public void setScale(float scaleX, float scaleY, float scaleZ) {
		scale[0] = scaleX;
		scale[1] = scaleY;
		scale[2] = scaleZ;
	}
	
	/**
	 * Works only when the model is a MultiModel.
	 */
	public void setMultiModelScale(int modelIdx, float scaleX, float scaleY, float scaleZ) {
		((MultiModel)model).setScale(modelIdx, scaleX, scaleY, scaleZ);
	}
	
	
	// ------------------------------------------------------------------------------------------------------
	
	public void setPlayingAnimationInternal(String animationName, boolean clientCall) {
		if (clientCall) {
			// A direct client call cancels any pending timed return.
			animationPlayLeftTime = 0;
			lastAnimationToPlay = null;
		}
		
		if (animationsNames != null) {
			int idx = -1;
		
			for (int i = 0; i < animationsNames.length; i++) {
				// The first name that matches wins. An unknown name clears the animation and shows
				// the model again.
				if (animationsNames[i].compareTo(animationName) == 0) {
					idx = i;
					break;
				}
			}
		
			if (idx != -1) {
				stopDisplayingModel = true;
				animationToPlay = animations.get(idx);
				animationToPlay.reset();
			}
			else {
				stopDisplayingModel = false;
				animationToPlay = null;
			}
		}
		else {
			stopDisplayingModel = false;
			animationToPlay = null;
		}
		
		if (debug.isDbgV(1)) {
			debug.dbgV(1, "playAnimation: animationName=" + animationName + ", animationToPlay=" + animationToPlay);
		}	
	}
	
	private Model getModelToRender() {
		Model localModel = model;
		// The animation replaces the model when there is no model or an animation was selected,
		// and the result can be null.
		if (localModel == null || stopDisplayingModel) {
			localModel = animationToPlay;
		}
		return localModel;
	}
	
	private float[] getOffsetScaled(Model localModel) {
		float[] rv = localModel.getOffset();
		
		// The model's own array is returned when the scale is 1, so callers must not modify it. A
		// model without an offset gives null at any scale.
		if (rv != null && (scale[0] != 1.0f || scale[1] != 1.0f || scale[2] != 1.0f)) {
			scaledOffset[0] = rv[0] * scale[0];
			scaledOffset[1] = rv[1] * scale[1];
			scaledOffset[2] = rv[2] * scale[2];
			rv = scaledOffset;
		}
		
		return rv;
	}
	
	private float[] getCenterOfGravityScaled(Model localModel) {
		float[] rv = localModel.getCenterOfGravity();
		
		// The model's own array is returned at scale 1. Otherwise scale 2 on center (1, 2, 0.5)
		// gives (2, 4, 1) in the shared scratch array.
		if (rv != null && (scale[0] != 1.0f || scale[1] != 1.0f || scale[2] != 1.0f)) {
			scaledCenterOfGravity[0] = rv[0] * scale[0];
			scaledCenterOfGravity[1] = rv[1] * scale[1];
			scaledCenterOfGravity[2] = rv[2] * scale[2];
			rv = scaledCenterOfGravity;
		}
		
		return rv;
	}
	
	private float[] getModelCuboidScaled(Model localModel) {
		float[] rv = localModel.getModelCuboid();
		
		// The same scaling as the offset, written into the reused cuboid array.
		if (rv != null && (scale[0] != 1.0f || scale[1] != 1.0f || scale[2] != 1.0f)) {
			scaledModelCuboid[0] = rv[0] * scale[0];
			scaledModelCuboid[1] = rv[1] * scale[1];
			scaledModelCuboid[2] = rv[2] * scale[2];
			rv = scaledModelCuboid;
		}
		
		return rv;
	}
	
}
