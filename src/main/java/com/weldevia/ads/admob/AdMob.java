/*
 * Manages an AdMob banner placed in a full-size FrameLayout that the caller attaches to and
 * detaches from its own layout. The constructor reads the persisted "removed" flag and builds the
 * container, plus an optional fallback button that opens a market link; load() then lazily creates
 * the AdView inside that container. Once an ad has loaded, an optional remove button becomes
 * visible, and removeAds() tears everything down and persists the flag. After destroy() or
 * removeAds() the container is null, so load, show and setupRemoveButton do nothing from then on.
 */
package com.weldevia.ads.admob;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;
import com.weldevia.util.Dimension;
import com.weldevia.util.EventLimiter;

public final class AdMob {
	private static final Debug debug = Debug.getInstance("AdMob");
	
	/**
	 * Registry key whose stored value "true" marks ads as permanently removed; it is checked once,
	 * in the full constructor.
	 */
	private static final String registryKey = "ads.admob.AdMob.removed";
	private static final boolean DESTROY_ADD_WHEN_HIDE = false;
	private static final int BANNER_WIDTH = 320;
	private static final int BANNER_HEIGHT = 50;
	private static final int TABLET_BANNER_WIDTH = 728;
	private static final int TABLET_BANNER_HEIGHT = 90;
	private static final int REMOVE_BUTTON_SIZE = 40;
	private static final int REMOVE_BUTTON_MARGIN = 10;

	private Activity activity = null;
	private Registry registry = null;
	
	private String adUnitId = null;
	
	private boolean isOnTablet = false;
	
	private boolean isRemoved = false;
	
	private AdView adView = null;
	/**
	 * Set by the ad listener and read by setupRemoveButton under the same lock, so the remove
	 * button is shown exactly when an ad has arrived.
	 */
	private boolean adLoaded = false;
	/**
	 * Owned container that holds the fallback button, the AdView and the remove button; null means
	 * removed, destroyed or built by the no-argument constructor.
	 */
	private ViewGroup adViewGroup = null;
	private ViewGroup mainViewGroup = null;
	private Button defaultAd = null;
	private Button removeButton = null;
	
	/**
	 * Throttles loadImpl, so calling load() repeatedly does not issue a request each time.
	 */
	private EventLimiter eventLimiter = new EventLimiter(60 * 1000);

	/**
	 * Produces an inert instance: with no container, every public method except isRemoved and
	 * removeAds returns without effect.
	 */
	public AdMob() {
		isRemoved = true;
	}
	
	public AdMob(Activity activity, Registry registry, String adUnitId) {
		this(activity, registry, adUnitId, null);
	}
	
	public AdMob(Activity activity, Registry registry, String adUnitId, ViewGroup mainViewGroup) {
		this(activity, registry, adUnitId, mainViewGroup, null, -1);
	}
	
