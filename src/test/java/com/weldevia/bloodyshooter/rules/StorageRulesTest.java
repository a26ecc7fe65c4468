package com.weldevia.bloodyshooter.rules;

import static org.junit.Assert.*;

import android.app.Activity;

import com.weldevia.bloodyshooter.game.object.Datas;
import com.weldevia.crypto.Crypto;
import com.weldevia.crypto.CryptoInitAES;
import com.weldevia.shop.Item;
import com.weldevia.shop.Shop;
import com.weldevia.storage.Registry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The encrypted registry file and the shop kept in it, read back by a new Registry as after a restart. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();
	private final Crypto crypto = Crypto.createInstance("AES", new CryptoInitAES("0123456789abcdef".getBytes()));

	private Registry reopen() {
		return Registry.openRegistry(activity, crypto);
	}

	private String file() throws Exception {
		return new String(Files.readAllBytes(activity.getFileStreamPath("registry").toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void committedValuesAreReadBackFromAnEncryptedFile() throws Exception {
		Registry registry = reopen();
		assertNull(registry.getValue("world_1"));
		registry.setValue("world_1", "p=t,la=3,bs=4500");
		registry.setValue("nLevel_endless", "p=t,a=t,bs=70,s=0");
		registry.commit();

		Registry again = reopen();
		assertEquals("p=t,la=3,bs=4500", again.getValue("world_1"));
		assertEquals("p=t,a=t,bs=70,s=0", again.getValue("nLevel_endless"));
		String file = file();
		assertTrue(file.startsWith("NeW13Begver:0001"));
		assertFalse(file.contains("world_1"));
		assertFalse(file.contains("la=3"));

		again.setValue("world_1", "p=t,la=4,bs=4500");
		again.commit();
		Registry third = reopen();
		assertEquals("p=t,la=4,bs=4500", third.getValue("world_1"));
		assertEquals("p=t,a=t,bs=70,s=0", third.getValue("nLevel_endless"));
	}

	@Test
	public void aDamagedEntryLosesOnlyItself() throws Exception {
		Registry registry = reopen();
		registry.setValue("world_1", "p=t,la=3,bs=4500");
		registry.setValue("world_2", "p=t,la=1,bs=0");
		registry.setValue("shop.points", "25");
		registry.commit();
		// the first stored entry, after the 32-byte header and its length, is overwritten with zeros
		try (RandomAccessFile file = new RandomAccessFile(activity.getFileStreamPath("registry"), "rw")) {
			file.seek(32);
			file.write(new byte[file.readInt()]);
		}

		Registry again = reopen();
		int kept = 0;
		for (String key : new String[] { "world_1", "world_2", "shop.points" })
			if (again.getValue(key) != null)
				kept++;
		assertEquals(2, kept);
	}

	@Test
	public void buyingSpendsTheNewLevelsCostAndBothAreKept() {
		Shop shop = new Shop(reopen());
		assertEquals(0, shop.getPoints());
		shop.addPoints(10);
		// as the game registers it: Limiter's init level 2, Datas' costs {1,1,4,...,100} and max 29
		shop.registerItem("shotGun", 2, Datas.SHOT_GUN.getMaxLevel(), Datas.SHOT_GUN.getCosts());
		Item item = shop.getItem("shotGun");
		assertEquals(2, item.getPurchasedLevel());
		assertEquals(4, item.getLevelCosts(3));
		item.purchaseNextLevel();
		assertEquals(3, item.getPurchasedLevel());
		assertEquals(6, shop.getPoints());
		assertEquals(100, item.getLevelCosts(29)); // past the table: its last cost

		Shop reopened = new Shop(reopen());
		reopened.registerItem("shotGun", 2, Datas.SHOT_GUN.getMaxLevel(), Datas.SHOT_GUN.getCosts());
		assertEquals(6, reopened.getPoints());
		assertEquals(3, reopened.getItem("shotGun").getPurchasedLevel());

		// purchaseNextLevel has no guard (the shop menu checks the coins first): with too few coins
		// the level still rises and the balance drops below zero, read back as 0
		shop.setPoints(3);
		item.purchaseNextLevel();
		assertEquals(4, item.getPurchasedLevel());
		assertEquals(-1, shop.getPoints());
		assertEquals(0, new Shop(reopen()).getPoints());

		// a level saved above MAX is read back as MAX
		item.setItemLevel(40);
		Shop atMax = new Shop(reopen());
		atMax.registerItem("shotGun", 2, Datas.SHOT_GUN.getMaxLevel(), Datas.SHOT_GUN.getCosts());
		assertEquals(29, atMax.getItem("shotGun").getPurchasedLevel());
	}
}
