package com.cynetix.lguiab.error;

/** The billing server's requests, each with its own path and reply. */
public enum RequestType {
	/**
	 * A new constant falls into the fee-charging branch of each switch in ApiClient unless it is
	 * added there.
	 */
	AUTH_ALL, BUY_CHECK, BUY_CONFIRM, PRODUCT_INFO, USE_ITEM, FEE_CHARGING
}
