/*
 * Pool creator that builds EffectDataTextTool instances, all sized with the slot count and buffer
 * capacity given at construction. Every pooled object therefore has the same number of text slots.
 */
package com.weldevia.game.effect;

import com.weldevia.util.ObjectCreator;

public class ObjectCreatorEffectDataTextTool implements ObjectCreator {
	private int textsCount = 1;
	private int maxNumberOfDigits = 1;
	
	public ObjectCreatorEffectDataTextTool(int textsCount, int maxNumberOfDigits) {
		this.textsCount = textsCount;
		this.maxNumberOfDigits = maxNumberOfDigits;
	}
	
	public Object createObject() {
		EffectDataTextTool effectDataTextTool = new EffectDataTextTool(textsCount, maxNumberOfDigits);
		return effectDataTextTool;
	}
}
