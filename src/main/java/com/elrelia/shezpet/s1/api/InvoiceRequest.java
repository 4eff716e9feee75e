/*
 * Posts invoice data to the invoice endpoint: a user index, a pre index, content, a payment
 * company code and an order ID. The three ints go out as decimal text and the two strings as
 * given. They are added after the base parameters in the order user_idx, pre_idx, content,
 * payment_company, order_id.
 */
package com.elrelia.shezpet.s1.api;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import com.common.net.HttpRequest;

public final class InvoiceRequest extends HttpRequest {
	private final int userIdx, preIdx, paymentCompany;
	private final String content, orderId;

	/**
	 * The argument order differs from the field declaration: content comes third and
	 * paymentCompany fifth, so positional callers must follow this order.
	 */
	public InvoiceRequest(final String url, final int userIdx, final int preIdx, 
			final String content, final int paymentCompany, final String orderId) {
		super(url, "/pet1_5_tw/api/invoice.php");

		this.userIdx = userIdx;
		this.preIdx = preIdx;
		this.content = content;
		this.paymentCompany = paymentCompany;
		this.orderId = orderId;
	}

	@Override
	public final ArrayList<BasicNameValuePair> buildParams() {
		ArrayList<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("user_idx", String.valueOf(userIdx)));
        params.add(new BasicNameValuePair("pre_idx", String.valueOf(preIdx)));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("payment_company", String.valueOf(paymentCompany)));
        params.add(new BasicNameValuePair("order_id", orderId));

		return params;
	}
}
