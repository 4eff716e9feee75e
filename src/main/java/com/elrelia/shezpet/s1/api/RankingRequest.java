/*
 * Builds a request to the ranking endpoint with a caller-given position, a fixed limit of 50 and
 * the current region code. Only pos is stored; the other two values are produced each time
 * buildParams runs.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;
import com.elrelia.shezpet.s1.util.Region;

public final class RankingRequest extends HttpRequest {
    private final int pos;

    public RankingRequest(String url, int pos) {
        super(url, "/pet1_5_tw/api/ranking.php");

        this.pos = pos;
    }

    @Override
    public final ArrayList<BasicNameValuePair> buildParams() {
        ArrayList<BasicNameValuePair> params = super.buildParams();
        
        params.add(new BasicNameValuePair("pos", String.valueOf(pos)));
        // The limit is hard-coded, so every request asks for 50 regardless of caller.
        params.add(new BasicNameValuePair("limit", String.valueOf(50)));
        // The region is read when parameters are built, not at construction, so a region change in
        // between affects this request.
        params.add(new BasicNameValuePair("country", Region.getRegionCodeString()));

        return params;
    }

}
