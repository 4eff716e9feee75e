/*
 * Handler that updates the activity's progress dialog from download messages. A what of 0 adds
 * arg1 to the current progress, so 40 plus 15 gives 55. Any other what dismisses the dialog and
 * calls onNoDownloadNeeded.
 */
package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ProgressHandler extends Handler {
    WeakReference<BaseActivity> activityRef;

    ProgressHandler(BaseActivity baseActivity) {
        activityRef = new WeakReference<>(baseActivity);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity baseActivity = activityRef.get();
        if (baseActivity != null)
            if (msg.what == 0) {
                baseActivity.progressDialog.setProgress(baseActivity.progressDialog.getProgress() + msg.arg1);
            } else {
                baseActivity.progressDialog.dismiss();
                baseActivity.onNoDownloadNeeded();
            }
    }
}
