package com.elrelia.shezpet.s1.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 hash that identifies a device to the game server.
 */
public final class Crypto {
	/** SHA-1 of the bytes, as lower-case hex. */
	public static String hash(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
				// b & 0xff keeps a negative byte from printing as a long ffff run; 20 bytes give
				// 40 hex digits.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms are required to provide SHA-1, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
