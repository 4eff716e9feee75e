/*
 * First step of the movie screen's billing chain. When helper setup succeeds, it queries inventory
 * with the activity's inventory listener, which may start consumption. A failed setup logs its
 * message and stops there.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabSetupFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import android.util.Log;

final class MovieSetupListener implements OnIabSetupFinishedListener {
    final MovieActivity activity;

    MovieSetupListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIabSetupFinished(final IabResult result) {
        Log.d("MovieActivity", "Setup finished.");
        if (!result.isSuccess()) {
            Log.d("MovieActivity", "Setup failed. msg :" + result.getMessage());
            return;
        }
        Log.d("MovieActivity", "Setup successful. Querying inventory.");
        // The activity's iabHelper and queryInventoryListener must both be assigned before setup
        // completes, or this call fails.
        this.activity.iabHelper.queryInventoryAsync(this.activity.queryInventoryListener);
    }
}
