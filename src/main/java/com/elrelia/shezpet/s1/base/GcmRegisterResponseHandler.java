/*
 * Handler that only logs the server reply to a GCM registration: it parses msg.obj as a JSON
 * object and prints its code and message, keeping no state and changing no preferences. The
 * activity is held weakly and must still exist for anything to happen.
 */
package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

final class GcmRegisterResponseHandler extends Handler {
    WeakReference<BaseActivity> activityRef;

    GcmRegisterResponseHandler(BaseActivity baseActivity) {
        activityRef = new WeakReference<>(baseActivity);
    }

    public final void handleMessage(Message msg) {
        BaseActivity baseActivity = activityRef.get();
        if (baseActivity != null)
            try {
                // Parse failures, missing keys or a null msg.obj end in one of the catches below
                // and are only logged.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                String code = jsonObject.get("code").toString();
                String message = jsonObject.get("message").toString();

                Log.e("BaseActivity", (new StringBuilder())
                        .append("gcmRegisterHandler : [code]").append(code)
                        .append("[message]").append(message).toString());
            } catch (JSONException jsonException) {
                Log.e("BaseActivity", (new StringBuilder())
                        .append("gcmRegisterHandler JSONException : ")
                        .append(jsonException.getMessage()).toString());
            } catch (Exception exception) {
                Log.e("BaseActivity", (new StringBuilder())
                        .append("gcmRegisterHandler  Exception : ")
                        .append(exception.getMessage()).toString());
            }
    }
}
