/*
 * Runs the billing sample's MainActivity against IabHelper and checks what it shows. That covers
 * the free or premium image, the gas gauge drawn from the tank saved in its preferences, and the
 * error dialog of an unpaid upgrade. Purchases go through only after IabHelper.setPaid(true),
 * which the teardown resets.
 */
package com.example.android.trivialdrivesample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.example.android.trivialdrivesample.util.IabHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The billing helper's sample screen, started by its intent. */
@RunWith(AppTestRunner.class)
public class TrivialDriveTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void unpaid() {
		IabHelper.setPaid(false);
	}

	MainActivity open(int savedTank) {
		// Saves the tank under the preferences named after MainActivity using commit, so it is
		// written before the activity reads it during setup.
		context.getSharedPreferences(MainActivity.class.getName(), 0).edit().putInt("tank", savedTank).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static int image(MainActivity screen, int id) {
		// The resource id the ImageView's drawable was created from, compared with Drawables ids.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void screenShowsFreeAndTheSavedTankOnceTheInventoryIsIn() {
		MainActivity screen = open(3);
		assertEquals(View.VISIBLE, screen.findViewById(Ids.screen_main).getVisibility());
		assertEquals(View.GONE, screen.findViewById(Ids.screen_wait).getVisibility());
		assertEquals(Drawables.free, image(screen, Ids.free_or_premium));
		assertEquals(Drawables.gas3, image(screen, Ids.gas_gauge));
	}

	@Test
	public void upgradeEndsUnpaidAndChangesNothing() {
		MainActivity screen = open(1);
		screen.findViewById(Ids.upgrade_button).performClick();
		// Unpaid, the upgrade ends in an alert starting with "Error: Error purchasing", and the
		// screen stays free and on its main view.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error: Error purchasing"));
		assertFalse(screen.isPremium);
		assertEquals(Drawables.free, image(screen, Ids.free_or_premium));
		assertEquals(View.VISIBLE, screen.findViewById(Ids.screen_main).getVisibility());
	}

	@Test
	public void paidGasIsConsumedAndFillsAQuarterUpToFull() {
		IabHelper.setPaid(true);
		// A gas purchase made outside the screen, with a null activity and a listener that ignores
		// the result. Opening at tank 3 afterwards shows gas4 and saves 4.
		new IabHelper(context, "").launchPurchaseFlow(null, "gas", (result, purchase) -> { });
		assertEquals(Drawables.gas4, image(open(3), Ids.gas_gauge));
		assertEquals(4, context.getSharedPreferences(MainActivity.class.getName(), 0).getInt("tank", -1));

		// A second purchase at tank 4 still shows gas4, so the fill stops at full.
		new IabHelper(context, "").launchPurchaseFlow(null, "gas", (result, purchase) -> { });
		assertEquals(Drawables.gas4, image(open(4), Ids.gas_gauge));
	}
}
