/*
 * ViewGroup sized to the whole GUI resolution, taken at construction and again in render whenever
 * the frame's Resolution is a different object from the stored one.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;

public class FullScreenViewGroup extends ViewGroup {

	public FullScreenViewGroup(Game game) {
		super(game);
		
		width = resolution.getGuiResolutionX();
		height = resolution.getGuiResolutionY();
	}

	@Override
	public void render(RenderingData renderingData) {
		final Resolution localResolution = renderingData.getResolution();
		if (resolution != localResolution) {
			width = localResolution.getGuiResolutionX();
			height = localResolution.getGuiResolutionY();
		}
			
		super.render(renderingData);
	}
	
}
