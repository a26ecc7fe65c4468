// Stand-in for Google Play services' +1 button: a plain "+1" button that keeps the URL it is
// initialized with.
package com.google.android.gms.plus;

import android.content.Context;
import android.widget.Button;

public class PlusOneButton extends Button {
	public static final int SIZE_STANDARD = 0;

	public String url = null;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
	}

	// One plain look for every annotation and size.
	public void setAnnotation(int annotation) {
	}

	public void setSize(int size) {
	}

	public void initialize(String url, int requestCode) {
		this.url = url;
		System.out.println("[stand-in] PlusOneButton.initialize url=" + url);
	}
}
