package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ProgressHandler extends Handler {
    WeakReference activityRef;

    ProgressHandler(BaseActivity baseactivity) {
        activityRef = new WeakReference(baseactivity);
    }

    /**
     * Weak reference lets a destroyed activity be collected; messages arriving after that are
     * dropped.
     */
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity baseactivity = (BaseActivity) activityRef.get();
        if (baseactivity != null)
            if (msg.what == 0) {
                baseactivity.progressDialog.setProgress(baseactivity.progressDialog.getProgress() + msg.arg1);
            } else {
                baseactivity.progressDialog.dismiss();
                baseactivity.onNoDownloadNeeded();
            }
    }
}
