/*
 * Reports a user's state to the status endpoint: android hash, user index, level, experience,
 * gold, heart count, country, app version name and version code. The constructor stores all nine
 * values and logs them on one info line. buildParams appends nine pairs after the base parameters,
 * using server keys that differ from the field names, for example level becomes user_lv, exp
 * becomes user_exp and appVersionName becomes app_ver.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class StatusRequest extends HttpRequest {
    private final String androidHash, country, appVersionName;
    private final int userIdx, level, exp, gold, heart, versionCode;

    /**
     * The argument order differs from the field declarations: the ints come first, then country,
     * the version name and the version code. Positional callers must match this order.
     */
    public StatusRequest(String url, String androidHash, int userIdx,
            int level, int exp, int gold, int heart, String country,
            String appVersionName, int versionCode) {
        super(url, "/pet1_5_tw/api/status.php");

        this.androidHash = androidHash;
        this.userIdx = userIdx;
        this.level = level;
        this.exp = exp;
        this.gold = gold;
        this.heart = heart;

        this.country = country;
        this.appVersionName = appVersionName;
        this.versionCode = versionCode;

        // This line is logged under the StatusActivity tag rather than PETAPP, so a log filter on
        // PETAPP will not show it.
        Log.i("StatusActivity", "[android_hash]" + this.androidHash + " [userIdx]" + this.userIdx + " [level]" + this.level
                + " [exp]" + this.exp + " [gold]" + this.gold + " [heart]" + this.heart + " [country]" + this.country
                + " [app_ver_name]" + this.appVersionName + " [version_code]" + this.versionCode);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        params.add(new BasicNameValuePair("android_hash", androidHash));
        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("user_lv", String.valueOf(level)));
        params.add(new BasicNameValuePair("user_exp", String.valueOf(exp)));
        params.add(new BasicNameValuePair("user_gold", String.valueOf(gold)));
        params.add(new BasicNameValuePair("user_heart", String.valueOf(heart)));
        params.add(new BasicNameValuePair("country", country));
        params.add(new BasicNameValuePair("app_ver", appVersionName));
        params.add(new BasicNameValuePair("version_code", String.valueOf(versionCode)));

        return params;
    }
}
