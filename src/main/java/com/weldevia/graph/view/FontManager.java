/*
 * Registry of named fonts used as prototypes: createNewFontInstance never hands out a registered
 * font itself, only a copy at the asked size, and returns null for an unknown name.
 */
package com.weldevia.graph.view;

import com.weldevia.debug.Debug;

import java.util.HashMap;

public final class FontManager {

	private static final Debug debug = Debug.getInstance(FontManager.class.getSimpleName());
	
	private HashMap<String, Font> fonts = new HashMap<String, Font>(1);
	
	public void registerFont(final Font font, final String name) {
		if (debug.isDbgAssert()) {
			debug.doAssert(!fonts.containsKey(name));
		}
		fonts.put(name, font);
	}
	
	public Font createNewFontInstance(final String name, final int fontSize) {
		Font font = fonts.get(name);
		if (font != null) {
			font = font.createNewInstance(fontSize);
		}
		return font;
	}

}
