package com.cynetix.lguiab.manager.net.socket.request;

import com.cynetix.lguiab.manager.net.socket.auth.AuthKeyManager;

import java.nio.charset.StandardCharsets;

/** The gateway's second packet: the session key again, to authenticate with. */
public final class Auth1Request {
	/**
	 * Throws NullPointerException if createSessionKey has not been called.
	 */
	public byte[] build() {
		return KeyRequest.packet(2, AuthKeyManager.getInstance().getSessionKey().getBytes(StandardCharsets.UTF_8));
	}
}
