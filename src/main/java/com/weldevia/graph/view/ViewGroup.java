/*
 * A View that holds child views and renders them after its own background and text. The children
 * are drawn inside a matrix translated to the group's position, so their offsets are relative to
 * the group.
 */
package com.weldevia.graph.view;

import android.opengl.GLES10;

import com.weldevia.game.main.Game;
import com.weldevia.graph.RenderingData;

import java.util.ArrayList;

public class ViewGroup extends View
{
	
	protected ArrayList<View> viewsList = new ArrayList<View>();

	public ViewGroup(Game game)
	{
		super(game);
	}
	
	public ViewGroup(Game game, int width, int height)
	{
		super(game, width, height);
	}

	@Override
	public void render(RenderingData renderingData)
	{
		super.render(renderingData);
		GLES10.glPushMatrix();
		int leftCoords = getLeft();
		int topCoords = getTop();
		
		// Unlike View.render, height is not subtracted here, so this origin is the group's top
		// edge. Each child then adds its own -(top+height).
		GLES10.glTranslatef(resolution.GUILength2GlNormalLength(leftCoords), resolution.GUILength2GlNormalLength(-topCoords), 0.0f);
		
		int size = viewsList.size();
		for(int i=0;i<size;i++)
		{
			viewsList.get(i).render(renderingData);
		}
		
		GLES10.glPopMatrix();
	}
	
	// OPENGLContext
	public void addView(View view)
	{
		graphSurfaceView.checkContext();
		viewsList.add(view);
		// With debug asserts on, adding a view that already has a parent fails here.
		view.setParent(this);
	}
	
	// OPENGLContext
	public void removeView(View view)
	{
		graphSurfaceView.checkContext();
		// Removes the first matching entry. The parent is cleared even if the view was not in the
		// list.
		viewsList.remove(view);
		view.setParent(null);
	}
}
