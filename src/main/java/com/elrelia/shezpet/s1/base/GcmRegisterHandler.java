/*
 * Handles the result of a GCM registration request on this Handler's thread, holding the activity
 * only weakly so a pending message does not keep a destroyed activity alive. When arg1 is 1, it
 * parses msg.obj as a JSON object with code and message fields. A code of "200" records in the
 * com.google.android.gcm preferences that the server knows the registration, together with an
 * expiry time. Any other arg1 clears that status through GCMRegistrar.
 */
package com.elrelia.shezpet.s1.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

final class GcmRegisterHandler extends Handler {
    WeakReference<BaseActivity> activityRef;

    GcmRegisterHandler(BaseActivity baseActivity) {
        activityRef = new WeakReference<>(baseActivity);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity baseActivity = activityRef.get();
        // If the activity has been collected, the message is dropped and nothing is logged or
        // stored.
        if (baseActivity != null)
            if (msg.arg1 == 1) {
                Log.i("BaseActivity", "successed register at GCM");
                try {
                    // msg.obj must be non-null and hold a JSON object with both keys. A missing
                    // key throws JSONException and a null obj falls into the generic catch, so in
                    // either case the flag stays unset.
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String code = jsonObject.get("code").toString();
                    String message = jsonObject.get("message").toString();

                    Log.e("BaseActivity", (new StringBuilder()).
                            append("gcmRegisterHandler : [code]").append(code)
                            .append("[message]").append(message).toString());
                    // Only the exact string "200" counts as success; any other code is logged and
                    // leaves the preferences as they were.
                    if (code.equals("200")) {
                        Context context = baseActivity.getApplicationContext();
                        // mark the registration as known to the server until its life span expires
                        SharedPreferences.Editor editor = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("onServer", true);
                        // The expiry is the stored onServerLifeSpan, defaulting to 604800000 ms (7
                        // days), added to the current time; for example, a current time of 1,000
                        // ms gives 604,801,000.
                        long expirationTime = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE)
                                .getLong("onServerLifeSpan", 604800000L) + System.currentTimeMillis();
                        Log.v("GCMRegistrar", (new StringBuilder())
                                .append("Setting registeredOnServer status as true until ")
                                .append(new Timestamp(expirationTime)).toString());
                        editor.putLong("onServerExpirationTime", expirationTime);
                        // commit writes synchronously on this handler thread, so both keys are
                        // saved together.
                        editor.commit();
                    }
                } catch (JSONException jsonException) {
                    Log.e("BaseActivity", (new StringBuilder()).
                            append("gcmRegisterHandler JSONException : ").
                            append(jsonException.getMessage()).toString());
                } catch (Exception exception) {
                    Log.e("BaseActivity", (new StringBuilder())
                            .append("gcmRegisterHandler  Exception : ")
                            .append(exception.getMessage()).toString());
                }
            } else {
                Log.i("BaseActivity", "failed register at GCM");
                com.google.android.gcm.GCMRegistrar.setRegisteredOnServer(baseActivity.getApplicationContext(), false);
            }
    }
}
