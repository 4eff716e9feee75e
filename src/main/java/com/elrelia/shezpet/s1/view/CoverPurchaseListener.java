package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Starts consumption only when the purchased SKU matches the current product.
 */
final class CoverPurchaseListener implements com.example.android.trivialdrivesample.a.m {
	final CoverActivity activity;

    CoverPurchaseListener(CoverActivity act) {
    	activity = act;
	}

    @Override
    public void a(com.example.android.trivialdrivesample.a.p result, com.example.android.trivialdrivesample.a.r purchase) {
        Log.d("ROOEX", "Purchase finished: " + result + ", purchase: " + purchase);
        
        if (result.c()) {
            Log.d("ROOEX", "Purchase Failed.");
            return;
        }
        Log.d("ROOEX", "Purchase successful.");

        // With no product set, the purchase is logged but not consumed.
        if ((activity.product != null) && purchase.b().equals(activity.product.inAppId)) {
            Log.d("ROOEX", "Purchase is "  + activity.product.title + ".Starting " + activity.product.title + "consumption.");
            activity.iabHelper.a(purchase, activity.inventoryListener);
        }
    }
}
