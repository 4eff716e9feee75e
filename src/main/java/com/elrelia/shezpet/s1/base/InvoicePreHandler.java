/*
 * Handler that takes a JSON reply in msg.obj and stores its integer pre_idx field in the
 * activity's downloadStatus. The activity is held through a weak reference, so messages that
 * arrive after it is gone are ignored.
 */
package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

final class InvoicePreHandler extends Handler {
    WeakReference<BaseActivity> activityRef;

    InvoicePreHandler(BaseActivity baseActivity) {
        activityRef = new WeakReference<>(baseActivity);
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        BaseActivity baseActivity = activityRef.get();
        if (baseActivity != null) {
            Log.i("BaseActivity", (new StringBuilder())
                    .append("invoicePreHandler msg : ").append(message.obj).toString());
            try {
                Log.i("BaseActivity", (new StringBuilder()).
                        append("invoice_pre msg : ").append(message).toString());

                JSONObject jsonObject = new JSONObject(message.obj.toString());

                // pre_idx may be a JSON number or a string, because it is converted to a string
                // before parseInt. A non-integer such as "1.5" raises NumberFormatException, which
                // is caught below, and downloadStatus keeps its previous value.
                baseActivity.downloadStatus = (Integer.parseInt(jsonObject.get("pre_idx").toString()));
            } catch (JSONException jsonException) {
                Log.e("BaseActivity", (new StringBuilder())
                        .append("JSONException : ")
                        .append(jsonException.getMessage()).toString());
            } catch (Exception exception) {
                Log.e("BaseActivity", (new StringBuilder()).
                        append("Exception : ").
                        append(exception.getMessage()).toString());
            }
        }
    }
}
