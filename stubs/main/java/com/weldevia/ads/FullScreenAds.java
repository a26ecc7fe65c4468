// Stand-in for the full-screen ad service: counts and prints each show instead of showing an ad.
package com.weldevia.ads;

public final class FullScreenAds {
	public int shows = 0;

	public void showFullScreenAdd() {
		shows++;
		System.out.println("[stand-in] FullScreenAds.showFullScreenAdd shows=" + shows);
	}
}
