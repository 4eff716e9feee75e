package com.cynetix.lguiab.manager.net.socket.request;

import com.cynetix.lguiab.manager.net.ApiClient;

/** The gateway's last step: the billing server's HTTP request itself, whose answer comes back. */
public final class Auth2Request {
	/**
	 * Returns ApiClient's shared array itself, which ApiClient.request sets before the gateway
	 * starts.
	 */
	public byte[] buildBody() {
		return ApiClient.gatewayRequest;
	}
}
