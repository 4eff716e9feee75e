package com.cynetix.lguiab.manager.net.socket.auth;

import java.util.UUID;

/**
 * The session key the gateway is offered for the user's key. The gateway answers the key packet
 * with the session key it accepted; an answer other than the key offered is not valid.
 */
public final class AuthKeyManager {
	private static final AuthKeyManager instance = new AuthKeyManager();
	/**
	 * Null until createSessionKey is called. KeyRequest and Auth1Request need it set.
	 */
	private String sessionKey;

	public static AuthKeyManager getInstance() {
		return instance;
	}

	public void createSessionKey(String key) {
		// Each call appends a new random UUID, giving the key, then ':', then the 36-character
		// UUID.
		sessionKey = key + ":" + UUID.randomUUID();
	}

	public String getSessionKey() {
		return sessionKey;
	}

	/** 1 when the gateway accepted the session key offered, -1 otherwise. */
	public int checkKeyFinalValidity(byte[] body) {
		// A null body, or no key created yet, gives -1. The comparison is exact, including case.
		return body != null && sessionKey != null && sessionKey.equals(new String(body)) ? 1 : -1;
	}
}
