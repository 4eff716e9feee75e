package com.elrelia.shezpet.s1.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.data.Promotion;
import com.elrelia.shezpet.s1.http.ExitHelper;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The rules of the pet's stores that the stage, the store and the popups rest on. */
@RunWith(AppTestRunner.class)
public class StoresTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void needsStayBetweenZeroAndTheirMax() {
		GoldWallet.addHunger(context, 150);
		assertEquals(100, GoldWallet.getHunger(context));
		assertEquals(300, GoldWallet.addHungerMax(context, 250));
		GoldWallet.addHunger(context, 150);
		assertEquals(250, GoldWallet.getHunger(context));
		GoldWallet.addHunger(context, -500);
		assertEquals(0, GoldWallet.getHunger(context));

		GoldWallet.addDirty(context, 80);
		GoldWallet.addTried(context, 30);
		assertEquals(4, GoldWallet.getHealthStatus(context).start);
		assertEquals(80, GoldWallet.getHealthStatus(context).end);
		GoldWallet.cure(context);
		assertEquals(0, GoldWallet.getDirty(context));
	}

	@Test
	public void goldIsStoredUnderAnEncryptedKey() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "stores-test");
		PlayerStatsStore.addGold(context, 120);
		PlayerStatsStore.addGold(context, -20);
		assertEquals(100, PlayerStatsStore.getGold(context));
		Map<String, ?> stored = context.getSharedPreferences("goldDataTitle", 0).getAll();
		assertEquals(1, stored.size());
		assertFalse(stored.containsKey("gold"));
		assertFalse(stored.containsValue("100"));
	}

	@Test
	public void levelFollowsExp() {
		BonusStore.addExp(context, 19);
		assertEquals(1, BonusStore.getLevel(context));
		BonusStore.addExp(context, 1);
		assertEquals(2, BonusStore.getLevel(context));
		assertEquals(20, BonusStore.getBaseExp(context));
		assertEquals(50, BonusStore.getNextExp(context));
		BonusStore.addExp(context, 40);
		assertEquals(3, BonusStore.getLevel(context));
	}

	@Test
	public void endingComesFromTheTwoTraitsAbove1500() {
		GoldWallet.addValueSmart(context, 2000);
		GoldWallet.addValueCute(context, 1500);
		assertNull(GoldWallet.getEndingCode(context));
		GoldWallet.addValuePure(context, 1800);
		assertEquals("m_ending_0001", GoldWallet.getEndingCode(context));
		GoldWallet.addValueCute(context, 1000);
		assertEquals("m_ending_0006", GoldWallet.getEndingCode(context));
	}

	@Test
	public void exitStartsOverAndKeepsWhatWasBought() {
		CashStore.addCash(context, 50);
		PlayerStatsStore.addGold(context, 100);
		MenuLockStore.addDressCode(context, "m_main_sexy");
		BonusStore.addExp(context, 100);
		GoldWallet.addHunger(context, 30);
		EventStore.getPromotion(context);

		ExitHelper.exit(context);
		assertEquals(1, BonusStore.getLevel(context));
		assertEquals(0, GoldWallet.getHunger(context));
		assertEquals(600, EventStore.getPromotion(context).width);
		assertEquals(50, CashStore.getCash(context));
		assertEquals(100, PlayerStatsStore.getGold(context));
		assertTrue(MenuLockStore.indexOfDressCode(context, "m_main_sexy") >= 0);
	}

	@Test
	public void eventsComeOncePerLevelInOrder() {
		Promotion first = EventStore.getPromotion(context);
		assertEquals(600, first.width);
		assertNull(EventStore.getPromotion(context));
		assertNull(EventStore.getVersion(context));

		BonusStore.addExp(context, 90);
		Promotion second = EventStore.getPromotion(context);
		assertEquals(900, second.height);
		assertEquals("920001", second.summary);
		assertEquals(300, EventStore.getPromotion(context).width);
		EventStore.getPromotion(context);
		assertNull(EventStore.getPromotion(context));
		assertEquals("m_date_0001", EventStore.getVersion(context).name);
		assertNull(EventStore.getVersion(context));
	}
}
