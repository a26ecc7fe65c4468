/*
 * Text view for the score. setScore converts the number into a reused eight-char buffer using the
 * ZEROS fill mode and shows only the characters written, and init applies the font given at
 * construction and the style colour.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.bloodyshooter.game.StyleManagerImpl;
import com.weldevia.game.main.Game;
import com.weldevia.graph.view.TextView;
import com.weldevia.util.Int2CharTableTool;

public final class ScoreTextView extends TextView {
    public static final int MAX_NUMBER_OF_DIGITS = 8;

    private String fontName = null;

    private StringBuffer stringBuffer = new StringBuffer(MAX_NUMBER_OF_DIGITS);
    private char[] charBuffer = new char[MAX_NUMBER_OF_DIGITS];

    public ScoreTextView(final Game game, final int width, final int height,
                         final String fontName) {
        super(game, width, height);

        this.fontName = fontName;
    }

    public void init() {
        setFont(fontName);
        setTextColor(StyleManagerImpl.GL_FONT_COLOR);
    }

    public void setScore(int score) {
        // len is the count of characters convert wrote into charBuffer, so only that prefix is
        // shown.
        final int len = Int2CharTableTool.convert(score, charBuffer, Int2CharTableTool.Fill.ZEROS);

        // Cleared first so that a shorter result keeps no characters from the previous score.
        stringBuffer.setLength(0);
        stringBuffer.append(charBuffer, 0, len);
        setText(stringBuffer);
    }
}
