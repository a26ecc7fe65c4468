package com.weldevia.bloodyshooter.game;

/**
 * Build settings of the game: the store it is published in and the page its +1 button points at.
 */
public final class BloodyShooterGameConf {

	/**
	 * Stores the game can be built for. Rating, the remove-ads button and the Google Play Games
	 * services are used only in GOOGLE_PLAY.
	 */
	public enum Shop {
		GOOGLE_PLAY,
		OTHER
	}

	public static final String GOOGLE_PAGE = "https://play.google.com/store/apps/details?id=com.weldevia.bloodyshooter";

	public Shop shop = Shop.GOOGLE_PLAY;
}
