/*
 * Receives the result of a marketing-event request. When arg1 is 1, it parses msg.obj's text as
 * JSON, logs the code and message, and shows a long toast if the message is "rewarded". Any other
 * arg1 is logged as a failure. In both cases it then calls the event listener's onFinished, if a
 * listener is set.
 */
package com.elrelia.shezpet.s1.marketing;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.elrelia.shezpet.s1.R;

import org.json.JSONException;
import org.json.JSONObject;

final class MarketingEventHandler extends Handler {
    final MarketingEvent event;

    MarketingEventHandler(MarketingEvent event) {
        this.event = event;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.arg1 == 1) {
            Log.i("PETAPP", "successed marketingEvent at Server");

            try {
                // Bad input lands in the catches below, for example non-JSON text or a missing
                // "code" or "message" key, since get throws JSONException. The listener is still
                // notified afterwards.
                JSONObject json = new JSONObject(msg.obj.toString());

                String code = json.get("code").toString();
                String message = json.get("message").toString();

                Log.i("PETAPP", "marketingEventTaskHandler : [code]" + code + "[message]" + message);
                if (message.equals("rewarded")) {
                    Toast.makeText(event.context, event.context.getString(R.string.msg_58), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.e("PETAPP", "JSONException : " + e.getMessage());
            } catch (Exception e) {
                Log.e("PETAPP", "Exception : " + e.getMessage());
            }
        } else {
            Log.i("PETAPP", "failed marketingEvent at Server : [msg] " + msg.obj);
        }

        if (event.listener != null) {
            event.listener.onFinished();
        }
    }
}
