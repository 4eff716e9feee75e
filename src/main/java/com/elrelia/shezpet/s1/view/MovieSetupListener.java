package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Billing setup callback; on success it goes straight on to query the inventory.
 */
final class MovieSetupListener implements com.example.android.trivialdrivesample.a.n {
    final MovieActivity activity;

    MovieSetupListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final com.example.android.trivialdrivesample.a.p result) {
        Log.d("MovieActivity", "Setup finished.");
        // On failed setup no inventory query is made, so owned products are never consumed here.
        if (!result.b()) {
            Log.d("MovieActivity", "Setup failed. msg :" + result.a());
            return;
        }
        Log.d("MovieActivity", "Setup successful. Querying inventory.");
        this.activity.iabHelper.a(this.activity.queryInventoryListener);
    }
}
