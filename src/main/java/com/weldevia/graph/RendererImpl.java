package com.weldevia.graph;

import android.opengl.GLES10;
import android.opengl.GLSurfaceView;

import com.weldevia.game.GameGOD;
import com.weldevia.graph.view.Background;
import com.weldevia.graph.view.ViewGroup;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a frame: background (GUI), the game's renderables (scene), then the view group (HUD).
 * Setters run on the rendering thread (GraphSurfaceView queues them).
 */
public final class RendererImpl implements GLSurfaceView.Renderer {

	private final Camera camera;
	private final GameGOD game;

	/**
	 * Replaced when the surface size changes; the placeholder serves views built before that.
	 */
	private volatile RenderingData renderingData = null;
	private volatile Thread rendererThread = null;

	/**
	 * Textures of the current level, uploaded when their init id is -1.
	 */
	private ArrayList<Texture> textures = new ArrayList<Texture>();
	private ViewGroup viewGroup = null;
	private Background background = null;

	public RendererImpl(Camera camera, GameGOD game) {
		this.camera = camera;
		this.game = game;
		renderingData = new RenderingData(camera, new Resolution(480, 320));
	}

	public Resolution getResolution() {
		return renderingData.getResolution();
	}

	/**
	 * @return null until rendering starts
	 */
	public Thread getRendererThread() {
		return rendererThread;
	}

	/**
	 * Frees the textures no longer listed; the listed ones are uploaded before the next frame (a
	 * context may not exist yet).
	 */
	public void initTextures(ArrayList<Texture> textures) {
		for (int i = 0; i < this.textures.size(); i++) {
			if (!textures.contains(this.textures.get(i))) {
				TextureManager.deleteTexture(this.textures.get(i));
			}
		}
		this.textures = textures;
	}

	public void setViewGroup(ViewGroup viewGroup) {
		this.viewGroup = viewGroup;
	}

	public void setBackground(Background background) {
		this.background = background;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		rendererThread = Thread.currentThread();
		// depth test and face culling stay off (their defaults): drawing order decides
		GLES10.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES10.glEnable(GLES10.GL_TEXTURE_2D);
		GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
		GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
		// the alpha of the global color fades what is drawn
		GLES10.glEnable(GLES10.GL_BLEND);
		GLES10.glBlendFunc(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		ColorManager.restoreGlobalColor();

		// names of a previous context are gone
		TextureManager.reset();
		for (int i = 0; i < textures.size(); i++) {
			textures.get(i).setInitId(-1);
		}
		uploadTextures();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES10.glViewport(0, 0, width, height);
		camera.setupProjection(gl, width, height);
		renderingData = new RenderingData(camera, new Resolution(width, height));
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		uploadTextures();
		// the game thread may have changed it without a context
		ColorManager.restoreGlobalColor();
		GLES10.glClear(GLES10.GL_COLOR_BUFFER_BIT);

		final RenderingData rd = renderingData;
		// switched every frame, so the scene projection below picks up camera moves
		camera.refreshGUIProjection(gl, false);
		if (background != null) {
			background.render(rd);
		}

		// waits while the game thread is mid-cycle; renderingStopped lets it do the next one
		final ArrayList<Renderable> renderables = game.renderingStarted();
		try {
			camera.refreshProjection(gl, false);
			for (int i = 0, size = renderables.size(); i < size; i++) {
				renderables.get(i).render(rd);
			}
		} finally {
			game.renderingStopped();
		}

		camera.refreshGUIProjection(gl, false);
		if (viewGroup != null) {
			viewGroup.render(rd);
		}
	}

	private void uploadTextures() {
		for (int i = 0; i < textures.size(); i++) {
			if (textures.get(i).getInitId() == -1) {
				TextureManager.uploadTexture(textures.get(i));
			}
		}
	}
}
