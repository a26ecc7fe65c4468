package com.weldevia.graph;

import android.opengl.GLES10;
import android.opengl.GLU;

import javax.microedition.khronos.opengles.GL10;

/**
 * Camera and projection settings.
 */
public final class Camera {
	
	/**
	 * Forces the normal projection window regardless of the requested mode.
	 */
	private static final boolean FORCE_TO_PROJECTION_BE_NORMAL = true;

	/**
	 * Projection window at the near plane, at distance 1. setupProjection scales one axis of it to
	 * fit the screen shape.
	 */
	private float projectionLeft = -1.f;
	private float projectionRight = 1.f;
	private float projectionBottom = -1.f;
	private float projectionTop = 1.f;
	private float projectionNear = 1.f;
	private float projectionFar = 100.f;

	private float cameraX = 0f;
	private float cameraY = 0f;
	private float cameraZ = 0f;

	private float observedPointX = 0f;
	private float observedPointY = 0f;
	/**
	 * Looks down -Z. move() shifts the target together with the eye, so the view direction never
	 * turns.
	 */
	private float observedPointZ = -projectionFar;

	/**
	 * Limits are ±100 until setCordsLimits is called.
	 */
	private float cameraXmin = -projectionFar;
	private float cameraXmax = projectionFar;
	private float cameraYmin = -projectionFar;
	private float cameraYmax = projectionFar;

	/**
	 * renderingNormal: true if the projection matrix uses the normal window (screen aspect ratio),
	 * false if it uses the window with the fixed aspect ratio.
	 * renderingGui: true if the model-view matrix is set for GUI rendering.
	 */
	private boolean renderingNormal = false;
	private boolean renderingGui = false;

	/**
	 * Normal projection window, following the screen aspect ratio.
	 */
	private float normalLeft = projectionLeft;
	private float normalRight = projectionRight;
	private float normalBottom = projectionBottom;
	private float normalTop = projectionTop;

	/**
	 * Projection window with the fixed aspect ratio.
	 */
	private float left = projectionLeft;
	private float right = projectionRight;
	private float bottom = projectionBottom;
	private float top = projectionTop;

	/**
	 * Ustawia okna projekcji dla podanych wymiarów ekranu.
	 */
	public void setupProjection(GL10 gl, int width, int height) {
		// compute the scalling value of the projection window
		if (width < height) {
			// For 480x800, norScaling is 800/480 ≈ 1.667, so the normal window spans x in [-1,1]
			// and y in [-1.667,1.667].
			float norScaling = (float)height / (float)width;
			float scaling = 1.7791667f;
			// normal projection window
			normalLeft = projectionLeft;
			normalRight = projectionRight;
			normalBottom = projectionBottom * norScaling;
			normalTop = projectionTop * norScaling;
			// keep painting ratio projection window
			left = projectionLeft;
			right = projectionRight;
			bottom = projectionBottom * scaling;
			top = projectionTop * scaling;
		} else {
			// In landscape the x axis is widened instead. For 800x480, x spans [-1.667,1.667].
			float norScaling = (float)width / (float)height;
			float scaling = 1.7791667f;
			// normal projection window
			normalLeft = projectionLeft * norScaling;
			normalRight = projectionRight * norScaling;
			normalBottom = projectionBottom;
			normalTop = projectionTop;
			// keep painting ratio projection window
			left = projectionLeft * scaling;
			right = projectionRight * scaling;
			bottom = projectionBottom;
			top = projectionTop;
		}
		// set projection window
		renderingNormal = false;
		renderingGui = false;
		refreshGUIProjection(gl, true);
	}

	/**
	 * Ustawia projekcję do renderowania sceny.
	 * Okno normalne jest wymuszane przez FORCE_TO_PROJECTION_BE_NORMAL.
	 */
	public void refreshProjection(GL10 gl, boolean useBothProjectionModels) {
		// The FORCE constant makes this always true. After setupProjection the projection matrix
		// is not reloaded here; only the model-view changes between scene and GUI.
		boolean normal = FORCE_TO_PROJECTION_BE_NORMAL || useBothProjectionModels;
		if (renderingNormal != normal) {
			renderingNormal = normal;
			refreshProjectionMatrix(gl, normal);
		}
		if (renderingGui == true) {
			renderingGui = false;
			refreshModelViewMatrix(gl, renderingGui);
		}
	}

	/**
	 * Ustawia projekcję do renderowania GUI.
	 * Okno normalne jest wymuszane przez FORCE_TO_PROJECTION_BE_NORMAL.
	 */
	public void refreshGUIProjection(GL10 gl, boolean useBothProjectionModels) {
		boolean normal = FORCE_TO_PROJECTION_BE_NORMAL || useBothProjectionModels;
		if (renderingNormal != normal) {
			renderingNormal = normal;
			refreshProjectionMatrix(gl, normal);
		}
		if (renderingGui == false) {
			renderingGui = true;
			refreshModelViewMatrix(gl, renderingGui);
		}
	}

	public float getNormalLeft() {
		return normalLeft;
	}

	public float getNormalRight() {
		return normalRight;
	}

	public float getNormalBottom() {
		return normalBottom;
	}

	public float getNormalTop() {
		return normalTop;
	}

	public float getScalledLeft() {
		return normalLeft;
	}

	public float getScalledRight() {
		return normalRight;
	}

