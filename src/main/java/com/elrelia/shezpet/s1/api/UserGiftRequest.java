/*
 * Builds a request to the user_gift endpoint for one user index, which is logged on construction
 * and sent as decimal text under user_idx. UserGiftCheckRequest sends the same key plus
 * user_gift_idx.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class UserGiftRequest extends HttpRequest {
	private final int userIdx;
	
	public UserGiftRequest(final String url, final int userIdx) {
		super(url, "/pet1_5_tw/api/user_gift.php");
		
		this.userIdx = userIdx;
		Log.d("PETAPP", "userIdx :" + userIdx);
	}
	
	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));

		return params;
	}
}
