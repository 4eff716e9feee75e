/*
 * Message handler for the movie screen's buy-all request. It only logs the message payload, and
 * only while the activity can still be reached.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class MovieBuyAllHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a closed activity in memory; get() returns
     * null once it has been collected.
     */
    WeakReference<MovieActivity> activityRef;

    MovieBuyAllHandler(final MovieActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        final MovieActivity movieActivity = this.activityRef.get();
        if (null != movieActivity) {
            Log.i("MovieActivity", "MovieActivity buyAllMovieHandler msg : " + msg.obj);
        }
    }
}
