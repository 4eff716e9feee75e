/*
 * Handles the end of an asynchronous consume started from the cover screen. On success it marks
 * the activity's current product with purchase state 1 and the purchase token, then hands the
 * product to onPurchaseComplete. On failure it only logs, and the product is left unchanged.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class CoverConsumeListener implements OnConsumeFinishedListener {
	final CoverActivity activity;

    CoverConsumeListener(CoverActivity act) {
    	activity = act;
	}

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.d("ROOEX", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.isSuccess()) {
        	Log.d("ROOEX", "Consumption successful. Provisioning.");
        	activity.product.purchaseState = 1;
        	activity.product.purchaseToken = purchase.getToken();
        	
        	activity.onPurchaseComplete(activity.product);
            
        } else {
            Log.d("ROOEX", "Error while consuming: " + result);
        }
        
        Log.d("ROOEX", "End consumption flow.");
    }
}
