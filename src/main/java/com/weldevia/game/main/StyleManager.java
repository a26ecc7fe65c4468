package com.weldevia.game.main;

import android.view.View;
import android.widget.TextView;

/**
 * Per-style button animation, typeface and click sound. A null style means the default, which is
 * why each one-argument overload delegates with null.
 */
public abstract class StyleManager {

	/**
	 * Metoda ustawia podstawową animację przycisku dla domyślnego stylu.
	 * @param v referencja do obiektu widoku
	 */
	public void setupButtonAnimation(View v) {
		setupButtonAnimation(null, v);
	}

	/**
	 * Metoda ustawia animację przycisku dla podanego stylu.
	 * @param style nazwa stylu przycisku
	 * @param v referencja do obiektu widoku
	 */
	public abstract void setupButtonAnimation(String style, View v);

	/**
	 * Ustawia krój czcionki widoku tekstowego dla podanego stylu.
	 * @param style nazwa stylu
	 * @param v referencja widoku
	 */
	public abstract void setupTypeface(String style, TextView v);
	
	/**
	 * Metoda zwraca nazwę dźwięku kliknięcia dla domyślnego stylu.
	 * @return nazwa dźwięku lub null
	 */
	public String getButtonClickSound() {
		// May return null, which callers treat as no sound.
		return getButtonClickSound(null);
	}

	/**
	 * Metoda zwraca nazwę dźwięku kliknięcia dla podanego stylu przycisku.
	 * @param buttonStyle nazwa stylu przycisku
	 * @return nazwa dźwięku lub null
	 */
	public abstract String getButtonClickSound(String buttonStyle);
	
	/**
	 * Ustawia krój czcionki widoku tekstowego dla domyślnego stylu.
	 * @param v referencja widoku
	 */
	public void setupTypeface(TextView v) {
		setupTypeface(null, v);
	}
}
