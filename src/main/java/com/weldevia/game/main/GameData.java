/*
 * Holds the settings a Game is built from; all are fixed at construction and only read back. A
 * null AdMob unit id, TapJoy app id, dialog id array or rating URI makes Game stub or skip that
 * service. The maximum volumes go to its SoundManager, and the Play Games flag decides whether its
 * GameHelper receives lifecycle calls.
 */
package com.weldevia.game.main;

import android.app.Activity;

import com.weldevia.crypto.Crypto;
import com.weldevia.game.GameObjectsContainer;

public class GameData
{
	private Activity activity = null;
	private StyleManager styleManager = null;
	private GameObjectsContainer gameObjectsContainer = null;
	private float maxSoundVolume = 1.0f;
	private float maxMusicVolume = 1.0f;
	/**
	 * Passed to Registry.openRegistry when the game opens its registry.
	 */
	private Crypto crypto = null;
	private String adMobUnitId = null;
	private String defaultAdMarketLink = null;
	/**
	 * The constructor sets every field, so these initial values never reach a Game.
	 */
	private int defaultAdResourceId = -1;
	private String tapJoyAppID = null;
	/**
	 * Used only together with a non-null TapJoy app id, when the TapJoy shop is built.
	 */
	private String tapJoyAppSecretKey = null;
	/**
	 * One CustomDialog is built per entry; the dialog whose style is null serves as the rating
	 * dialog.
	 */
	private CustomDialog.CustomDialogIds[] customDialogIds = null;
	private String gameToRateUri = null;
	private boolean useGooglePlayService = false;

	public GameData( Activity activity,
			StyleManager styleManager,
			GameObjectsContainer gameObjectsContainer,
			float maxSoundVolume, float maxMusicVolume,
			Crypto crypto,
			String adMobUnitId,
			String defaultAdMarketLink,
			int defaultAdResourceId,
			String tapJoyAppID,
			String tapJoyAppSecretKey,
			CustomDialog.CustomDialogIds[] customDialogIds,
			String gameToRateUri,
			boolean useGooglePlayService)
	{
		this.activity = activity;
		this.styleManager = styleManager;
		this.gameObjectsContainer = gameObjectsContainer;
		this.maxSoundVolume = maxSoundVolume;
		this.maxMusicVolume = maxMusicVolume;
		this.crypto = crypto;
		this.adMobUnitId = adMobUnitId;
		this.defaultAdMarketLink = defaultAdMarketLink;
		this.defaultAdResourceId = defaultAdResourceId;
		this.tapJoyAppID = tapJoyAppID;
		this.tapJoyAppSecretKey = tapJoyAppSecretKey;
		this.customDialogIds = customDialogIds;
		this.gameToRateUri = gameToRateUri;
		this.useGooglePlayService = useGooglePlayService;
	}

	public Activity getActivity()
	{
		return activity;
	}
	public StyleManager getStyleManager()
	{
		return styleManager;
	}
	public GameObjectsContainer getGameObjectsContainer()
	{
		return gameObjectsContainer;
	}
	public float getMaxSoundVolume()
	{
		return maxSoundVolume;
	}
	public float getMaxMusicVolume()
	{
		return maxMusicVolume;
	}
	public Crypto getCrypto()
	{
		return crypto;
	}
	public String getAdMobUnitId()
	{
		return adMobUnitId;
	}
	public String getDefaultAdMarketLink()
	{
		return defaultAdMarketLink;
	}
	public int getDefaultAdResourceId()
	{
		return defaultAdResourceId;
	}
	public String getTapJoyAppID()
	{
		return tapJoyAppID;
	}
	public String getTapJoyAppSecretKey()
	{
		return tapJoyAppSecretKey;
	}
	public CustomDialog.CustomDialogIds[] getCustomDialogIds()
	{
		return customDialogIds;
	}
	public String getGameToRateUri()
	{
		return gameToRateUri;
	}
	public boolean isGooglePlayServiceUsed()
	{
		return useGooglePlayService;
	}
};
