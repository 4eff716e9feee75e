/*
 * Handles the patch check response delivered to the updater's handler. On a success message it
 * copies the version code, ad flags and patch versions into the updater, with defaults for missing
 * fields, and builds PatchData from the data object. The finally block then decides what happens
 * next. If patch data exists and its version is above the stored one, it saves the ad JSON, opens
 * a progress dialog and starts a DownloadAsyncTask over the file list; otherwise it reports
 * failure. Progress and completion then arrive through ProgressHandler, and cancellation through
 * CancelListener.
 */
package com.elrelia.shezpet.s1.patch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elrelia.shezpet.s1.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the patch check response and starts the download if needed.
 */
final class UpdateHandler extends Handler 
{
    final PatchUpdater updater;
    
    UpdateHandler(PatchUpdater updater) {
        super();
        this.updater = updater;
    }
    
	@Override
    public final void handleMessage(final Message msg)
    {
        super.handleMessage(msg);
        
        try {
            JSONObject response = new JSONObject(msg.obj.toString());

            String message = response.getString("message");
            // Any message other than "success" leaves patchData as it was, so the finally block
            // normally reports failure.
            if (message.equals("success")) {
                try {
                    updater.versionCode = response.getInt("version_code");
                } catch (JSONException e) {
                    updater.versionCode = 0;
                }
                
                try {
                    // Both flags share one try, so if either key is missing both fall back to
                    // true, even when ending_ad_use was read.
                    updater.endingAdUse = response.getInt("ending_ad_use") > 0;
                    updater.moreAppsUse = response.getInt("more_apps_use") > 0;
                } catch (JSONException e) {
                    updater.endingAdUse = true;
                    updater.moreAppsUse = true;
                }
                
                try {
                    updater.clientPatchVersion = response.getInt("client_patch_version");
                    // Same pattern: if either key is missing, both become 0. A server version of 0
                    // never exceeds the stored default of 0, so no download starts.
                    updater.serverPatchVersion = response.getInt("server_patch_version");
                } catch (JSONException e) {
                    updater.clientPatchVersion = 0;
                    updater.serverPatchVersion = 0;
                }
                
                JSONObject data = response.getJSONObject("data");
                updater.patchData = new PatchData(updater.serverPatchVersion, data);
            }
        } catch (JSONException e) {
            Log.e("ROOEX", "JSONException : "+e.getMessage());
        } finally {
            // Because this check sits in finally, it also runs after a parse error and uses
            // whatever patchData the updater holds.
            if (updater.patchData != null && 
                    updater.patchData.getVersion() > PatchPrefs.getLastPatchVersion(updater.context))
            {
                final String patchRootDirectory = PatchFileUtil.ensurePatchDirectory(updater.context);
                
                try {
                    // Save failures, such as a null ad entry, are swallowed so that the file
                    // download still starts.
                    PatchFileUtil.saveEndingAdData(updater.context, updater.patchData.getEndingAdData());
                } catch (Exception e) {}
                
                try {
                    PatchFileUtil.saveMoreAppsData(updater.context, updater.patchData.getMoreAppsData());
                } catch (Exception e) {}
                
                DownloadAsyncTask task = null;
                try {
                    task = new DownloadAsyncTask();
                    task.setCountry(updater.country);
                    task.setTargetDirectory(patchRootDirectory);
                    task.setHandler(updater.progressHandler);

                    updater.progressDialog = new ProgressDialog(updater.context);
                    // With back and outside touches ignored, the user stops the download only with
                    // the Cancel button, which CancelListener handles.
                    updater.progressDialog.setCancelable(false);
                    updater.progressDialog.setTitle(updater.context.getString(R.string.patch_message));
                    updater.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    updater.progressDialog.setMax(updater.progressMax);
                    updater.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, 
                            updater.context.getString(R.string.cancel), 
                            new CancelListener(updater, task));
                    updater.progressDialog.show();

                    task.execute((String[])updater.patchData.getPaths().toArray(
                            new String[updater.patchData.getPaths().size()]));
                } catch (Exception e) {
                    if (updater.callback != null) {
                        updater.callback.onPatchFailed();
                    }
                }
            } else {
                if (updater.callback != null) {
                    updater.callback.onPatchFailed();
                }
            }
        }
    }
	
}
