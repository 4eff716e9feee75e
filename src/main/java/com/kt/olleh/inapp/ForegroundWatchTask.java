/*
 * Background polling loop that watches whether the timer service's package still owns a running
 * task. While the service's started flag stays set, it wakes once a second, reads up to ten
 * running tasks from ActivityManager and looks for one whose base activity has the service's
 * package name. When none is found it turns off Logger tracing and ends. onPostExecute only logs
 * the stop.
 */
package com.kt.olleh.inapp;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.util.Log;

import com.kt.olleh.inapp.log.Logger;

import java.util.Iterator;
import java.util.List;

final class ForegroundWatchTask extends AsyncTask {

    ForegroundWatchTask(final TimerService service) {
        super();
        this.service = service;
    }

    /**
     * The byte argument is unused; this only delegates to the single-argument constructor.
     */
    ForegroundWatchTask(final TimerService service, final byte ignored) {
        this(service);

    }

    // While started, checks every second that the service's package is still among the running tasks
    private Void watchForegroundApp() {
        Log.d("TimerTask", "TimerStart");

        do {
            // Checked before each sleep, so clearing started ends the task at the next check,
            // after at most one more poll.
            if (!service.started)
                return null;
            try {
                // Interruption is only printed, so it does not stop the loop.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManager activityManager = (ActivityManager) service.getApplicationContext()
                    .getSystemService("activity");
            // Only ten tasks are scanned, so a match beyond the tenth counts as not running.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
            Iterator iterator = tasks.iterator();
            boolean isForeground = false;
            while (iterator.hasNext()) {
                ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo) iterator.next();
                String packageName = task.baseActivity.getPackageName();
                // A task with a null or empty package name ends the watch at once, the same as
                // finding no match.
                if (packageName != null && !"".equals(packageName)) {
                    if (!service.packageName.equals(packageName)) continue;
                    isForeground = true;
                    break;
                }
                Logger.traceEnabled = false;
                return null;
            }
            if (!isForeground) {
                Logger.traceEnabled = false;
                return null;
            }
        } while (true);
    }

    @Override
    protected final Object doInBackground(Object ... params) {
        return watchForegroundApp();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Log.d("TimerTask", "TimerStop");
        super.onPostExecute((Void) result);
    }

    final TimerService service;
}
