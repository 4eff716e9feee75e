package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.http.MovieDownloadTask;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final MovieDownloadTask callback;

    ProgressDialogClickListener(BaseActivity baseactivity, MovieDownloadTask moviedownloadtask) {
        activity = baseactivity;
        callback = moviedownloadtask;
    }

    /**
     * Dismisses the activity's progress dialog, not the clicked one, then cancels the download
     * before leaving the screen.
     */
    public final void onClick(DialogInterface dialog, int i) {
        activity.progressDialog.dismiss();
        callback.cancel();
        activity.closeScreen();
    }
}
