package com.cynetix.lguiab;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the LG billing server and the library's client of it (a billing service, not
 * rebuilt): it answers the purchase check, on the main thread, that the purchase cannot be made,
 * so nothing is ever paid.
 */
public final class BillingServer {
	/** The request type of a purchase check. */
	static final int BUY_CHECK = 1;
	/** Status of a purchase that is not paid. */
	static final int NOT_PAID = 1;

	private BillingServer() {
	}

	public static void buyCheck(String appId, String pid, final PurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.a(BUY_CHECK, NOT_PAID);
			}
		});
	}
}
