package com.weldevia.graph;

import android.opengl.GLES10;

/**
 * Klasa zarządzająca globalnym kolorem OpenGL.
 * Składowe koloru przechowywane są w kolejności RGBA.
 */
public final class ColorManager {
	
	/**
	 * Shared static state mirrored to GL. Every change also calls glColor4f, so these methods must
	 * run on the thread holding the GL context.
	 */
	private static float[] globalRGBAColor = {1f, 1f, 1f, 1f};
	
	/**
	 * Ustawia nowy globalny kolor
	 */
	public static void setGlobalColor(float r, float g, float b, float a) {
		globalRGBAColor[0] = r;
		globalRGBAColor[1] = g;
		globalRGBAColor[2] = b;
		globalRGBAColor[3] = a;
		GLES10.glColor4f(globalRGBAColor[0], globalRGBAColor[1], globalRGBAColor[2], globalRGBAColor[3]);
	}
	/**
	 * Ustawia nowy globalny kolor
	 */
	public static void setGlobalColor(float[] RGBAColor) {
		setGlobalColor(RGBAColor[0], RGBAColor[1], RGBAColor[2], RGBAColor[3]);
	}

	/**
	 * Przywraca globalny kolor.
	 */
	public static void restoreGlobalColor() {
		// Re-sends the stored color to GL. After mixGlobalColor it reapplies the mixed value, not
		// the one from before mixing.
		setGlobalColor(ColorManager.globalRGBAColor);
	}

	/**
	 * Miesza poprzednio wybrany kolor. Czyli w efekcie otrzymujemy kolor jako:
	 * globalColor = globalColor * colorToMix.
	 * @param r red
	 * @param g green
	 * @param b blue
	 * @param a alpha
	 */
	public static void mixGlobalColor(float r, float g, float b, float a) {
		// Multiplies in place, so mixes compound: white mixed with alpha 0.5 twice ends at alpha
		// 0.25 until setGlobalColor is called.
		globalRGBAColor[0] *= r;
		globalRGBAColor[1] *= g;
		globalRGBAColor[2] *= b;
		globalRGBAColor[3] *= a;
		GLES10.glColor4f(globalRGBAColor[0], globalRGBAColor[1], globalRGBAColor[2], globalRGBAColor[3] );
	}

	/**
	 * Miesza globalny kolor z podanym kolorem RGBA.
	 */
	public static void mixGlobalColor(float[] colorToMix) {
		mixGlobalColor(colorToMix[0], colorToMix[1], colorToMix[2], colorToMix[3]);
	}

	/**
	 * Wypełnia podaną tablicę, o co najmniej 4 elementach, składowymi aktualnego koloru.
	 * @param array tablica RGBA
	 */
	public static void fillGlobalColor(float[] array) {
		// Copies the values, so later color changes do not touch the array.
		array[0] = globalRGBAColor[0];
		array[1] = globalRGBAColor[1];
		array[2] = globalRGBAColor[2];
		array[3] = globalRGBAColor[3];
	}
	
	/**
	 * Przelicza kolor ARGB na składowe OpenGL z zakresu od 0 do 1.
	 * @param argbColor Argument reprezentujący ARGB (Alpha Red Green Blue) pojedynczą wartość koloru.
	 * @param rgbaColor tablica, w której umieszczane są poszczególne składowe koloru: RGBA.
	 */
	public static void translateColor(int argbColor, float[] rgbaColor) {
        // get the 0-255 values
        float Alpha = (argbColor >>24) & 0x000000ff;
        // The 0xff mask drops the sign kept by >>. For 0x80FF0000: A=128 (0.502), R=1, G=0, B=0.
        float Red = (argbColor >> 16) & 0x000000ff;
        float Green = (argbColor >> 8) & 0x000000ff;
        float Blue = (argbColor) & 0x000000ff;
		// Output order is RGBA while input is ARGB, so alpha moves from the top byte to index 3.
		rgbaColor[3] = Alpha / 255f;
		rgbaColor[0] = Red / 255f;
		rgbaColor[1] = Green / 255f;
		rgbaColor[2] = Blue / 255f;
    }
}
