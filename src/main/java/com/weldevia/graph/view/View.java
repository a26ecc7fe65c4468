/*
 * Base element of the on-screen GUI tree: a rectangle with margins and an optional textured
 * background or text, drawn in render with OpenGL ES 1.0 matrix calls. Its position comes from the
 * margins measured against the GUI resolution, relative to the ViewGroup that added it. render
 * replaces the cached resolution when a different one arrives, then rebuilds the background model
 * and tells the text tool. Setters marked OPENGLContext call checkContext first.
 */
package com.weldevia.graph.view;

import android.opengl.GLES10;

import com.weldevia.debug.Debug;
import com.weldevia.game.main.Game;
import com.weldevia.graph.GraphSurfaceView;
import com.weldevia.graph.Model;
import com.weldevia.graph.Renderable;
import com.weldevia.graph.RenderingData;
import com.weldevia.graph.Resolution;
import com.weldevia.media.SoundManager;

public class View implements Renderable
{
	
	private static final Debug debug = Debug.getInstance("View");

	protected Game game = null;
	
	protected GraphSurfaceView graphSurfaceView = null;
	
	protected SoundManager soundManager = null;

	protected int width = 0;
	
	protected int height = 0;
	
	protected int marginLeft = 0;
	
	protected int marginRight = 0;
	
	protected int marginTop = 0;
	
	protected int marginBottom = 0;
	
	protected OnDownListener onDownListener = null;
	
	protected OnTouchListener onTouchListener = null;
	
	protected boolean touched = false;
	
	protected Resolution resolution = null;
	
	protected ViewBackground viewBackground = null;
	
	protected Model background = null;
	
	protected TextTool textTool = null;
	
	protected ViewGroup parent = null;

	public View(Game game)
	{
		this(game, 0, 0);
	}
	
	public View(Game game, int width, int height)
	{
		// Negative sizes are caught only when debug asserts are on. The resolution is read from
		// the surface below so that setViewBackground can build a model before the first render.
		if(debug.isDbgAssert())
		{
			debug.doAssert(width>=0);
			debug.doAssert(height>=0);
		}
		this.game = game;
		this.graphSurfaceView = game.getGraphSurfaceView();
		this.soundManager = game.getSoundManager();
		this.width = width;
		this.height = height;
		resolution = graphSurfaceView.getResolution();
	}

	@Override
	public void render(RenderingData renderingData)
	{
		boolean changedResolution = false;
		Resolution resolution = renderingData.getResolution();
		// The two Resolution objects are compared by reference, so any new Resolution object
		// counts as a change and triggers the rebuild below.
		if(this.resolution!=resolution)
		{
			this.resolution = resolution;
			changedResolution = true;
		}
		if(background!=null || textTool!=null)
		{
			if(changedResolution)
			{
				// In the shown code, background is set only while viewBackground is non-null, so
				// this rebuilds the same background with the new length conversion.
				if(background!=null)
					background = viewBackground.createBackgroundModel(resolution, width, height);
				if(textTool!=null)
				{
					textTool.resolutionChanged(resolution);
				}
			}
			GLES10.glPushMatrix();
			// GUI y grows downward while this translation uses negative y, so the offset is
			// -(top+height). For example, top 10 and height 50 put the quad origin at -60 GUI
			// units, converted to GL length.
			GLES10.glTranslatef(resolution.GUILength2GlNormalLength(getLeft()), resolution.GUILength2GlNormalLength(-getTop() - height), 0.0f);
			if(background!=null)
				background.render(renderingData);
			if(textTool!=null)
				textTool.render(renderingData);
			
			GLES10.glPopMatrix();	
		}
	}
	
	public void setMarginLeft(int marginLeft)
	{
		this.marginLeft = marginLeft;
	}
	
	public void setMarginRight(int marginRight)
	{
		this.marginRight = marginRight;
	}
	
	public void setMarginTop(int marginTop)
	{
		this.marginTop = marginTop;
	}
	
	public void setMarginBottom(int marginBottom)
	{
		this.marginBottom = marginBottom;
	}
	
	public int getMarginLeft()
	{
		return marginLeft;
	}
	
	public int getMarginRight()
	{
		return marginRight;
	}
	
	public int getMarginTop()
	{
		return marginTop;
	}
	
	public int getMarginBottom()
	{
		return marginBottom;
	}
	
	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
	
	public int getAbsoluteLeft()
	{
		// Adds the relative offset of every ancestor; getLeft alone is relative to the parent.
		return parent!=null ? parent.getAbsoluteLeft() + getLeft(): getLeft();
	}
	
	public int getAbsoluteTop()
	{
		return parent!=null ? parent.getAbsoluteTop() + getTop(): getTop();
	}

	public ViewGroup getParent()
	{
		return parent;
	}

	// OPENGLContext
	public void setViewBackground(ViewBackground viewBackground)
	{
		graphSurfaceView.checkContext();
		this.viewBackground = viewBackground;
		if(viewBackground!=null)
			background = viewBackground.createBackgroundModel(resolution, width, height);
		else
			background = null;
	}
	
	// OPENGLContext
	public void setOnDownListener(OnDownListener onDownListener)
	{
		graphSurfaceView.checkContext();
		this.onDownListener = onDownListener;
	}
	
	// OPENGLContext
	public void setOnTouchListener(OnTouchListener onTouchListener)
	{
		graphSurfaceView.checkContext();
		this.onTouchListener = onTouchListener;
	}
	
	protected void setParent(ViewGroup parent)
	{
		if(debug.isDbgAssert())
		{
			// Allowed only when detaching or when the view has no parent yet, so with asserts on a
			// view can sit in at most one group.
			debug.doAssert(this.parent==null || parent==null, "setParent: someone try to set parent on view which alredy has parent!!!");
		}
		this.parent = parent;
	}

	protected int getLeft()
	{
		// A non-zero right margin anchors the view to the right edge and ignores marginLeft. For
		// example, GUI width 800, width 100 and marginRight 20 give 680.
		return marginRight != 0 ? resolution.getGuiResolutionX() - width - marginRight : marginLeft;
	}
	
	protected int getTop()
	{
		// Same rule vertically: a non-zero bottom margin anchors the view to the bottom edge and
		// ignores marginTop.
		return marginBottom != 0 ? resolution.getGuiResolutionY() - height - marginBottom : marginTop;
	}

	public interface OnDownListener
	{

		/**
		 * @return true if the touch was handled
		 */
		public boolean onDown(View view);
	}
	public interface OnTouchListener
	{

		/**
		 * @return true if the touch was handled
		 */
		public boolean onTouch(View view, boolean entered);
	}
}
