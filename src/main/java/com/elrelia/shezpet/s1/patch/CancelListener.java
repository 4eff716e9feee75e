/*
 * Handles the cancel button of the download progress dialog: it dismisses the updater's dialog,
 * stops the download task, and then reports failure through the updater's callback if one is set.
 */
package com.elrelia.shezpet.s1.patch;

import android.content.DialogInterface;

/**
 * Stops the download when the progress dialog is cancelled.
 */
final class CancelListener implements DialogInterface.OnClickListener
{
    final PatchUpdater updater;
    private final DownloadAsyncTask task;
    
    CancelListener(PatchUpdater updater, DownloadAsyncTask task) {
        this.updater = updater;
        this.task = task;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        updater.progressDialog.dismiss();
        task.stopDownload();

        if (updater.callback != null) {
            updater.callback.onPatchFailed();
        }
    }
    
}
