package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Purchase callback that starts consumption of the bought movie product.
 */
final class MoviePurchaseListener implements com.example.android.trivialdrivesample.a.m {
    final MovieActivity activity;

    MoviePurchaseListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final com.example.android.trivialdrivesample.a.p result, final com.example.android.trivialdrivesample.a.r purchase) {
        Log.d("MovieActivity", "Purchase finished: " + result + ", purchase: " + purchase);
        if (result.c()) {
            Log.d("MovieActivity", "Purchase Failed.");
            return;
        }
        Log.d("MovieActivity", "Purchase successful.");
        // Only a purchase whose sku matches firstMovie is consumed; any other purchase is left as
        // is.
        if (this.activity.firstMovie != null && purchase.b().equals(this.activity.firstMovie.inAppId)) {
            Log.d("MovieActivity", "Purchase is " + this.activity.firstMovie.title + ".Starting " + this.activity.firstMovie.title + "consumption.");
            this.activity.iabHelper.a(purchase, this.activity.consumeFinishedListener);
        }
    }
}
