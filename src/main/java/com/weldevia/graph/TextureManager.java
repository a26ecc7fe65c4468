package com.weldevia.graph;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import com.weldevia.debug.Debug;

/**
 * Texture names in the current GL context: upload, bind and delete. Rendering thread only.
 */
public final class TextureManager {

	private static final Debug debug = Debug.getInstance("TextureManager");

	/**
	 * Name bound last, -1 when unknown (new context).
	 */
	private static int boundId = -1;

	public static void bindTexture(Texture texture) {
		final int id = texture.getInitId();
		if (id != boundId) {
			boundId = id;
			GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, id);
		}
	}

	/**
	 * Forgets the bound name; names of an earlier context are invalid.
	 */
	static void reset() {
		boundId = -1;
	}

	/**
	 * Decodes the drawable unscaled and uploads it unflipped (row 0 of the bitmap is t=0).
	 */
	static void uploadTexture(Texture texture) {
		// the name stays 0 if glGenTextures leaves the array untouched
		final int[] ids = new int[1];
		GLES10.glGenTextures(1, ids, 0);
		boundId = ids[0];
		GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, ids[0]);
		// no mipmaps, so the minifying filter must not use them
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_S, GLES10.GL_CLAMP_TO_EDGE);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_T, GLES10.GL_CLAMP_TO_EDGE);

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		final Bitmap bitmap = BitmapFactory.decodeResource(texture.getResources(), texture.getDrawableId(), options);
		if (bitmap != null) {
			GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, bitmap, 0);
			bitmap.recycle();
		} else if (debug.isDbgE()) {
			debug.dbgE("uploadTexture: cannot decode drawable " + texture.getDrawableId());
		}
		texture.setInitId(ids[0]);
	}

	static void deleteTexture(Texture texture) {
		final int id = texture.getInitId();
		if (id != -1) {
			GLES10.glDeleteTextures(1, new int[] { id }, 0);
			// deleting a bound texture binds 0
			if (boundId == id) {
				boundId = -1;
			}
			texture.setInitId(-1);
		}
	}
}
