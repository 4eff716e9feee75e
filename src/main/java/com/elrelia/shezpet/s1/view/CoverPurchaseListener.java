/*
 * Receives the result of a purchase flow started from the cover screen. A failure is logged and
 * ends there. A success starts an asynchronous consume only when the activity has a product and
 * the purchase SKU equals its inAppId; the result goes to consumeFinishedListener. A success for
 * any other SKU is only logged.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class CoverPurchaseListener implements OnIabPurchaseFinishedListener {
	final CoverActivity activity;

    CoverPurchaseListener(CoverActivity act) {
    	activity = act;
	}

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("ROOEX", "Purchase finished: " + result + ", purchase: " + purchase);
        
        if (result.isFailure()) {
            Log.d("ROOEX", "Purchase Failed.");
            return;
        }
        Log.d("ROOEX", "Purchase successful.");

        if ((activity.product != null) && purchase.getSku().equals(activity.product.inAppId)) {
            Log.d("ROOEX", "Purchase is "  + activity.product.title + ".Starting " + activity.product.title + "consumption.");
            activity.iabHelper.consumeAsync(purchase, activity.consumeFinishedListener);
        }
    }
}
