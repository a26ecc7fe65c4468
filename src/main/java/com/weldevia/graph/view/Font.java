/*
 * Font that draws single characters, makes resized copies and rebuilds itself on resolution or
 * size changes.
 */
package com.weldevia.graph.view;

import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;

public interface Font {

	Font createNewInstance(int fontSize);

	void resolutionChanged(Resolution resolution);

	void renderChar(RenderingData renderingData, char c);

	void setSize(int fontSize);

}
