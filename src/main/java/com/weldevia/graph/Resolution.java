package com.weldevia.graph;

/**
 * Surface size in pixels and the GUI layout space derived from it. The GUI space has its origin
 * top-left, y down, one scale for both axes and 320 units on the short side. Immutable: a new
 * surface size gives a new object, which views detect by reference.
 */
public final class Resolution {

	private static final int GUI_SHORT_SIDE = 320;

	private final int resolutionX;
	private final int resolutionY;
	private final int guiResolutionX;
	private final int guiResolutionY;

	/**
	 * Near-plane window of Camera.setupProjection: the short side spans 2 GL units, centred on 0.
	 */
	private final float normalLeft;
	private final float normalTop;
	private final float glPerPixel;
	private final float glPerGUI;

	public Resolution(int resolutionX, int resolutionY) {
		this.resolutionX = resolutionX;
		this.resolutionY = resolutionY;
		final float shortSide = Math.min(resolutionX, resolutionY);
		guiResolutionX = Math.round(GUI_SHORT_SIDE * resolutionX / shortSide);
		guiResolutionY = Math.round(GUI_SHORT_SIDE * resolutionY / shortSide);
		normalLeft = -resolutionX / shortSide;
		normalTop = resolutionY / shortSide;
		glPerPixel = 2.0f / shortSide;
		// (normalTop - normalBottom) / guiResolutionY, about 1/160
		glPerGUI = 2.0f * normalTop / guiResolutionY;
	}

	public int getResolutionX() {
		return resolutionX;
	}

	public int getResolutionY() {
		return resolutionY;
	}

	public int getGuiResolutionX() {
		return guiResolutionX;
	}

	public int getGuiResolutionY() {
		return guiResolutionY;
	}

	/**
	 * GUI units to GL units of the near-plane window.
	 */
	public float GUILength2GlNormalLength(int guiLength) {
		return guiLength * glPerGUI;
	}

	/**
	 * Surface pixels (either axis) to GUI units, truncated.
	 */
	public int resolution2GUI(float pixels) {
		return (int)(pixels * guiResolutionY / resolutionY);
	}

	/**
	 * Pixel x (from the left edge) to x on the near-plane window, relative to the camera.
	 */
	public float resolution2GlScalledX(float x) {
		return normalLeft + x * glPerPixel;
	}

	/**
	 * Pixel y (from the top edge, growing down) to y on the near-plane window, relative to the
	 * camera.
	 */
	public float resolution2GlScalledY(float y) {
		return normalTop - y * glPerPixel;
	}
}