	/**
	 * defaultAdResourceId is used only when defaultAdMarketLink is non-null; the shorter
	 * constructors pass null and -1 to skip the fallback.
	 */
	public AdMob(Activity activity, Registry registry, String adUnitId,
			     final ViewGroup mainViewGroup,
			     final String defaultAdMarketLink,
			     final int defaultAdResourceId) {
		this.activity = activity;
		this.registry = registry;
		this.adUnitId = adUnitId;
		this.mainViewGroup = mainViewGroup;
		
		Resources resources = activity.getResources();
		
		isRemoved = false;
		String value = registry.getValue(registryKey);
		if (value != null && value.compareTo("true") == 0)
			isRemoved = true;
			
		// The result picks the 728x90 leaderboard sizes over 320x50 for the fallback button, the
		// remove button and the AdView.
		isOnTablet = Dimension.checkIfMatch(resources, TABLET_BANNER_WIDTH, TABLET_BANNER_HEIGHT);
		
		// When removed, adViewGroup stays null, which disables loading, showing and the remove
		// button for this instance.
		if (!isRemoved) {
			FrameLayout frameLayout = new FrameLayout(activity);
			FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			frameLayout.setLayoutParams(lparams);
			adViewGroup = frameLayout;
			
			// The fallback button is added first and sized to the banner at the bottom-right
			// corner. The AdView added later at the same corner is drawn above it, so the fallback
			// shows until real ad content covers it.
			if (defaultAdMarketLink != null) {
				defaultAd = new Button(activity);
				defaultAd.setBackgroundResource(defaultAdResourceId);
							
				int width;
				int height;
				
				if (isOnTablet) {
					width = Dimension.translateDIP2Pixels(resources, TABLET_BANNER_WIDTH);
					height = Dimension.translateDIP2Pixels(resources, TABLET_BANNER_HEIGHT);
				}
				else {
					width = Dimension.translateDIP2Pixels(resources, BANNER_WIDTH);
					height = Dimension.translateDIP2Pixels(resources, BANNER_HEIGHT);
				}
				
				FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(width, height);
				lParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				defaultAd.setLayoutParams(lParams);
				defaultAd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent goMarket = new Intent(Intent.ACTION_VIEW);
						goMarket.setData(Uri.parse(defaultAdMarketLink));
				        AdMob.this.activity.startActivity(goMarket);
					}
				});
				adViewGroup.addView(defaultAd);					
			}
		}
	}
	
	public void load() {
		if (adViewGroup != null)
			loadImpl();
	}
	
	public void show() {
		if (mainViewGroup != null)
			show(mainViewGroup);
	}
	
	public void show(final ViewGroup mainViewGroup) {
		if (debug.isDbgT())
			debug.dbgT("try show...");
		
		if (adViewGroup != null) {
			// Attaching only when there is no parent avoids adding a view that already has a
			// parent; to move it to another group, use reshow.
			if (adViewGroup.getParent() == null) {
				if (debug.isDbgT())
					debug.dbgT("show");
				
				mainViewGroup.addView(adViewGroup);			
			}
		}
	}
	
	public void hide() {
		if (debug.isDbgT())
			debug.dbgT("try hide...");
		
		if (adViewGroup != null) {
			ViewGroup parent = (ViewGroup)adViewGroup.getParent();
			if (parent != null) {
				if (debug.isDbgT())
					debug.dbgT("hide");
				
				parent.removeView(adViewGroup);
			}				
		}
	}
	
	/**
	 * Detaching first lets show() re-add the container even when it is already attached, for
	 * example to bring it back on top.
	 */
	public void reshow() {
		if (mainViewGroup != null) {
			hide();
			show(mainViewGroup);
		}
	}
	
	public void reshow(final ViewGroup mainViewGroup) {
		hide();
		show(mainViewGroup);
	}
	
	/**
	 * pause and resume reach the AdView only after load() has created it; any exception from the
	 * ad library is swallowed.
	 */
	public void pause() {
		if (adView != null) {
			try {
				adView.pause();
			} catch(Exception e) {
			}
		}
	}
	
	public void resume() {
		if (adView != null) {
			try {
				adView.resume();
			} catch(Exception e) {
			}
		}
	}
	
	public void destroy() {
		if (debug.isDbgT())
			debug.dbgT("try destroy...");
		
		if (adViewGroup != null) {
			if (debug.isDbgT())
				debug.dbgT("destroy");
			
			// The AdView is removed from the container before being destroyed, and the fields are
			// cleared so a later call is a no-op.
			if (adView != null) {
				adViewGroup.removeView(adView);
				
				try {
					adView.destroy();
				} catch(Exception e) {
				}
				adView = null;
			}
			adViewGroup = null;
			removeButton = null;
		}
	}
	
	public boolean isRemoved() {
		return isRemoved;
	}
	
	/**
	 * hide() must come before destroy(), because destroy() nulls adViewGroup and the container
	 * could then no longer be detached. commit() persists the flag so the next constructor starts
	 * in the removed state.
	 */
	public void removeAds() {		
		hide();
		destroy();
		registry.setValue(registryKey, "true");
		isRemoved = true;
				
		registry.commit();
	}
	
	/**
	 * Creates the button once and returns the same instance on later calls; returns null when
	 * there is no container.
	 */
	public Button setupRemoveButton(int removeButtonResourceId) {
		if (adViewGroup != null) {
			if (removeButton == null) {
				Resources resources = activity.getResources();
				
				Button button = new Button(activity);
				button.setBackgroundResource(removeButtonResourceId);
							
				int width;
				int height;
				int rightMargin;
				int bottomMargin;
				
				// the button sits just left of the banner; on tablets it is scaled up
				if (isOnTablet) {
					float k = 1.8f;
					
					width = Dimension.translateDIP2Pixels(resources, (int)(k * REMOVE_BUTTON_SIZE));
					height = Dimension.translateDIP2Pixels(resources, (int)(k * REMOVE_BUTTON_SIZE));
					rightMargin = Dimension.translateDIP2Pixels(resources, (int)(k * REMOVE_BUTTON_MARGIN) + TABLET_BANNER_WIDTH);
					bottomMargin = Dimension.translateDIP2Pixels(resources, (int)(k * Math.abs(REMOVE_BUTTON_MARGIN) / 2));					
				}
				else {
					// Phone example: 40x40 dip button, right margin 10 + 320 = 330 dip, so it sits
					// just left of the 320-dip banner, with a 5 dip bottom margin. The tablet
					// branch scales size and gap by 1.8 and adds the 728 banner width.
					width = Dimension.translateDIP2Pixels(resources, REMOVE_BUTTON_SIZE);
					height = Dimension.translateDIP2Pixels(resources, REMOVE_BUTTON_SIZE);
					rightMargin = Dimension.translateDIP2Pixels(resources, REMOVE_BUTTON_MARGIN + BANNER_WIDTH);
					bottomMargin = Dimension.translateDIP2Pixels(resources, Math.abs(REMOVE_BUTTON_MARGIN) / 2);					
				}
				
				FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(width, height);
				lParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				lParams.rightMargin = rightMargin;
				lParams.bottomMargin = bottomMargin;
				button.setLayoutParams(lParams);
				// The button is added after the fallback button, and after the AdView if load()
				// already ran, so it draws above them.
				adViewGroup.addView(button);
				
				// The check of adLoaded and the store of removeButton happen together, so an
				// onAdLoaded running between them cannot miss making the button visible.
				synchronized(this) {
					if (adLoaded)
						button.setVisibility(View.VISIBLE);
					else
						button.setVisibility(View.INVISIBLE);
					removeButton = button;
				}
			}
		}

		return removeButton;
	}
	
	// PRIVATES:
	
	private void loadImpl() {
		if (!eventLimiter.checkEvent()) {
			if (debug.isDbgT())
				debug.dbgT("loadAd -> skipped - to early for reloading");
			return;
		}
		if (debug.isDbgT())
			debug.dbgT("loadAd");
		
		try {
			// The AdView is built and attached only on the first allowed load; later loads reuse
			// it and just request a new ad.
			if (adView == null) {
				adView = new AdView(activity);
				adView.setAdUnitId(adUnitId);
				if (isOnTablet)
					adView.setAdSize(AdSize.LEADERBOARD);
				else
					adView.setAdSize(AdSize.BANNER);	
				
				FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				adView.setLayoutParams(lparams);
				adViewGroup.addView(adView);

				AdListener adListener = new AdListener () {
					@Override
					public void onAdLoaded() {
						if (debug.isDbgT())
							debug.dbgT("onAdLoaded");
						
						// Locked against setupRemoveButton; if the button does not exist yet,
						// setupRemoveButton sees adLoaded and makes it visible itself.
						synchronized(AdMob.this) {
							adLoaded = true;
							if (removeButton != null)
								if (removeButton.getVisibility() == View.INVISIBLE)
									removeButton.setVisibility(View.VISIBLE);
						}
					}
				};
				adView.setAdListener(adListener);
			}
			
			adView.loadAd(new AdRequest.Builder().build());			
		} catch(Exception e) {
		}
	}
}
