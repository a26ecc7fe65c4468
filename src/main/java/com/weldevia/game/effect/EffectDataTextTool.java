/*
 * EffectData that adds one text buffer and one packed ARGB color per text slot.
 * ParticleFromTextTool reads the slot that matches its index. Buffers are allocated once with
 * capacity maxNumberOfDigits and refilled by setText, so a pooled instance reuses them.
 */
package com.weldevia.game.effect;

public class EffectDataTextTool extends EffectData {
	protected StringBuffer[] texts = null;
	protected int[] argbColors = null;
	
	public EffectDataTextTool(int textsCount, int maxNumberOfDigits) {
		texts = new StringBuffer[textsCount];
		for (int i = 0; i < textsCount; i++) {
			texts[i] = new StringBuffer(maxNumberOfDigits);
		}
		argbColors = new int[textsCount];
	}
	
	public void setText(int idx, char[] data, int length) {
		// The buffer is cleared before appending so text from the previous play does not remain;
		// only the first length chars of data are copied.
		texts[idx].setLength(0);
		texts[idx].append(data, 0, length);
	}
	
	// packed ARGB
	public void setTextColor(int idx, int argbColor) {
		argbColors[idx] = argbColor;
	}
}
