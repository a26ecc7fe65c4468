/*
 * Holds the player's point balance and the named upgrade items, saving the balance to the registry
 * and committing on every change. Items are created through registerItem, read their own stored
 * levels, and call back into spendPoints when bought.
 */
package com.weldevia.shop;

import com.weldevia.debug.Debug;
import com.weldevia.storage.Registry;

import java.util.HashMap;

public class Shop {

	protected static final String registryKeyItem = "item_";
	private static final String registryKeyShopPoints = "shop.Shop.points";

	private static final Debug debug = Debug.getInstance("Shop");

	private Registry registry = null;
	private int points = 0;
	private HashMap<String, Item> items = new HashMap<String, Item>(4);

	public Shop(Registry registry) {
		this.registry = registry;
		deserializePoints();
	}

	public void addPoints(int value) {
		points += value;
		serializePoints();
	}

	public int getPoints() {
		return points;
	}

	public void registerItem(String name, int maxLevel, int[] levelsCosts) {
		registerItem(name, 0, maxLevel, levelsCosts);
	}

	public void registerItem(String name, int initLevel, int maxLevel, int[] levelsCosts) {
		Item item = new Item(registry, this, name, initLevel, maxLevel, levelsCosts);
		// Registering the same name again replaces the earlier item in the map.
		items.put(name, item);
	}

	public Item getItem(String name) {
		return items.get(name);
	}

	public void setPoints(int value) {
		points = value;
		serializePoints();
	}

	public void setItemLevel(String name, int level) {
		// An unregistered name gives null here, and the next line then throws.
		Item item = items.get(name);
		item.setItemLevel(level);
	}

	protected void spendPoints(int value) {
		if (debug.isDbgAssert()) {
			debug.doAssert(value > 0);
			debug.doAssert(value <= points);
		}
		points -= value;
		serializePoints();
	}

	private void deserializePoints() {
		points = 0;
		String value = registry.getValue(registryKeyShopPoints);
		// A missing value leaves zero, a negative one is raised to zero, and a non-numeric one
		// makes parseInt throw.
		if (value != null) {
			points = Integer.parseInt(value);
			if (points < 0) {
				points = 0;
			}
		}
	}

	private void serializePoints() {
		registry.setValue(registryKeyShopPoints, ""+points);
		registry.commit();
	}
}
