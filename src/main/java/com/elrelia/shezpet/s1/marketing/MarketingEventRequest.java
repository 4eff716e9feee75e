/*
 * Builds a request to the marketing_event_from_client endpoint carrying a user index, a country
 * and an event code, all logged at debug level on construction. buildParams appends user_idx,
 * country and event_code after the base parameters. MarketingEvent builds it only for event codes
 * other than "0".
 */
package com.elrelia.shezpet.s1.marketing;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class MarketingEventRequest extends HttpRequest {
    private final int userIdx;
    private final String country, eventCode;

    public MarketingEventRequest(String url, int userIdx, String country, String eventCode) {
        super(url, "/pet1_5_tw/api/marketing_event_from_client.php");

        this.userIdx = userIdx;
        this.country = country;
        this.eventCode = eventCode;

        Log.d("PETAPP", "[user_idx]" + this.userIdx + "[country]" + country + "[event_code]" + eventCode);
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("country", country));
        params.add(new BasicNameValuePair("event_code", eventCode));

        return params;
    }
}
