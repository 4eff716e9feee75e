/*
 * Progress dialog button listener that dismisses the activity's progressDialog, cancels the
 * running movie download task, and closes the screen. It dismisses activity.progressDialog rather
 * than the dialog passed in.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.http.MovieDownloadTask;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    private final MovieDownloadTask callback;

    ProgressDialogClickListener(BaseActivity baseActivity, MovieDownloadTask movieDownloadTask) {
        activity = baseActivity;
        callback = movieDownloadTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.dismiss();
        callback.cancel();
        activity.closeScreen();
    }
}
