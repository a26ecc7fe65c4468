/*
 * A view that draws text with a TextTool created by setFont. The font size, text and colour are
 * kept in fields, so a tool built later picks them up, and each setter passes its value to the
 * tool only once a tool exists.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;

public class TextView extends View
{
	
	public static final int DEFAULT_FONT_SIZE = 16;
	
	private StringBuffer text = null;
	
	private int textColor = -1;
	
	private int fontSize = DEFAULT_FONT_SIZE;

	public TextView(Game game, int width, int height)
	{
		super(game, width, height);
	}
	
	// OPENGLContext
	public void setFont(String font)
	{
		graphSurfaceView.checkContext();
		// Each call builds a new tool at the stored fontSize, so calling setFontSize before
		// setFont sets the starting size.
		textTool = new TextTool(game, game.getFontManager().createNewFontInstance(font, fontSize));
		// The stored colour is passed on always, the text once there is one.
		if(text!=null)
		{
			textTool.setText(text);
		}
		textTool.setTextColor(textColor);
	}
	
	// OPENGLContext
	public void setFontSize(int fontSize)
	{
		graphSurfaceView.checkContext();
		this.fontSize = fontSize;
		if(textTool!=null)
		{
			textTool.setFontSize(fontSize);
		}
	}
	
	// OPENGLContext
	public void setText(StringBuffer text)
	{
		graphSurfaceView.checkContext();
		this.text = text;
		if(textTool!=null)
		{
			textTool.setText(text);
		}
	}

	// OPENGLContext
	public void setTextColor(int argb)
	{
		graphSurfaceView.checkContext();
		textColor = argb;
		if(textTool!=null)
		{
			textTool.setTextColor(textColor);
		}
	}
}
