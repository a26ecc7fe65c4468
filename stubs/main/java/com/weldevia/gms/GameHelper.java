// Stand-in for the Play Games sign-in helper: beginUserInitiatedSignIn signs a local player in
// and tells the listener on the UI thread. The player stays signed in across onStop and onStart.
package com.weldevia.gms;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class GameHelper {
	public interface GameHelperListener {
		void onSignInSucceeded();
		void onSignInFailed();
	}

	private static final String PLAYER = "local player";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private GameHelperListener listener = null;
	private volatile boolean signedIn = false;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	// Nothing to log and no automatic sign-in to limit: only beginUserInitiatedSignIn signs in.
	public void enableDebugLog(boolean enabled) {
	}

	public void setMaxAutoSignInAttempts(int max) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	// No connection to open or close: the local player stays signed in.
	public void onStart(Activity activity) {
	}

	public void onStop() {
	}

	// No sign-in screen is ever started, so no result comes back for it.
	public void onActivityResult(int request, int response, Intent data) {
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				signedIn = true;
				System.out.println("[stand-in] GameHelper.beginUserInitiatedSignIn signed in player=" + PLAYER);
				if (listener != null)
					listener.onSignInSucceeded();
			}
		});
	}

	/**
	 * The client Games takes: the player's name while signed in, otherwise null.
	 */
	public Object getApiClient() {
		return signedIn ? PLAYER : null;
	}
}
