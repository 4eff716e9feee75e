/*
 * Billing inventory callback for the movie screen. After a successful query it scans the
 * activity's movies in order for one whose in-app id has an owned purchase. It records the first
 * match as firstMovie and starts consuming it; the consume listener then provisions it. A failed
 * query, or finding no owned movie, ends with only a log line.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import android.util.Log;

import com.elrelia.shezpet.s1.data.MovieProduct;

final class MovieInventoryListener implements QueryInventoryFinishedListener {
    final MovieActivity activity;

    MovieInventoryListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
        Log.d("MovieActivity", "Query inventory finished.");
        if (result.isFailure()) {
            Log.e("MovieActivity", "**** TrivialDrive Error: " + result);
            return;
        }
        Log.d("MovieActivity", "Query inventory was successful.");
        // Consume the first product that is still owned.
        for (final MovieProduct movie : this.activity.movies) {
            // The order of activity.movies decides which purchase is consumed; e.g. if the second
            // and fifth movies are owned, this call consumes only the second.
            if (inventory.hasPurchase(movie.inAppId)) {
                Log.d("MovieActivity", "We have " + movie.title + ".Consuming it.");
                // Must be assigned before consumeAsync, because the consume callback reads
                // firstMovie to provision the movie.
                this.activity.firstMovie = movie;
                this.activity.iabHelper.consumeAsync(inventory.getPurchase(this.activity.firstMovie.inAppId), this.activity.consumeFinishedListener);
                return;
            }
        }
        Log.d("MovieActivity", "Initial inventory query finished; enabling main UI.");
    }
}
