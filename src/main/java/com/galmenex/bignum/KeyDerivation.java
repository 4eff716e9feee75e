/*
 * Derives a 16-byte key and a 16-byte IV from the SHA-1 digest of a fixed UTF-8 phrase; key takes
 * digest bytes 0 to 15 and iv takes bytes 4 to 19, so the two share twelve bytes.
 */
package com.galmenex.bignum;

public final class KeyDerivation {
	public static void deriveKeyIv(byte[] key, byte[] iv) {
		final String passPhrase = "\ud55c\uad6c\ub9cc\uc138! \uc601\uc218\ub3c4 \ub9cc\uc138!";
		byte[] refIn = passPhrase.getBytes(java.nio.charset.Charset.forName("UTF-8"));
		Sha1Digest digest = new Sha1Digest();
		byte[] refOut = new byte[20];

		digest.update(refIn, 0, refIn.length);
		digest.digest(refOut);
		System.arraycopy(refOut, 0, key, 0, 16);
		System.arraycopy(refOut, 4, iv, 0, 16);
	}
}