	public float getScalledBottom() {
		return normalBottom;
	}

	public float getScalledTop() {
		return normalTop;
	}

	public void move(float vx) {
		if (vx < cameraXmin) vx = cameraXmin;
		if (vx > cameraXmax) vx = cameraXmax;
		cameraX = vx;
		observedPointX = vx;
	}

	public void move(float vx, float vy) {
		if (vx < cameraXmin) vx = cameraXmin;
		if (vx > cameraXmax) vx = cameraXmax;
		if (vy < cameraYmin) vy = cameraYmin;
		if (vy > cameraYmax) vy = cameraYmax;
		cameraX = vx;
		cameraY = vy;
		observedPointX = vx;
		observedPointY = vy;
	}

	public float getXCord() {
		return cameraX;
	}

	public float getYCord() {
		return cameraY;
	}

	public void setZCord(float cz) {
		cameraZ = cz;
	}

	public void setCordsLimits(float cameraX0, float cameraX1, float cameraY0, float cameraY1) {
		cameraXmin = cameraX0;
		cameraXmax = cameraX1;
		cameraYmin = cameraY0;
		cameraYmax = cameraY1;
	}

	// check the coordinates of current view window in the distance = cz
	public float getVisibleLeft(float cz) {
		float l = left;
		if (renderingNormal == true) {
			l = normalLeft;
		}
		// near + cameraZ - cz is the distance to plane cz, given the -near shift in the scene
		// model-view. With near 1, cameraZ 0, cz -9 and l -1.667, the distance is 10 and the left
		// edge is cameraX - 16.67. A cz at or past near + cameraZ gives zero or flipped extents.
		float visibleLeft = cameraX - Math.abs(l) / projectionNear * (projectionNear + cameraZ - cz);
		return visibleLeft;
	}
	public float getVisibleRight(float cz) {
		float r = right;
		if (renderingNormal == true) {
			r = normalRight;
		}
		float visibleRight = cameraX + Math.abs(r) / projectionNear * (projectionNear + cameraZ - cz);
		return visibleRight;
	}
	public float getVisibleBottom(float cz) {
		float b = bottom;
		if (renderingNormal == true) {
			b = normalBottom;
		}
		float visibleBottom = cameraY - Math.abs(b) / projectionNear * (projectionNear + cameraZ - cz);
		return visibleBottom;
	}
	public float getVisibleTop(float cz) {
		float t = top;
		if (renderingNormal == true) {
			t = normalTop;
		}
		float visibleTop = cameraY + Math.abs(t) / projectionNear * (projectionNear + cameraZ - cz);
		return visibleTop;
	}

	// ---------------------------------------------
	// convert coordinates between the near plane and the plane at distance cz
	public float getFarX(float cz, float xOfNear) {
		float xx = cameraX - xOfNear;
		// Inverse of getNearX for the same cz. It scales the offset from the camera by distance
		// over near.
		float rv = cameraX - xx / projectionNear  * (projectionNear + cameraZ - cz);
		return rv;
	}
	public float getFarY(float cz, float yOfNear) {
		float yy = cameraY - yOfNear;
		float rv = cameraY - yy / projectionNear  * (projectionNear + cameraZ - cz);
		return rv;
	}
	public float getNearX(float cz, float xOfFar) {
		float xx = xOfFar - cameraX;
		// A cz equal to near + cameraZ divides by zero and gives infinity or NaN.
		float rv = cameraX + xx / (projectionNear + cameraZ - cz) * projectionNear;
		return rv;
	}
	public float getNearY(float cz, float yOfFar) {
		float yy = yOfFar - cameraY;
		float rv = cameraY + yy / (projectionNear + cameraZ - cz) * projectionNear;
		return rv;
	}

	// --------------------- INTERNALS ----------------------------------------

	private void refreshProjectionMatrix(GL10 gl, boolean normalProjection) {
		// GLES10 acts on the current context, so this must run on the thread that owns it.
		GLES10.glMatrixMode(GL10.GL_PROJECTION);
		GLES10.glLoadIdentity();
		if (normalProjection == true) {
			GLES10.glFrustumf(normalLeft, normalRight, normalBottom, normalTop, projectionNear, projectionFar);
		} else {
			GLES10.glFrustumf(left, right, bottom, top, projectionNear, projectionFar);
		}
	}

	private void refreshModelViewMatrix(GL10 gl, boolean gui) {
		GLES10.glMatrixMode(GL10.GL_MODELVIEW);
		GLES10.glLoadIdentity();
		// GUI projection
		if (gui == true) {
			GLU.gluLookAt (gl,
							0,				0,				0,
							0,				0,				observedPointZ,
							0,				1,				0);
			// The GUI eye stays at the origin and ignores camera movement. The shift puts the
			// model origin at the top-left corner of the near-plane window, so GUI y grows
			// downward as negative values.
			GLES10.glTranslatef(normalLeft, normalTop, -projectionNear);
		} else {
			GLU.gluLookAt (gl,
							cameraX,		cameraY,		cameraZ,
							observedPointX,	observedPointY,	observedPointZ,
							0,				1,				0);
			// Shifts the scene by -near along z, so a point at z = cameraZ lies on the near plane.
			// The getVisible, getFar and getNear formulas assume this shift.
			GLES10.glTranslatef(0, 0, -projectionNear);
		}
	}
}
