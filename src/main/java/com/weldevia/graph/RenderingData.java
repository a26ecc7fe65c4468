package com.weldevia.graph;

/**
 * What every Renderable gets for a frame. The renderer makes a new one when the surface size
 * changes.
 */
public final class RenderingData {

	private final Camera camera;
	private final Resolution resolution;

	public RenderingData(Camera camera, Resolution resolution) {
		this.camera = camera;
		this.resolution = resolution;
	}

	public Camera getCamera() {
		return camera;
	}

	public Resolution getResolution() {
		return resolution;
	}
}
