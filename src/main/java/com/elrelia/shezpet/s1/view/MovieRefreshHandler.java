/*
 * Message handler that resets the movie screen's download status on any message. It does nothing
 * once the activity behind its weak reference has been collected.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MovieRefreshHandler extends Handler {
    WeakReference<MovieActivity> activityRef;

    MovieRefreshHandler(final MovieActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        final MovieActivity activity = this.activityRef.get();
        if (null != activity) {
            activity.resetDownloadStatus();
        }
    }
}
