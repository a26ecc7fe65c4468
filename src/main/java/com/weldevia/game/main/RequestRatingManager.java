package com.weldevia.game.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

/**
 * Zarządza prośbami o ocenę gry po osiągnięciu kolejnych poziomów.
 */
public final class RequestRatingManager {

	private static final Debug debug = Debug.getInstance("RequestRatingManager");

	/**
	 * Adres strony oceny gry.
	 */
	private String gameToRateUri = null;

	/**
	 * Tu jest nasza aktywność.
	 */
	private Activity activity = null;

	/**
	 * Rejestr.
	 */
	private Registry registry = null;

	/**
	 * Obiekt wyświetlający okna dialogowe.
	 */
	private CustomDialog customDialog = null;

	/**
	 * Klucz, pod którym zapisujemy aktualny poziom.
	 */
	private static final String registryKey = "game.main.RequestRatingManager.level";

	/**
	 * Poziom prośby o ocenę.
	 * Prośba wyświetlana jest tylko dla poziomu wyższego od zapisanego.
	 * Po otwarciu strony oceny poziom ustawiany jest na 101, więc prośba nie pojawia się ponownie.
	 * Poziom zapisujemy i odczytujemy z rejestru.
	 */
	private static final int MAX_REQUEST_RATING_LEVEL = 101;
	private static final int MIN_REQUEST_RATING_LEVEL = 0;
	/**
	 * 0 means never asked. 101 means the rate page was opened; requestRateGame accepts at most
	 * 100, so no later request passes the level check.
	 */
	private int requestRatingLevel = MIN_REQUEST_RATING_LEVEL; // 0 not requested

	/**
	 * Blokada.
	 * Gdy ustawiona, prośba o ocenę ani strona oceny nie są wyświetlane.
	 * Ustawia metoda {@link #blockRateGame()}, zdejmuje metoda {@link #unblockRateGame()}.
	 */
	private boolean blocked = false;

	/**
	 * Konstruktor.
	 * @param gameToRateUri adres strony oceny gry
	 * @param activity aktywność, z której otwierana jest strona oceny
	 * @param registry rejestr, w którym zapisywany jest poziom prośby
	 * @param customDialog interfejs wyświetlania okien dialogowych
	 */
	public RequestRatingManager(String gameToRateUri, Activity activity, Registry registry, CustomDialog customDialog) {
		this.gameToRateUri = gameToRateUri;
		this.activity = activity;
		this.registry = registry;
		this.customDialog = customDialog;
		deserializeRequestRatingLevel();
	}

	/**
	 * Żądaj oceny.
	 * Jeśli podany poziom jest wyższy od zapisanego, zapisuje go i wyświetla okno z prośbą o ocenę.
	 * @param level poziom prośby, od 1 do 100
	 */
	public void requestRateGame(int level) {
		if (debug.isDbgAssert()) {
			// The 1..100 range is checked only when debug asserts are on. Otherwise any value is
			// compared and stored.
			debug.doAssert(level > MIN_REQUEST_RATING_LEVEL && level < MAX_REQUEST_RATING_LEVEL);
		}
		if (blocked == true) return;
		if (level > requestRatingLevel) {
			requestRatingLevel = level;
			// Saved before the dialog is shown, so choosing "Later" still keeps this level from
			// asking again.
			serializeRequestRatingLevel();
			customDialog.showCustomDialog("Like the game? Wanna help us? Rate it.",
					"Rate it", "Later",
					new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calls the page directly, so blocking after the dialog appears does not stop
					// this button.
					showRateGamePage();
				}
			});
		}
	}

	/**
	 * Oceń grę.
	 * Otwiera stronę oceny, o ile nie jest zablokowana.
	 */
	public void rateGame() {
		if (blocked == true) return;
		showRateGamePage();
	}

	/**
	 * Zablokuj uruchomienie popup-a.
	 */
	public void blockRateGame() {
		blocked = true;
	}

	/**
	 * Odblokuj uruchomienie popup-a.
	 */
	public void unblockRateGame() {
		blocked = false;
	}

	/**
	 * Pokazuje stronę oceny gry i ustawia maksymalny poziom, aby prośba nie pojawiała się ponownie.
	 */
	private void showRateGamePage() {
		requestRatingLevel = MAX_REQUEST_RATING_LEVEL;
		// Saved before startActivity, so the prompt stays off even if opening the address fails.
		serializeRequestRatingLevel();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(gameToRateUri));
		activity.startActivity(intent);
	}

	/**
	 * Zapisz poziom popup-a.
	 */
	private void serializeRequestRatingLevel() {
		registry.setValue(registryKey, "" + requestRatingLevel);
	}

	/**
	 * Odczytaj poziom popup-a.
	 */
	private void deserializeRequestRatingLevel() {
		requestRatingLevel = MIN_REQUEST_RATING_LEVEL;
		String val = registry.getValue(registryKey);
		if (val != null) {
			// A non-numeric stored value makes parseInt throw NumberFormatException out of the
			// constructor.
			requestRatingLevel = Integer.parseInt(val);
		}
		// Clamped to 0..101 so out-of-range stored values still follow the level rules.
		if (requestRatingLevel < MIN_REQUEST_RATING_LEVEL) {
			requestRatingLevel = MIN_REQUEST_RATING_LEVEL;
		} else if (requestRatingLevel > MAX_REQUEST_RATING_LEVEL) {
			requestRatingLevel = MAX_REQUEST_RATING_LEVEL;
		}
	}
}
