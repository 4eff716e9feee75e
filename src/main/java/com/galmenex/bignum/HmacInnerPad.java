package com.galmenex.bignum;

public final class HmacInnerPad {
	Sha1Digest innerDigest;
	public byte[] keyPad = new byte[64];
	public int keyLength = 0;

	public HmacInnerPad(byte[] key) {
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
