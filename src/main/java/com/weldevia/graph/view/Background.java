/*
 * Full-screen group that shows one texture, cropping its texture coordinates to the screen's
 * aspect ratio. The first ViewBackground is built in a task queued on graphSurfaceView, and render
 * rebuilds it whenever the frame's Resolution object is not the stored one.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;
import com.weldevia.graph.Texture;
import com.weldevia.graph.util.QuadTextureBuffers;

public class Background extends FullScreenViewGroup {

	private Texture texture = null;
	
	public Background(final Game game, final Texture texture) {
		super(game);
	
		this.texture = texture;
		
		graphSurfaceView.queueEvent(new Runnable() {
			
			@Override
			public void run() {
				ViewBackground vb = createViewBackground(resolution);
				setViewBackground(vb);
			}
		});
		
	}

	@Override
	public void render(RenderingData renderingData) {
		Resolution localResolution = renderingData.getResolution();
		if (resolution != localResolution) {
			viewBackground = createViewBackground(localResolution);
		}
		
		super.render(renderingData);
	}

	public Texture getTexture() {
		return texture;
	}

	private ViewBackground createViewBackground(Resolution localResolution) {
		
		float rightMarigin = 0.0f;
		float bottomMarigin = 0.0f;
		
		final float aspectRatio = ((float)localResolution.getResolutionX()) / ((float)localResolution.getResolutionY());
		// Landscape crops from the right: 1920x1080 gives ratio 1.778 and right margin 0.111, and
		// a ratio of 2 or wider crops nothing. Otherwise the bottom is cropped: ratio 0.5625 gives
		// 0.0625 and a square screen gives 0.5.
		if (aspectRatio > 1.0f) {
			
			rightMarigin = (2.0f - aspectRatio) / 2.0f;
			if (rightMarigin < 0) {
				rightMarigin = 0.0f;
			}
		} else {
			bottomMarigin = (aspectRatio - 0.5f) / 1.0f;
			if (bottomMarigin < 0) {
				bottomMarigin = 0.0f;
			}
		}
		
		QuadTextureBuffers qtf = new QuadTextureBuffers(1, 1);
		qtf = qtf.create(1, false, 0, rightMarigin, bottomMarigin, 0);
		
		ViewBackground vb = new ViewBackground(texture, qtf.getTextureCordsBuffer());
		
		return vb;
	}

}
