/*
 * Text view that shows an enemy count in the game font. It converts each new value into a reused
 * char array and StringBuffer, so no new strings are created per update.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.bloodyshooter.game.StyleManagerImpl;
import com.weldevia.game.main.Game;
import com.weldevia.graph.view.TextView;
import com.weldevia.util.Int2CharTableTool;

public final class EnemyCountTextView extends TextView
{
	/**
	 * Both buffers hold four characters, so counts are expected to fit in four digits.
	 */
	public static final int MAX_NUMBER_OF_DIGITS = 4;

	private String fontName = null;

	private StringBuffer stringBuffer
				= new StringBuffer(MAX_NUMBER_OF_DIGITS);
	private char[] charBuffer
				= new char[MAX_NUMBER_OF_DIGITS];

	public EnemyCountTextView(Game game, int width, int height, String fontName)
	{
		super(game, width, height);

		this.fontName = fontName;
	}

	public void init()
	{
		super.setFont(this.fontName);
		super.setTextColor(StyleManagerImpl.GL_FONT_COLOR);
	}

	public void setEnemyCount(int enemyCount)
	{
		// convert writes the digits into charBuffer and returns how many it wrote; only those
		// characters are copied.
		int len = Int2CharTableTool.convert(enemyCount,
											this.charBuffer,
											Int2CharTableTool.Fill.NONE);
		// Clearing the reused buffer drops the previous, possibly longer, number.
		this.stringBuffer.setLength(0);
		this.stringBuffer.append(this.charBuffer, 0, len);

		super.setText(this.stringBuffer);
	}
}
