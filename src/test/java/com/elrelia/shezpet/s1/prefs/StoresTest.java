/*
 * Checks the rules of the pet's stored values through the stores' static accessors, reading and
 * writing each value through the application context. The tests cover clamping of needs, the
 * health summary, how gold is stored, level thresholds from experience, the choice of ending from
 * trait values, what exit resets and what it keeps, and the order in which promotions and versions
 * are handed out per level.
 */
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
		// At the start the max is 100, so adding 150 stops at 100. The new max returned is 300, so
		// the next +150 lifts hunger from 100 to 250 without clamping.
		ConditionStore.addHunger(context, 150);
		assertEquals(100, ConditionStore.getHunger(context));
		assertEquals(300, ConditionStore.addHungerMax(context, 250));
		ConditionStore.addHunger(context, 150);
		assertEquals(250, ConditionStore.getHunger(context));
		// Adding -500 clamps at zero rather than going negative.
		ConditionStore.addHunger(context, -500);
		assertEquals(0, ConditionStore.getHunger(context));

		ConditionStore.addDirty(context, 80);
		ConditionStore.addTried(context, 30);
		// Hunger is 0 here, dirty is 80 and tried is 30. The status reports need 4, and its
		// percent matches the dirty value of 80; cure then brings dirty back to 0.
		assertEquals(4, ConditionStore.getHealthStatus(context).need);
		assertEquals(80, ConditionStore.getHealthStatus(context).percent);
		ConditionStore.cure(context);
		assertEquals(0, ConditionStore.getDirty(context));
	}

	@Test
	public void goldIsStoredUnderAnEncryptedKey() {
		// A fixed ANDROID_ID is set before any gold is written, so the store reads a known device
		// id.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "stores-test");
		GoldStore.addGold(context, 120);
		GoldStore.addGold(context, -20);
		assertEquals(100, GoldStore.getGold(context));
		// The file holds one entry, with neither the plain key "gold" nor the plain value "100",
		// so the balance is not stored in readable form.
		Map<String, ?> stored = context.getSharedPreferences("goldDataTitle", 0).getAll();
		assertEquals(1, stored.size());
		assertFalse(stored.containsKey("gold"));
		assertFalse(stored.containsValue("100"));
	}

	@Test
	public void levelFollowsExp() {
		// 19 exp stays at level 1 and the 20th point reaches level 2, whose base is 20 and next
		// threshold 50. Adding 40 more makes 60, which is past 50, so the level becomes 3.
		LevelStore.addExp(context, 19);
		assertEquals(1, LevelStore.getLevel(context));
		LevelStore.addExp(context, 1);
		assertEquals(2, LevelStore.getLevel(context));
		assertEquals(20, LevelStore.getBaseExp(context));
		assertEquals(50, LevelStore.getNextExp(context));
		LevelStore.addExp(context, 40);
		assertEquals(3, LevelStore.getLevel(context));
	}

	@Test
	public void endingComesFromTheTwoTraitsAbove1500() {
		// Smart at 2000 is above 1500 but cute at exactly 1500 is not, so there is no ending yet.
		// Pure at 1800 adds a second trait and gives code 0001. Cute rising to 2500 then changes
		// the code to 0006.
		ConditionStore.addValueSmart(context, 2000);
		ConditionStore.addValueCute(context, 1500);
		assertNull(ConditionStore.getEndingCode(context));
		ConditionStore.addValuePure(context, 1800);
		assertEquals("m_ending_0001", ConditionStore.getEndingCode(context));
		ConditionStore.addValueCute(context, 1000);
		assertEquals("m_ending_0006", ConditionStore.getEndingCode(context));
	}

	@Test
	public void exitStartsOverAndKeepsWhatWasBought() {
		CashStore.addCash(context, 50);
		GoldStore.addGold(context, 100);
		MenuLockStore.addDressCode(context, "m_main_sexy");
		LevelStore.addExp(context, 100);
		ConditionStore.addHunger(context, 30);
		// Taking the first promotion here means that seeing width 600 again after exit proves the
		// promotions were reset.
		EventStore.getPromotion(context);

		// Exit resets level, needs and promotions but keeps cash, gold and unlocked dress codes.
		ExitHelper.exit(context);
		assertEquals(1, LevelStore.getLevel(context));
		assertEquals(0, ConditionStore.getHunger(context));
		assertEquals(600, EventStore.getPromotion(context).width);
		assertEquals(50, CashStore.getCash(context));
		assertEquals(100, GoldStore.getGold(context));
		assertTrue(MenuLockStore.indexOfDressCode(context, "m_main_sexy") >= 0);
	}

	@Test
	public void eventsComeOncePerLevelInOrder() {
		// At level 1 one promotion comes, then none, and there is no version. After 90 exp three
		// promotions come in order, then none, then one version, then none again.
		Promotion first = EventStore.getPromotion(context);
		assertEquals(600, first.width);
		assertNull(EventStore.getPromotion(context));
		assertNull(EventStore.getVersion(context));

		LevelStore.addExp(context, 90);
		Promotion second = EventStore.getPromotion(context);
		assertEquals(900, second.height);
		assertEquals("920001", second.giftCode);
		assertEquals(300, EventStore.getPromotion(context).width);
		EventStore.getPromotion(context);
		assertNull(EventStore.getPromotion(context));
		assertEquals("m_date_0001", EventStore.getVersion(context).name);
		assertNull(EventStore.getVersion(context));
	}
}
