/*
 * Handler that reads msg.obj as a JSON array of gifts on the activity's handler thread. A
 * non-empty array hands its first element to receiveGift. An empty array or a JSON parse failure
 * falls back to showPortalAndDownloads, so the flow continues in either case.
 */
package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;

final class MainGiftHandler extends Handler {
    WeakReference<MainActivity> activityRef;

    MainGiftHandler(MainActivity mainActivity) {
        activityRef = new WeakReference<>(mainActivity);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainActivity mainActivity = activityRef.get();
        if (mainActivity != null)
            try {
                JSONArray jsonArray = new JSONArray(msg.obj.toString());

                // Only index 0 is used; later entries, such as the second of two gifts, are not
                // passed on.
                if (jsonArray.length() != 0)
                    MainActivity.receiveGift(mainActivity, jsonArray.getJSONObject(0));
                else {
                    Log.i("MainActivity", "gift is none.");
                    MainActivity.showPortalAndDownloads(mainActivity);
                }
            } catch (JSONException jsonException) {
                Log.e("MainActivity", (new StringBuilder()).
                        append("JSONException : ").
                        append(jsonException.getMessage()).toString());
                MainActivity.showPortalAndDownloads(mainActivity);
            }
    }
}
