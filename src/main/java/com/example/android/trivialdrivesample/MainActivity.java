/*
 * Drives the sample purchase screen: onCreate restores the tank and starts billing set-up, and the
 * set-up, inventory, purchase and consume listeners are each given this activity. The upgrade
 * button shows the wait screen, then launches the premium purchase. updateUi draws the badge, the
 * gauge and the button from isPremium and tank, and saveData writes tank under the key onCreate
 * reads.
 */
package com.example.android.trivialdrivesample;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;

/**
 * The billing helper's sample screen: a car whose gas tank (0 to 4 quarters) is filled by "gas"
 * purchases, and a "premium" upgrade. Billing set-up starts at once; the wait screen shows until
 * the inventory query is answered.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Indexed by tank, one image per quarter, so tank must stay within 0 to 4 or updateUi throws.
	 */
	private static final int[] GAS_IMAGES = { Drawables.gas0, Drawables.gas1, Drawables.gas2, Drawables.gas3, Drawables.gas4 };

	/**
	 * Written by saveData; isPremium is not saved with it.
	 */
	int tank;
	boolean isPremium;
	IabHelper billingHelper;
	QueryInventoryFinishedListener inventoryListener = new QueryInventoryListener(this);
	OnIabPurchaseFinishedListener purchaseListener = new PurchaseListener(this);
	OnConsumeFinishedListener consumeListener = new ConsumeListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_main);
		findViewById(Ids.upgrade_button).setOnClickListener(this);
		tank = getPreferences(MODE_PRIVATE).getInt("tank", 0);

		billingHelper = new IabHelper(this, "");
		billingHelper.startSetup(new SetupListener(this));
	}

	@Override
	public void onDestroy() {
		billingHelper.dispose();
		super.onDestroy();
	}

	/** The upgrade button buys the premium upgrade. */
	@Override
	public void onClick(View v) {
		// The wait screen goes up before the flow starts; the purchase listener gets the result.
		setWaitScreen(true);
		billingHelper.launchPurchaseFlow(this, "premium", purchaseListener);
	}

	void saveData() {
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putInt("tank", tank);
		editor.commit();
	}

	void showMessage(String message) {
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).create().show();
	}

	void showError(String message) {
		Log.e("TrivialDrive", message);
		showMessage("Error: " + message);
	}

	void updateUi() {
		((ImageView) findViewById(Ids.free_or_premium)).setImageResource(isPremium ? Drawables.premium : Drawables.free);
		((ImageView) findViewById(Ids.gas_gauge)).setImageResource(GAS_IMAGES[tank]);
		// Once premium, the upgrade button is removed from the layout, not just hidden.
		findViewById(Ids.upgrade_button).setVisibility(isPremium ? View.GONE : View.VISIBLE);
	}

	void setWaitScreen(boolean wait) {
		// The two screens are swapped, so exactly one is visible.
		findViewById(Ids.screen_main).setVisibility(wait ? View.GONE : View.VISIBLE);
		findViewById(Ids.screen_wait).setVisibility(wait ? View.VISIBLE : View.GONE);
	}
}
