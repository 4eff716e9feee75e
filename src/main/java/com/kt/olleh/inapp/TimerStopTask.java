/*
 * Runnable that, only while the timer service is still started, disables Logger tracing, stops the
 * service and clears the extra log tag.
 */
package com.kt.olleh.inapp;

import android.util.Log;

import com.kt.olleh.inapp.log.Logger;

final class TimerStopTask implements Runnable {

    TimerStopTask(final TimerService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (service.started) {
            Log.d("TimerTask", "TimerEnd");
            Logger.traceEnabled = false;
            // Passing startId makes stopSelf do nothing if a newer start request has since
            // arrived.
            service.stopSelf(service.startId);
            Logger.extraTag = "";
        }
    }

    final TimerService service;
}
