package com.weldevia.bloodyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldevia.bloodyshooter.game.GameStateMainMenu;
import com.weldevia.bloodyshooter.game.GameStateShopMenu;
import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.bloodyshooter.game.object.weapon.Weapon;
import com.weldevia.bloodyshooter.game.object.weapon.WeaponProxy;

import org.junit.Test;

import java.lang.reflect.Method;

public class ShopTest extends GameTest {

	@Test
	public void weaponRowsShowTheirStatesAndBuyingRaisesTheGunUsedInPlay() throws Exception {
		final int max = Datas.BOMB.getMaxLevel();
		seed(g -> {
			// world 1 fully open: gun, shotgun and bomb for sale, plasma gun and dynamite locked
			g.getLevelsManager().getWorld(1).setLevelsAvailable(6);
			g.getShop().setPoints(4);
			g.getShop().setItemLevel("shotGun", 6);
			g.getShop().setItemLevel("bomb", max);
		});
		assertTrue(device.runUntil(5000, () -> device.view("shop") != null));
		tap("shop");
		awaitState(GameStateShopMenu.class);
		assertEquals("4", device.text("coins_saved"));
		assertEquals("shop_gun", device.imageName(device.view("gun")));
		assertEquals("level 01", device.text("gun_level"));
		assertEquals("" + Datas.GUN.getCosts()[0], device.text("gun_price"));
		assertEquals("level 07", device.text("shot_gun_level"));
		assertEquals("level " + (max + 1), device.text("bomb_level"));
		assertEquals("MAX", device.text("bomb_price"));
		assertNull(device.view("bomb_coin"));
		for (String weapon : new String[] { "plasma_gun", "dynamite" }) {
			assertEquals("shop_locked", device.imageName(device.view(weapon)));
			assertEquals("...", device.text(weapon + "_price"));
			tap(weapon);
			assertEquals("To unlock weapon reach higher level.", device.text("dialog_text"));
			tap("dialog_yes");
		}
		tap("shot_gun");
		assertEquals("Upgrade available after completing higher level.", device.text("dialog_text"));
		tap("dialog_yes");
		// buying: coins spent, next level shown, kept in the shop
		tap("gun");
		assertNull(device.dialog());
		assertEquals("" + (4 - Datas.GUN.getCosts()[0]), device.text("coins_saved"));
		assertEquals("level 02", device.text("gun_level"));
		assertEquals(1, game.getShop().getItem("gun").getPurchasedLevel());
		tap("gun");
		assertEquals("You do not have enough coins for upgrade.", device.text("dialog_text"));
		tap("dialog_yes");
		// the gun used in play hits with the bought level's damage
		tap("back");
		awaitState(GameStateMainMenu.class);
		playLevel(1, 1);
		Weapon gun = ((WeaponProxy) game.getObjectCache().getObject(WeaponProxy.class)).getGun();
		Method damage = gun.getClass().getDeclaredMethod("getHitPointsDamage", int.class);
		damage.setAccessible(true);
		assertEquals((float) Datas.GUN.getDamage(1), (float) damage.invoke(gun, 0), 0f);
	}
}
