/*
 * Runs after the billing helper finishes consuming a purchase. On success it marks the activity's
 * firstMovie as purchased, stores the purchase token on it and hands it to purchaseMovie. On
 * failure it only logs.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class MovieConsumeListener implements OnConsumeFinishedListener {
    final MovieActivity activity;

    MovieConsumeListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsumeFinished(final Purchase purchase, final IabResult result) {
        Log.d("MovieActivity", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.isSuccess()) {
            Log.d("MovieActivity", "Consumption successful. Provisioning.");
            // Provisions activity.firstMovie rather than a movie looked up from the callback's
            // purchase. The inventory or purchase listener must therefore set firstMovie before
            // consumption starts.
            this.activity.firstMovie.purchaseState = 1;
            this.activity.firstMovie.purchaseToken = purchase.getToken();
            this.activity.purchaseMovie(this.activity.firstMovie);
        }
        else {
            Log.d("MovieActivity", "Error while consuming: " + result);
        }
        Log.d("MovieActivity", "End consumption flow.");
    }
}
