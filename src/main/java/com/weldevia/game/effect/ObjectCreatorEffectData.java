/*
 * Pool creator that returns a new EffectData, at the origin with unit scale, on each call.
 */
package com.weldevia.game.effect;

import com.weldevia.util.ObjectCreator;

public class ObjectCreatorEffectData implements ObjectCreator {
	public Object createObject() {
		EffectData effectData = new EffectData();
		return effectData;
	}
}
