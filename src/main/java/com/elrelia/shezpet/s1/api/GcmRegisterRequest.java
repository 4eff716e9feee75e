/*
 * Registers a GCM registration ID for a user with the gcm_register endpoint. The constructor logs
 * the user index and registration ID at debug level. buildParams sends user_idx, gcm_regid and
 * recv_push after the base parameters.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class GcmRegisterRequest extends HttpRequest {
    private final int userIdx, recvPush;
    private final String gcmRegId;

    public GcmRegisterRequest(String url, int userIdx, String gcmRegId) {
        super(url, "/pet1_5_tw/api/gcm_register.php");

        this.userIdx = userIdx;
        this.gcmRegId = gcmRegId;
        // No constructor argument sets this, so every request built by this class sends recv_push
        // as "1".
        recvPush = 1;

        Log.d("PETAPP", "[user_idx] : " + userIdx + " [gcm_regid] : " + gcmRegId);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        
        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("gcm_regid", gcmRegId));
        params.add(new BasicNameValuePair("recv_push", String.valueOf(recvPush)));

        return params;
    }
}
