/*
 * Gives TapJoyShop a connect factory and two result interfaces; every method body is empty, so no
 * callback passed in is ever called.
 */
package com.weldevia.shop;

import android.content.Context;

/**
 * Stub standing in for the TapJoy SDK; every operation does nothing.
 */
public final class TapJoyWrapper {

	public static TapJoyWrapper connect(Context context, String appID, String secretKey) {
		return new TapJoyWrapper();
	}

	/**
	 * Reports the remote balance or an error for getTapPoints; the second interface does the same
	 * for spendTapPoints.
	 */
	public interface TapjoyNotifierWrapper {
		public void getUpdatePointsFailed(String error);
		public void getUpdatePoints(String currencyName, int pointTotal);
	}

	public interface TapjoySpendPointsNotifierWrapper {
		public void getSpendPointsResponseFailed(String error);
		public void getSpendPointsResponse(String currencyName, int pointTotal);
	}

	public void showOffers() {
		// NOP
	}

	public void getTapPoints(TapjoyNotifierWrapper tapjoyNotifierWrapper) {
		// NOP
	}

	public void spendTapPoints(int value, TapjoySpendPointsNotifierWrapper tapjoySpendPointsNotifierWrapper) {
		// NOP
	}

	private TapJoyWrapper() {
	}
}
