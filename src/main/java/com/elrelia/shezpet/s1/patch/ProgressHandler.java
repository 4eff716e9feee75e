/*
 * Receives download progress on the updater's handler. A message with what 0 adds arg1 to the
 * dialog's progress. Any other what dismisses the dialog, stores the patch state in PatchPrefs and
 * tells the callback that the patch is ready.
 */
package com.elrelia.shezpet.s1.patch;

import android.os.Handler;
import android.os.Message;

/**
 * Handle the result of patch work.
 */
final class ProgressHandler extends Handler
{
    final PatchUpdater updater;
    
    ProgressHandler(PatchUpdater updater) {
        super();
        this.updater = updater;
    }
    
	@Override
    public final void handleMessage(final Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 0) {
		    // increase progress count.
		    updater.progressDialog.setProgress(updater.progressDialog.getProgress() + msg.arg1);
		} else {
		    // finished downloading patch files.
		    updater.progressDialog.dismiss();
	        
	        // Recorded only on completion, so a cancelled download keeps the old stored version
	        // and a later check still sees the patch as new.
	        PatchPrefs.setLastPatchVersion(updater.context, updater.patchData.getVersion());
	        PatchPrefs.setLastAppVersionCode(updater.context, updater.versionCode);
	        PatchPrefs.setUseEndingAd(updater.context, updater.endingAdUse);
	        PatchPrefs.setUseMoreApps(updater.context, updater.moreAppsUse);
	        
	        if (updater.callback != null) {
                updater.callback.onPatchReady();
            }
	    }
    }
}
