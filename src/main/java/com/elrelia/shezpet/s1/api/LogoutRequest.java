/*
 * Builds a logout request keyed by a login index rather than a user index. The constructor logs
 * the index at debug level. buildParams sends it as decimal text under login_idx, after the base
 * parameters.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class LogoutRequest extends HttpRequest {
    private final int loginIdx;

    public LogoutRequest(final String url, final int loginIdx) {
        super(url, "/pet1_5_tw/api/logout.php");

        this.loginIdx = loginIdx;

        Log.d("PETAPP", "loginIdx : " + loginIdx);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        params.add(new BasicNameValuePair("login_idx", String.valueOf(loginIdx)));

        return params;
    }
}
