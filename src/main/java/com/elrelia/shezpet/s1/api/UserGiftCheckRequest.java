/*
 * Sends a user index and a user gift index to the user_gift_check endpoint. Both are logged at
 * debug level on construction. buildParams appends them as decimal text after the base parameters,
 * with user_idx first.
 */
package com.elrelia.shezpet.s1.api;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class UserGiftCheckRequest extends HttpRequest {
	private final int userIdx, userGiftIdx;
	
	public UserGiftCheckRequest(final String url, final int userIdx, final int userGiftIdx) {
		super(url, "/pet1_5_tw/api/user_gift_check.php");

		this.userIdx = userIdx;
		this.userGiftIdx = userGiftIdx;

		Log.d("PETAPP", "userIdx :" + this.userIdx);
		Log.d("PETAPP", "giftIdx :" + userGiftIdx);
	}
	
	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("user_gift_idx", String.valueOf(userGiftIdx)));

		return params;
	}
}
