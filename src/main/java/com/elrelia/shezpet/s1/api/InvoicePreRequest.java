/*
 * Sends a user index and a content string to the invoice_pre endpoint. buildParams adds user_idx
 * and then content after the base class's parameters, and passes the content through unchanged.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class InvoicePreRequest extends HttpRequest {
	private final int userIdx;
	private final String content;

	public InvoicePreRequest(final String url, final int userIdx,
			final String content) {
		super(url, "/pet1_5_tw/api/invoice_pre.php");

		this.userIdx = userIdx;
		this.content = content;
	}

	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("content", content));

		return params;
	}
}
