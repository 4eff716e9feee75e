/*
 * Billing purchase callback for the movie screen. On success it starts consuming the purchase, but
 * only when its SKU equals the in-app id of the activity's firstMovie. Failures and other SKUs
 * only log. The consume listener then provisions firstMovie.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class MoviePurchaseListener implements OnIabPurchaseFinishedListener {
    final MovieActivity activity;

    MoviePurchaseListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
        Log.d("MovieActivity", "Purchase finished: " + result + ", purchase: " + purchase);
        if (result.isFailure()) {
            Log.d("MovieActivity", "Purchase Failed.");
            return;
        }
        Log.d("MovieActivity", "Purchase successful.");
        // The null check comes first, so a purchase finishing before any movie is chosen does not
        // throw; a purchase with a different SKU is not consumed here.
        if (this.activity.firstMovie != null && purchase.getSku().equals(this.activity.firstMovie.inAppId)) {
            Log.d("MovieActivity", "Purchase is " + this.activity.firstMovie.title + ".Starting " + this.activity.firstMovie.title + "consumption.");
            this.activity.iabHelper.consumeAsync(purchase, this.activity.consumeFinishedListener);
        }
    }
}
