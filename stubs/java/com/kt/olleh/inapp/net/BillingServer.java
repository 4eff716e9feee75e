package com.kt.olleh.inapp.net;

import android.os.Handler;
import android.os.Looper;

import com.kt.olleh.inapp.PurchaseCallback;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the KT billing server and the SDK's network client of it (a billing service, not
 * rebuilt). Each query is answered on the main thread, as the real client hands on a reply, in
 * the XML the SDK's response classes parse (<reply><result><tr_id/><code/><reason/></result>
 * <value>...</value></reply>), from what the stand-in keeps: the PIN that SetPin stored and the
 * wrong tries since. getDiDetail describes the item asked for, CheckPin tells whether a PIN is
 * set, SetPin stores one, and buyDi checks the PIN (a wrong one answers B011 with the count of
 * tries) and then answers that the purchase was not paid. Only a test's own call (setPaid) makes
 * purchases paid. Any other query is refused.
 */
public final class BillingServer {
	static final String NOT_PAID = "E999";

	private static boolean paid;
	private static String pin;
	private static int wrongPins;
	private static int trIds;

	private BillingServer() {
	}

	/** A query sent: in flight until the reply comes. */
	public static final class Request {
		final String queryType;
		Object data;

		Request(String queryType) {
			this.queryType = queryType;
		}

		public void setData(Object data) {
			this.data = data;
		}
	}

	/** For a test's own call only: purchases are paid from now on, or unpaid again (and no PIN set). */
	public static void setPaid(boolean paid) {
		BillingServer.paid = paid;
		pin = null;
		wrongPins = 0;
	}

	/** Sends a query with its parameters as name, value pairs; the reply goes to handler. */
	public static Request query(final String queryType, final PurchaseCallback handler, final String... params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				answer(queryType, handler, params);
			}
		});
		return new Request(queryType);
	}

	static String param(String[] params, String name) {
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (params[i].equals(name)) {
				return params[i + 1];
			}
		}
		return null;
	}

	static void answer(String queryType, PurchaseCallback handler, String[] params) {
		String trId = "TR" + (++trIds);
		if (queryType.equals("getDiDetail")) {
			String di = param(params, "di_id");
			handler.onResult(queryType, reply(new DiDetailResponse(), trId, "0",
					"<di_id>" + di + "</di_id><di_name>" + di + "</di_name><quantity>1</quantity>"));
		} else if (queryType.equals("CheckPin")) {
			handler.onResult(queryType, reply(new PinSetResponse(), trId, "0", "<pin_set>" + (pin != null ? "Y" : "N") + "</pin_set>"));
		} else if (queryType.equals("SetPin")) {
			pin = param(params, "pin");
			wrongPins = 0;
			handler.onResult(queryType, reply(new PinSetResult(), trId, "0", "<pin_set_ret>Y</pin_set_ret>"));
		} else if (queryType.equals("buyDi")) {
			String given = param(params, "pin");
			if (pin != null && !pin.equals(given)) {
				handler.onMessage("B011", String.valueOf(++wrongPins));
			} else if (!paid) {
				wrongPins = 0;
				handler.onError(NOT_PAID, "The purchase was not paid.");
			} else {
				wrongPins = 0;
				handler.onResult(queryType, reply(new PinFailResponse(), trId, "0",
						"<app_id>" + param(params, "app_id") + "</app_id><di_id>" + param(params, "di_id") + "</di_id>"));
			}
		} else {
			handler.onError(NOT_PAID, "The billing server does not offer " + queryType + ".");
		}
	}

	/** A reply, parsed by the response class as the SDK's client does. */
	static BaseResponse reply(BaseResponse response, String trId, String code, String value) {
		String xml = "<reply><result><tr_id>" + trId + "</tr_id><code>" + code + "</code><reason></reason></result><value>"
				+ value + "</value></reply>";
		try {
			response.parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement().getChildNodes());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return response;
	}
}
