/*
 * Anything that draws itself using the given rendering data.
 */
package com.weldevia.graph;

public interface Renderable {
	void render(RenderingData renderingData);
}
