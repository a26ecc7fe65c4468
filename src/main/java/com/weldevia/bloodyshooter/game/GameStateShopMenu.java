/*
 * Shop screen where saved coins are spent on levels for five weapons. The constructor looks up the
 * shop, limiter, five items and achievement tracker once, and they are reused across starts. The
 * view references are rebuilt by initView on each start and cleared by deinitView on stop. start
 * shows the cached coin count, asks the shop to refresh its points so the listener can update the
 * label, draws each weapon row and pauses the game. A click on a row goes through tryUpgradeWeapon
 * to upgradeWeapon, which buys the next level only when the coins cover it and then redraws that
 * row.
 */
package com.weldevia.bloodyshooter.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevia.bloodyshooterlib.R;
import com.weldevia.debug.Debug;
import com.weldevia.game.main.Game;
import com.weldevia.shop.Item;
import com.weldevia.shop.TapJoyShop;

public final class GameStateShopMenu extends GameStateImpl {

	/**
	 * Selects, in each switch below, which item, view set, limiter check and background belong to
	 * a weapon row.
	 */
	private enum ItemType {
		GUN, SHOT_GUN, PLASMA_GUN, BOMB, DYNAMITE
	}

	private static final Debug			debug						= Debug
																			.getInstance("GameStateShopMenu");

	// APIs
	private TapJoyShop					tapJoyShop					= null;

	// objects
	private RefreshingPointsListenerImpl	refreshingPointsListenerImpl	= null;
	/**
	 * Decides whether a weapon is unlocked at all and whether its next upgrade is held back.
	 */
	private Limiter						limiter						= null;
	/**
	 * The five items are looked up once by id in the constructor and shared by rendering and
	 * purchasing.
	 */
	private Item						gunItem						= null;
	private Item						shotGunItem					= null;
	private Item						plasmaGunItem				= null;
	private Item						bombItem					= null;
	private Item						dynamiteItem				= null;

	private ScoresAndAchievements		scoresAndAchievements		= null;

	// GUI
	private TextView					coinsSaved					= null;
	// weapons
	private LinearLayout				gunButton					= null;
	private TextView					gunLevel					= null;
	private TextView					gunPrice					= null;
	private TextView					gunCoin						= null;
	//
	private LinearLayout				shotGunButton				= null;
	private TextView					shotGunLevel				= null;
	private TextView					shotGunPrice				= null;
	private TextView					shotGunCoin					= null;
	//
	private LinearLayout				plasmaGunButton				= null;
	private TextView					plasmaGunLevel				= null;
	private TextView					plasmaGunPrice				= null;
	private TextView					plasmaGunCoin				= null;
	//
	private LinearLayout				bombButton					= null;
	private TextView					bombLevel					= null;
	private TextView					bombPrice					= null;
	private TextView					bombCoin					= null;
	//
	private LinearLayout				dynamiteButton				= null;
	private TextView					dynamiteLevel				= null;
	private TextView					dynamitePrice				= null;
	private TextView					dynamiteCoin				= null;

	/**
	 * Casts the game to TapJoyShop and GameExt sources, so it needs a game that provides both.
	 */
	public GameStateShopMenu(Game game) {
		super(game);
		// init
		tapJoyShop = (TapJoyShop) game.getShop();
		refreshingPointsListenerImpl = new RefreshingPointsListenerImpl();
		limiter = ((GameExt) game).getLimiter();
		//
		gunItem = tapJoyShop.getItem("gun");
		shotGunItem = tapJoyShop.getItem("shotGun");
		plasmaGunItem = tapJoyShop.getItem("plasmaGun");
		bombItem = tapJoyShop.getItem("bomb");
		dynamiteItem = tapJoyShop.getItem("dynamite");
		// achievements
		scoresAndAchievements = ((GameExt) game).getScoresAndAchievements();
	}

	@Override
	public void start(Game game, String oldState, Object[] params) {
		// create view
		initView();
		// super
		super.start(game, oldState, params);
		// show
		game.addContentView(view);
		// refresh coins
		refreshingPointsListenerImpl.refreshCoinsSaved();
		tapJoyShop.refreshPoints(refreshingPointsListenerImpl);
		// refresh weapons
		refreshWeapon(ItemType.GUN, gunItem, gunButton, gunLevel, gunPrice, gunCoin);
		refreshWeapon(ItemType.SHOT_GUN, shotGunItem, shotGunButton, shotGunLevel, shotGunPrice,
				shotGunCoin);
		refreshWeapon(ItemType.PLASMA_GUN, plasmaGunItem, plasmaGunButton, plasmaGunLevel,
				plasmaGunPrice, plasmaGunCoin);
		refreshWeapon(ItemType.BOMB, bombItem, bombButton, bombLevel, bombPrice, bombCoin);
		refreshWeapon(ItemType.DYNAMITE, dynamiteItem, dynamiteButton, dynamiteLevel, dynamitePrice,
				dynamiteCoin);
		// pause game
		game.getGameGOD().pause();
		// reshow ad
		adMobReshow(game);
	}

