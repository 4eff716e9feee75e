/*
 * Builds a request to the account endpoint under the given server URL, carrying an android_id
 * string and the user index. The constructor only stores and logs the two values. buildParams
 * appends them after whatever parameters the base class supplies.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class AccountRequest extends HttpRequest {
    private final String androidId;
    private final int userIdx;

    public AccountRequest(final String url, final String androidId, final int userIdx) {
        super(url, "/pet1_5_tw/api/account.php");

        this.androidId = androidId;
        this.userIdx = userIdx;

        Log.d("PETAPP", "[android_id] : " + androidId);
        Log.d("PETAPP", "[userIdx] : " + userIdx);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        // The int index goes out as decimal text, so 42 is sent as "42".
        params.add(new BasicNameValuePair("android_id", androidId));
        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));

        return params;
    }
}
