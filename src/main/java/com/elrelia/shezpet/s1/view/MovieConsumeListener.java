package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Consume callback that marks firstMovie as purchased and passes it on.
 */
final class MovieConsumeListener implements com.example.android.trivialdrivesample.a.k {
    final MovieActivity activity;

    MovieConsumeListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final com.example.android.trivialdrivesample.a.r purchase, final com.example.android.trivialdrivesample.a.p result) {
        Log.d("MovieActivity", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // On failure firstMovie keeps its earlier state and is not passed on.
        if (result.b()) {
            Log.d("MovieActivity", "Consumption successful. Provisioning.");
            // The purchase state is set to 1 and the purchase data stored before the activity
            // handles the movie.
            this.activity.firstMovie.purchaseState = 1;
            this.activity.firstMovie.purchaseToken = purchase.a();
            this.activity.purchaseMovie(this.activity.firstMovie);
        }
        else {
            Log.d("MovieActivity", "Error while consuming: " + result);
        }
        Log.d("MovieActivity", "End consumption flow.");
    }
}