	@Override
	public void stop(Game game, String newState) {
		super.stop(game, newState);
		// destroy view
		deinitView();
	}

	/**
	 * When the screen comes back to the foreground, the points are requested again, and
	 * pointsRefreshed updates the label.
	 */
	@Override
	public void resume(Game game) {
		super.resume(game);
		// refresh points and at end system will call us
		tapJoyShop.refreshPoints(refreshingPointsListenerImpl);
	}

	private void initView() {
		// load resources
		view = activity.getLayoutInflater().inflate(R.layout.menu_shop, null);
		// inflate views
		// back button
		Button back = (Button) view.findViewById(R.id.back);
		setupBackButton(back);
		// coins saved
		final TextView coins = (TextView) view.findViewById(R.id.coins_saved);
		styleManager.setupTypeface(coins);
		// Registers the label through the synchronized setter so that a points refresh which
		// completes later writes into this view.
		setupCoinsSavedTextView(coins);
		// shop description
		TextView text = (TextView) view.findViewById(R.id.shop_description);
		styleManager.setupTypeface("shadow", text);

		// weapons buttons
		// gun
		gunButton = (LinearLayout) view.findViewById(R.id.gun);
		text = (TextView) view.findViewById(R.id.gun_level);
		styleManager.setupTypeface(text);
		gunLevel = text;
		text = (TextView) view.findViewById(R.id.gun_price);
		styleManager.setupTypeface(text);
		gunPrice = text;
		// The coin icon gets no typeface; it is stored so refreshWeapon can detach it once a
		// weapon is at its maximum level.
		text = (TextView) view.findViewById(R.id.gun_coin);
		gunCoin = text;
		// shot gun
		shotGunButton = (LinearLayout) view.findViewById(R.id.shot_gun);
		text = (TextView) view.findViewById(R.id.shot_gun_level);
		styleManager.setupTypeface(text);
		shotGunLevel = text;
		text = (TextView) view.findViewById(R.id.shot_gun_price);
		styleManager.setupTypeface(text);
		shotGunPrice = text;
		text = (TextView) view.findViewById(R.id.shot_gun_coin);
		shotGunCoin = text;
		// plasma gun
		plasmaGunButton = (LinearLayout) view.findViewById(R.id.plasma_gun);
		text = (TextView) view.findViewById(R.id.plasma_gun_level);
		styleManager.setupTypeface(text);
		plasmaGunLevel = text;
		text = (TextView) view.findViewById(R.id.plasma_gun_price);
		styleManager.setupTypeface(text);
		plasmaGunPrice = text;
		text = (TextView) view.findViewById(R.id.plasma_gun_coin);
		plasmaGunCoin = text;
		// bomb
		bombButton = (LinearLayout) view.findViewById(R.id.bomb);
		text = (TextView) view.findViewById(R.id.bomb_level);
		styleManager.setupTypeface(text);
		bombLevel = text;
		text = (TextView) view.findViewById(R.id.bomb_price);
		styleManager.setupTypeface(text);
		bombPrice = text;
		text = (TextView) view.findViewById(R.id.bomb_coin);
		bombCoin = text;
		// dynamite
		dynamiteButton = (LinearLayout) view.findViewById(R.id.dynamite);
		text = (TextView) view.findViewById(R.id.dynamite_level);
		styleManager.setupTypeface(text);
		dynamiteLevel = text;
		text = (TextView) view.findViewById(R.id.dynamite_price);
		styleManager.setupTypeface(text);
		dynamitePrice = text;
		text = (TextView) view.findViewById(R.id.dynamite_coin);
		dynamiteCoin = text;
	}

	private void deinitView() {
		view = null;
		// coins
		setupCoinsSavedTextView(null);
		// weapons
		gunButton = null;
		gunLevel = null;
		gunPrice = null;
		gunCoin = null;
		shotGunButton = null;
		shotGunLevel = null;
		shotGunPrice = null;
		shotGunCoin = null;
		plasmaGunButton = null;
		plasmaGunLevel = null;
		plasmaGunPrice = null;
		plasmaGunCoin = null;
		bombButton = null;
		bombLevel = null;
		bombPrice = null;
		bombCoin = null;
		dynamiteButton = null;
		dynamiteLevel = null;
		dynamitePrice = null;
		dynamiteCoin = null;
	}

