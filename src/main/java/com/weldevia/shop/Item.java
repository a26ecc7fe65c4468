/*
 * Tracks the purchased level of one upgrade, priced per level, and saves it in the registry as
 * "lp=<level>" under the shop's item key plus the name. A purchase checks its conditions only when
 * debug assertions are enabled, then raises the level, saves it and charges the owning Shop.
 */
package com.weldevia.shop;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

public final class Item {

	private static final Debug debug = Debug.getInstance("Shop");

	private Registry registry = null;
	private Shop shop = null;
	private String name = null;
	private int max_level = 1;
	private int[] levelsCosts = null;
	private int purchasedLevel = 0;

	protected Item(Registry registry, Shop shop, String name, int initLevel, int maxLevel, int[] levelsCosts) {
		if (debug.isDbgAssert()) {
			debug.doAssert(name != null);
			debug.doAssert(maxLevel > 0);
			for (int currentCost : levelsCosts) {
				debug.doAssert(currentCost > 0);
			}
		}
		this.registry = registry;
		this.shop = shop;
		this.name = name;
		this.max_level = maxLevel;
		this.levelsCosts = levelsCosts;
		deserializeItem(initLevel);
	}

	public void purchaseNextLevel() {
		if (debug.isDbgAssert()) {
			debug.doAssert(purchasedLevel < max_level);
			debug.doAssert(getLevelCosts(purchasedLevel + 1) <= shop.getPoints());
		}
		// The level is saved before the points are charged, and the charge uses the price of the
		// new level.
		++purchasedLevel;
		serializeItem();
		shop.spendPoints(getLevelCosts(purchasedLevel));
	}

	public int getPurchasedLevel() {
		return purchasedLevel;
	}

	public int getMaxLevel() {
		return max_level;
	}

	public int getLevelCosts(int level) {
		if (debug.isDbgAssert()) {
			debug.doAssert(level > 0 && level <= max_level);
		}
		int costs = 0;
		// Levels beyond the cost array reuse its last entry. With costs {10, 20} and max level 4,
		// levels 3 and 4 each cost 20, and the array needs at least one entry.
		if (level <= levelsCosts.length) {
			costs = levelsCosts[level-1];
		} else {
			costs = levelsCosts[levelsCosts.length-1];
		}
		return costs;
	}

	public void setItemLevel(int level) {
		purchasedLevel = level;
		serializeItem();
	}

	private void deserializeItem(int initLevel) {
		purchasedLevel = initLevel;
		String registryValue = registry.getValue(Shop.registryKeyItem + name);
		// Comma-separated entries are scanned and only lp= is read; a stored level above the
		// maximum is clamped, and a non-numeric one makes parseInt throw.
		if (registryValue != null) {
			String[] values = registryValue.split(",");
			for (String data : values) {
				if (data.startsWith("lp=")) {
					purchasedLevel = Integer.parseInt( data.substring(3) );
					if (purchasedLevel > max_level) {
						purchasedLevel = max_level;
					}
				}
			}
		}
	}

	private void serializeItem() {
		registry.setValue(Shop.registryKeyItem + name, "lp=" + purchasedLevel);
		registry.commit();
	}
}
