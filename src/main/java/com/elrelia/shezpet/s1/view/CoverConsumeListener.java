package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Marks the product purchased and provisions it when consumption succeeds.
 */
final class CoverConsumeListener implements com.example.android.trivialdrivesample.a.k {
	final CoverActivity activity;

    CoverConsumeListener(CoverActivity act) {
    	activity = act;
	}

    @Override
    public void a(com.example.android.trivialdrivesample.a.r purchase, com.example.android.trivialdrivesample.a.p result) {
        Log.d("ROOEX", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.b()) {
        	Log.d("ROOEX", "Consumption successful. Provisioning.");
        	// Unlike the store flow, the product is not cleared after provisioning.
        	activity.product.purchaseState = 1;
        	activity.product.purchaseToken = purchase.a();
        	
        	activity.onPurchaseComplete(activity.product);
            
        } else {
            Log.d("ROOEX", "Error while consuming: " + result);
        }
        
        Log.d("ROOEX", "End consumption flow.");
    }
}
