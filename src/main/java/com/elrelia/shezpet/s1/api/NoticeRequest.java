/*
 * Requests notices for a country given as an int code, which buildParams appends as decimal text
 * under the country key. The other requests here that send country pass it as a string.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class NoticeRequest extends HttpRequest {
	private final int country;

	public NoticeRequest(final String url, final int country) {
		super(url, "/pet1_5_tw/api/notice.php");

		this.country = country;
	}

	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("country", String.valueOf(country)));

		return params;
	}
}
