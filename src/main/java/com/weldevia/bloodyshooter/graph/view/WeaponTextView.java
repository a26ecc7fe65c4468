/*
 * Text view for the weapon's ammo. setAmmoLeft writes the number into a reused two-char buffer
 * with the NONE fill mode and shows only the characters written, while setAmmoLeftInfinite shows a
 * single dash instead. init applies the font and colour and is called separately from
 * construction.
 */
package com.weldevia.bloodyshooter.graph.view;

import com.weldevia.bloodyshooter.game.StyleManagerImpl;
import com.weldevia.game.main.Game;
import com.weldevia.graph.view.TextView;
import com.weldevia.util.Int2CharTableTool;

public final class WeaponTextView extends TextView {
    public static final int MAX_NUMBER_OF_DIGITS = 2;

    private String fontName = null;

    /**
     * Both buffers are reused on every update, so no new text object is built for each change.
     */
    private StringBuffer stringBuffer = new StringBuffer(MAX_NUMBER_OF_DIGITS);
    private char[] charBuffer = new char[MAX_NUMBER_OF_DIGITS];

    public WeaponTextView(final Game game, final int width, final int height,
                         final String fontName) {
        super(game, width, height);

        this.fontName = fontName;
    }

    public void init() {
        setFont(fontName);
        setTextColor(StyleManagerImpl.GL_FONT_COLOR);
    }

    public void setAmmoLeft(final int ammoLeft) {
        final int len = Int2CharTableTool.convert(ammoLeft, charBuffer, Int2CharTableTool.Fill.NONE);

        stringBuffer.setLength(0);
        stringBuffer.append(charBuffer, 0, len);
        setText(stringBuffer);
    }

    public void setAmmoLeftInfinite() {
        // Overwrites only the first slot of the shared buffer. setAmmoLeft later refills it
        // through convert.
        charBuffer[0] = '-';
        stringBuffer.setLength(0);
        stringBuffer.append(charBuffer, 0, 1);
        setText(stringBuffer);
    }
}
