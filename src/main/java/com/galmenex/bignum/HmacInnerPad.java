/*
 * Prepares the inner half of an HMAC-SHA1 computation: the key, zero-padded to the 64-byte block,
 * is XORed with 0x36 and fed to innerDigest, leaving it ready for message bytes.
 */
package com.galmenex.bignum;

public final class HmacInnerPad {
	Sha1Digest innerDigest;
	public byte[] keyPad = new byte[64];
	public int keyLength = 0;

	public HmacInnerPad(byte[] key) {
		// A key longer than the 64-byte block is hashed first, as HMAC defines.
		if (key.length > 64) {
			Sha1Digest keyDigest = new Sha1Digest();
			keyDigest.update(key, 0, key.length);
			key = new byte[20];
			keyDigest.digest(key);
		}
		keyLength = (key.length > 64) ? 64
				: key.length;
		System.arraycopy(key, 0, keyPad, 0, keyLength);
		byte[] innerKey = new byte[64];

		for (int i = 0; i < 64; i++) {
			innerKey[i] = (byte) (keyPad[i] ^ 0x36);
		}

		innerDigest = new Sha1Digest();
		innerDigest.update(innerKey, 0, innerKey.length);
	}
}
