/*
 * Opens the shop with seeded coins and weapon levels, and checks each weapon row's level, price
 * and lock state. It also checks the dialogs for locked, limited and unaffordable upgrades, and
 * one purchase. Afterwards it plays a level and reads the gun's damage through reflection, to show
 * that the bought level is the one in use.
 */
package com.weldevia.bloodyshooter;

import static org.junit.Assert.*;

import com.weldevia.bloodyshooter.game.*;
import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.weapon.*;

import org.junit.Test;

import java.lang.reflect.Method;

public class ShopTest extends GameTest {

	@Test
	public void weaponRowsShowTheirStatesAndBuyingRaisesTheGunUsedInPlay() throws Exception {
		// The bomb is seeded at its maximum level, so its row shows max + 1, a MAX price and no
		// coin view.
		int max = Datas.BOMB.getMaxLevel();
		seed(g -> {
			// world 1 open: gun, shotgun (limited at level 7) and bomb (at its max) for sale
			g.getLevelsManager().getWorld(1).setLevelsAvailable(6);
			g.getShop().setPoints(4);
			g.getShop().setItemLevel("shotGun", 6);
			g.getShop().setItemLevel("bomb", max);
		});
		assertTrue(device.runUntil(5000, () -> device.view("shop") != null));
		tap("shop");
		awaitState(GameStateShopMenu.class);
		// With 4 coins and a gun price of 3, one purchase leaves 1 coin, and a second purchase is
		// refused.
		assertEquals("4 level 01 3 level 07", texts("coins_saved", "gun_level", "gun_price", "shot_gun_level"));
		assertEquals("level " + (max + 1) + " MAX null", texts("bomb_level", "bomb_price", "bomb_coin"));
		for (String weapon : new String[] { "plasma_gun", "dynamite" }) {
			assertEquals("shop_locked ...", device.imageName(device.view(weapon)) + " " + device.text(weapon + "_price"));
			dialog(weapon, "To unlock weapon reach higher level.");
		}
		dialog("shot_gun", "Upgrade available after completing higher level.");
		tap("gun");
		assertNull(device.dialog());
		assertEquals("1 level 02", texts("coins_saved", "gun_level"));
		dialog("gun", "You do not have enough coins for upgrade.");
		// the gun in play hits with the bought level's damage
		tap("back");
		awaitState(GameStateMainMenu.class);
		playLevel(1, 1);
		Weapon gun = ((WeaponProxy) game.getObjectCache().getObject(WeaponProxy.class)).getGun();
		// getHitPointsDamage is reached through reflection with argument 0, and must equal the
		// data table's gun damage for 1.
		Method damage = gun.getClass().getDeclaredMethod("getHitPointsDamage", int.class);
		damage.setAccessible(true);
		assertEquals((float) Datas.GUN.getDamage(1), (float) damage.invoke(gun, 0), 0f);
	}

	private String texts(String... idNames) {
		StringBuilder sb = new StringBuilder();
		for (String idName : idNames)
			sb.append(sb.length() > 0 ? " " : "").append(device.text(idName));
		return sb.toString();
	}

	private void dialog(String idName, String text) {
		tap(idName);
		assertEquals(text, device.text("dialog_text"));
		tap("dialog_yes");
	}
}