	/**
	 * Bridges asynchronous point refreshes into the coin label. pointsRefreshed ignores the
	 * success flag and shows whatever getPoints returns at that moment.
	 */
	private class RefreshingPointsListenerImpl implements TapJoyShop.RefreshingPointsListener {

		@Override
		public void pointsRefreshed(boolean success) {
			refreshCoinsSaved();
		}

		public void refreshCoinsSaved() {
			int coins = tapJoyShop.getPoints();
			setCoinsSaved(coins);
		}

	}

	/**
	 * Shares its lock with setCoinsSaved, so the label cannot be swapped or cleared while a write
	 * is in progress.
	 */
	private synchronized void setupCoinsSavedTextView(TextView view) {
		this.coinsSaved = view;
	}

	private synchronized void setCoinsSaved(int coins) {
		if (coinsSaved != null) {
			coinsSaved.setText("" + coins);
		}
	}

	/**
	 * Runs for a click on an upgradable, unlimited row. On success it redraws only that row, plays
	 * "cash" and rechecks the weapon achievements. On failure it shows the no-coins dialog. An
	 * unknown type leaves weaponUpgraded false, so that dialog also appears after the debug
	 * assertion.
	 */
	private void tryUpgradeWeapon(ItemType itemType) {
		// weapons
		boolean weaponUpgraded = false;
		switch (itemType) {
		case GUN:
			weaponUpgraded = upgradeWeapon(gunItem);
			if (weaponUpgraded) {
				// recreate
				refreshWeapon(itemType, gunItem, gunButton, gunLevel, gunPrice, gunCoin);
			}
			break;
		case SHOT_GUN:
			weaponUpgraded = upgradeWeapon(shotGunItem);
			if (weaponUpgraded) {
				// recreate
				refreshWeapon(itemType, shotGunItem, shotGunButton, shotGunLevel, shotGunPrice,
						shotGunCoin);
			}
			break;
		case PLASMA_GUN:
			weaponUpgraded = upgradeWeapon(plasmaGunItem);
			if (weaponUpgraded) {
				// recreate
				refreshWeapon(itemType, plasmaGunItem, plasmaGunButton, plasmaGunLevel,
						plasmaGunPrice, plasmaGunCoin);
			}
			break;
		case BOMB:
			weaponUpgraded = upgradeWeapon(bombItem);
			if (weaponUpgraded) {
				// recreate
				refreshWeapon(itemType, bombItem, bombButton, bombLevel, bombPrice, bombCoin);
			}
			break;
		case DYNAMITE:
			weaponUpgraded = upgradeWeapon(dynamiteItem);
			if (weaponUpgraded) {
				// recreate
				refreshWeapon(itemType, dynamiteItem, dynamiteButton, dynamiteLevel, dynamitePrice,
						dynamiteCoin);
			}
			break;
		default:
			if (debug.isDbgAssert()) {
				debug.doAssert(false);
			}
			break;
		}
		//
		if (!weaponUpgraded) {
			// no money show dialog
			showNoCoinsDialog();
		} else {
			// ching sound
			soundManager.playSound("cash");

			// achievements
			scoresAndAchievements.checkAchiWeapons();
		}
	}

	/**
	 * Compares the cost of the next level with the current points. For example, at purchased level
	 * 2 with level 3 costing 300, 250 coins buy nothing, while 300 coins are enough because the
	 * check uses <=. After a purchase, the coin label is refreshed from the shop.
	 */
	private boolean upgradeWeapon(Item item) {
		boolean upgraded = false;
		// got current level
		int currentLevel = item.getPurchasedLevel();
		// get costs for level
		int costsForLevel = item.getLevelCosts(currentLevel + 1);
		// check coins saved
		int coins = tapJoyShop.getPoints();
		if (costsForLevel <= coins) {
			// can buy
			item.purchaseNextLevel();
			// refresh lazy
			refreshingPointsListenerImpl.refreshCoinsSaved();
			// upgraded
			upgraded = true;
		}
		return upgraded;
	}

