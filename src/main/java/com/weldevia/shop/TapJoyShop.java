/*
 * Links a remote currency balance to the local Shop. refreshPoints asks the wrapper for the remote
 * balance, spends all of it remotely and, once that succeeds, adds the same amount to the local
 * points. connect must run first, since the other calls use the wrapper it creates.
 */
package com.weldevia.shop;

import android.app.Activity;

import com.weldevia.storage.Registry;

public final class TapJoyShop extends Shop {

	public interface RefreshingPointsListener {
		public void pointsRefreshed(boolean pointsRefreshed);
	}

	private final class RefreshPointsTool implements TapJoyWrapper.TapjoyNotifierWrapper {

		private RefreshingPointsListener refreshingPointsListener = null;
		private int spendPoints = 0;

		public RefreshPointsTool(RefreshingPointsListener refreshingPointsListener) {
			this.refreshingPointsListener = refreshingPointsListener;
		}

		@Override
		public void getUpdatePointsFailed(String error) {
			callRefreshingPointsListener(false);
		}

		@Override
		public void getUpdatePoints(String currencyName, int pointTotal) {
			if (pointTotal > 0) {
				// The amount is kept in a field because the response's pointTotal is not used. For
				// example, a remote total of 50 is spent and 50 local points are added, while a
				// failed spend adds nothing.
				spendPoints = pointTotal;
				tapJoyWrapper.spendTapPoints(spendPoints, new TapJoyWrapper.TapjoySpendPointsNotifierWrapper() {
					@Override
					public void getSpendPointsResponse(String currencyName, int pointTotal) {
						TapJoyShop.this.addPoints(spendPoints);
						spendPoints = 0;
						callRefreshingPointsListener(true);
					}

					@Override
					public void getSpendPointsResponseFailed(String error) {
						callRefreshingPointsListener(false);
					}
				});
			} else {
				// A zero or negative remote total counts as success, with nothing moved.
				callRefreshingPointsListener(true);
			}
		}

		private void callRefreshingPointsListener(final boolean success) {
			// The listener runs on the activity's UI thread, whatever thread delivered the result.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshingPointsListener.pointsRefreshed(success);
				}
			});
		}
	}

	private Activity activity = null;
	private String tapJoyAppID = null;
	private String tapJoyAppSecretKey = null;
	private TapJoyWrapper tapJoyWrapper = null;

	public TapJoyShop(Registry registry, Activity activity, String tapJoyAppID, String tapJoyAppSecretKey) {
		super(registry);
		this.activity = activity;
		this.tapJoyAppID = tapJoyAppID;
		this.tapJoyAppSecretKey = tapJoyAppSecretKey;
	}

	public void connect() {
		tapJoyWrapper = TapJoyWrapper.connect(activity, tapJoyAppID, tapJoyAppSecretKey);
	}

	public void showOffers() {
		tapJoyWrapper.showOffers();
	}

	public void refreshPoints(RefreshingPointsListener refreshingPointsListener) {
		tapJoyWrapper.getTapPoints(new RefreshPointsTool(refreshingPointsListener));
	}
}
