// Stand-in for Google Play services' AdListener: AdView calls onAdLoaded on the UI thread once a
// banner has loaded.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
