package com.weldevia.graph;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Drawable resource used as an OpenGL texture. Built on any thread; the bitmap is decoded and
 * uploaded later by the renderer (TextureManager), on the rendering thread.
 */
public final class Texture {

	private final Resources resources;
	private final int drawableId;

	/**
	 * GL texture name, -1 while not uploaded (also after delete or context loss).
	 */
	private int initId = -1;

	public Texture(Activity activity, int drawableId) {
		this.resources = activity.getResources();
		this.drawableId = drawableId;
	}

	public int getInitId() {
		return initId;
	}

	Resources getResources() {
		return resources;
	}

	int getDrawableId() {
		return drawableId;
	}

	void setInitId(int initId) {
		this.initId = initId;
	}
}
