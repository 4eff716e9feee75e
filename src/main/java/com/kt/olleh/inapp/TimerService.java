/*
 * Android service that, on its first start only, sets Logger.traceEnabled, schedules a
 * TimerStopTask on its handler and launches a ForegroundWatchTask. The started flag keeps later
 * starts from scheduling again, while onDestroy resets the flag and both Logger fields.
 */
package com.kt.olleh.inapp;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.kt.olleh.inapp.log.Logger;

/**
 * Service that keeps the PIN remembered (Logger.traceEnabled, the PIN in Logger.extraTag) and clears
 * it 30 minutes after its first start.
 */
public class TimerService
        extends Service
{
    String packageName;
    boolean started;
    private Handler handler;
    int startId;

    public TimerService()
    {
        packageName = "";
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
        handler = new Handler();
        started = false;
    }

    public void onDestroy()
    {
        started = false;
        Logger.traceEnabled = false;
        Logger.extraTag = "";
        super.onDestroy();
    }

    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        this.startId = startId;
        if(!started)
        {
            packageName = getApplicationContext().getPackageName();
            Logger.traceEnabled = true;
            // 30 minutes
            handler.postDelayed(new TimerStopTask(this), 0x1b7740L);
            started = true;
            // From API 11, execute runs tasks one at a time on a shared serial executor, so the
            // thread pool executor is named explicitly.
            if(Build.VERSION.SDK_INT < 11)
                (new ForegroundWatchTask(this)).execute(new Void[0]);
            else
                (new ForegroundWatchTask(this)).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
    }
}
