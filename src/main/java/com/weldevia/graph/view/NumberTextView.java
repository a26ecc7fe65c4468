/*
 * TextView showing an integer: setNumber converts it, in the chosen fill mode, into a char array
 * sized to the maximum digit count, then refills one reused StringBuffer and passes it to setText.
 */
package com.weldevia.graph.view;

import com.weldevia.game.main.Game;
import com.weldevia.util.Int2CharTableTool;

public class NumberTextView extends TextView {

	private static final int DEFAULT_MAX_NUMBER_OF_DIGITS = 8;
	
	private Int2CharTableTool.Fill fill = Int2CharTableTool.Fill.NONE;
	private StringBuffer stringBuffer = null;
	private char[] charBuffer = null;
	
	public NumberTextView(Game game, int width, int height) {
		this(game, width, height, DEFAULT_MAX_NUMBER_OF_DIGITS, Int2CharTableTool.Fill.NONE);
	}

	public NumberTextView(Game game, int width, int height, int maxNumberOfDigits) {
		this(game, width, height, maxNumberOfDigits, Int2CharTableTool.Fill.NONE);
	}

	public NumberTextView(Game game, int width, int height, int maxNumberOfDigits, Int2CharTableTool.Fill fill) {
		super(game, width, height);
		
		stringBuffer = new StringBuffer(maxNumberOfDigits);
		charBuffer = new char[maxNumberOfDigits];
		
		this.fill = fill;
	}

	public void setNumber(int number) {
		final int len = Int2CharTableTool.convert(number, charBuffer, fill);
		// The same StringBuffer is cleared and refilled on each call, so no new text object is
		// made per number; len is how many chars convert wrote.
		stringBuffer.setLength(0);
		stringBuffer.append(charBuffer, 0, len);
		setText(stringBuffer);
	}
	
}