	/**
	 * Draws one row in one of three ways: locked, upgradable, or at maximum. The limited flag is
	 * computed now and captured by the click listener, so a change in the limiter shows up only
	 * after the row is drawn again.
	 */
	private void refreshWeapon(final ItemType itemType, final Item item,
			LinearLayout complexButton, TextView level, TextView price, TextView coin) {
		// check if upgrade is available
		if (isUpgradeAvailable(itemType)) {
			// weapon background
			showWeaponBackground(itemType, complexButton);
			// refresh weapon

			// get max level
			int maxLevel = item.getMaxLevel();
			// get current level
			int currentLevel = item.getPurchasedLevel();
			// check if upgrade is limited
			final boolean limited = isUpgradeLimited(itemType, item);

			// setup view
			if (currentLevel < 9) {
				level.setText("level 0" + (currentLevel + 1));
			} else {
				level.setText("level " + (currentLevel + 1));
			}

			// At the maximum level, the click action is removed, the price reads "MAX" and the
			// coin icon is detached. The parent null check stops a second draw of the same row
			// from failing after the icon has already been removed.
			if (currentLevel < maxLevel) {
				// price
				price.setText("" + item.getLevelCosts(currentLevel + 1));
				// setup button
				setupButton(complexButton, new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						if (limited) {
							showLimitedDialog();
						} else {
							tryUpgradeWeapon(itemType);
						}
					}
				});
			} else {
				// clear
				clearButtonSetup(complexButton);
				// set price to MAX
				price.setText("MAX");
				// coin remove
				ViewGroup parent = (ViewGroup) coin.getParent();
				if (parent != null) {
					parent.removeView(coin);
				}
			}
		} else {
			// weapon is unavailable
			// add locked background
			complexButton.setBackgroundResource(R.drawable.shop_locked);
			// show not available
			level.setText("............");
			// show not available
			price.setText("...");
			// add click listener
			setupButton(complexButton, new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					showUnlockDialog();
				}
			});
		}
	}

	private void showNoCoinsDialog() {
		game.getCustomDialog().showCustomDialog("You do not have enough coins for upgrade.", "Ok");
	}

	private void showLimitedDialog() {
		game.getCustomDialog().showCustomDialog("Upgrade available after completing higher level.",
				"Ok");
	}

	private void showUnlockDialog() {
		game.getCustomDialog().showCustomDialog("To unlock weapon reach higher level.", "Ok");
	}

	private void showWeaponBackground(ItemType type, LinearLayout complexButton) {
		// background
		int drawable = -1;
		switch (type) {
		case GUN:
			drawable = R.drawable.shop_gun;
			break;
		case SHOT_GUN:
			drawable = R.drawable.shop_shotgun;
			break;
		case PLASMA_GUN:
			drawable = R.drawable.shop_plasmagun;
			break;
		case BOMB:
			drawable = R.drawable.shop_bomb;
			break;
		case DYNAMITE:
			drawable = R.drawable.shop_dynamite;
			break;
		default:
			if (debug.isDbgAssert()) {
				debug.doAssert(false);
			}
			break;
		}
		complexButton.setBackgroundResource(drawable);
	}

	/**
	 * Tells whether the weapon is unlocked at all. An unknown type returns false, so its row is
	 * drawn as locked.
	 */
	private boolean isUpgradeAvailable(ItemType type) {
		boolean result = false;
		switch (type) {
		case GUN:
			result = limiter.isUpgradeGunAvailable();
			break;
		case SHOT_GUN:
			result = limiter.isUpgradeShotGunAvailable();
			break;
		case PLASMA_GUN:
			result = limiter.isUpgradePlasmaGunAvailable();
			break;
		case BOMB:
			result = limiter.isUpgradeBombAvailable();
			break;
		case DYNAMITE:
			result = limiter.isUpgradeDynamiteAvailable();
			break;
		default:
			if (debug.isDbgAssert()) {
				debug.doAssert(false);
			}
			break;
		}
		return result;
	}

	/**
	 * Passes the purchased level to the limiter, which decides whether the next upgrade must wait
	 * for more game progress.
	 */
	private boolean isUpgradeLimited(ItemType type, Item item) {
		boolean result = false;
		int weaponLevel = item.getPurchasedLevel();
		switch (type) {
		case GUN:
			result = limiter.isUpgradeGunLimited(weaponLevel);
			break;
		case SHOT_GUN:
			result = limiter.isUpgradeShotGunLimited(weaponLevel);
			break;
		case PLASMA_GUN:
			result = limiter.isUpgradePlasmaGunLimited(weaponLevel);
			break;
		case BOMB:
			result = limiter.isUpgradeBombLimited(weaponLevel);
			break;
		case DYNAMITE:
			result = limiter.isUpgradeDynamiteLimited(weaponLevel);
			break;
		default:
			if (debug.isDbgAssert()) {
				debug.doAssert(false);
			}
			break;
		}
		return result;
	}
}
