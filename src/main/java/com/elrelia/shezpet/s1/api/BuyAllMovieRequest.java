/*
 * Builds a request to the buy-all-movie endpoint with the user index and an android_id string.
 * Both values are fixed at construction. buildParams extends the base class's parameter list with
 * user_idx and then android_id.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class BuyAllMovieRequest extends HttpRequest {
	private final int userIdx;
	private final String androidId;

	public BuyAllMovieRequest(final String serverUrl, final int userIdx, final String androidId) {
		super(serverUrl, "/pet1_5_tw/api/buy_all_movie.php");

		this.userIdx = userIdx;
		this.androidId = androidId;
	}
	
	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		// The base list comes first, so the two pairs added here follow any parameters it already
		// holds.
		ArrayList<BasicNameValuePair> params = super.buildParams();

		params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
		params.add(new BasicNameValuePair("android_id", androidId));

		return params;
	}
}
