/*
 * Builds a request to the launch endpoint with an android_hash string and the user index, and logs
 * both at debug level on construction. buildParams appends android_hash and then user_idx to the
 * base class's list.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class LaunchRequest extends HttpRequest {
    /**
     * This value is sent under android_hash, whereas AccountRequest sends its string under
     * android_id.
     */
    private final String androidHash;
    private final int userIdx;
    
    public LaunchRequest(String url, String androidHash, int userIdx) {
        super(url, "/pet1_5_tw/api/launch.php");

        this.androidHash = androidHash;
        this.userIdx = userIdx;

        Log.d("PETAPP", "android_hash : " + androidHash);
        Log.d("PETAPP", "userIdx : " + userIdx);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        
        params.add(new BasicNameValuePair("android_hash", androidHash));
        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));

        return params;
    }
}
