/*
 * Builds a request to the buy-all-movie verify endpoint. It sends the same two fields as
 * BuyAllMovieRequest, user_idx and then android_id, to a different path. The values are stored
 * once in the constructor and appended after the base class's parameters.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class BuyAllMovieVerifyRequest extends HttpRequest {
	private final int userIdx;
	private final String androidId;
	
	public BuyAllMovieVerifyRequest(final String url, final int userIdx, final String androidId) {
		super(url, "/pet1_5_tw/api/buy_all_movie_verify.php");

		this.userIdx = userIdx;
		this.androidId = androidId;
	}
	
	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("android_id", androidId));

		return params;
	}
}
