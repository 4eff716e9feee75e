package com.cynetix.lguiab.manager.net.socket.request;

import com.cynetix.lguiab.manager.net.socket.auth.AuthKeyManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The gateway's first packet, the session key. A packet is a 24-byte header, whose byte 0 is the
 * step (1 key, 2 first auth), byte 1 is 0x00 (0x02 marks an error in an answer) and bytes 20 to 23
 * the body's length, big-endian, as SocketConnection reads them; the body follows.
 */
public final class KeyRequest {
	public byte[] build() {
		return packet(1, AuthKeyManager.getInstance().getSessionKey().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A 40-byte body gives a 64-byte packet whose bytes 20 to 23 are 00 00 00 28.
	 */
	static byte[] packet(int step, byte[] body) {
		ByteBuffer buffer = ByteBuffer.allocate(24 + body.length);
		// allocate zero-fills the buffer, so bytes 1 to 19 stay 0x00. The step keeps only its low
		// byte.
		buffer.put(0, (byte) step);
		// ByteBuffer is big-endian by default, which is the order the header's length needs.
		buffer.putInt(20, body.length);
		buffer.position(24);
		buffer.put(body);
		return buffer.array();
	}
}
