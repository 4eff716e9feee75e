package com.cynetix.lguiab.manager.net.socket.auth;

import com.cynetix.lguiab.manager.net.ApiClient;

/** The Wi-Fi gateway's address: the billing server's host. */
public final class AuthConfig {
	/**
	 * Read once, when the class loads, so a later change to lguiab.server.host does not reach it.
	 */
	public static String serverIp = ApiClient.serverHost();
}
