/*
 * Reads an RSAPublicKey SEQUENCE of modulus and exponent INTEGERs into int-word arrays, rejecting
 * input whose SEQUENCE does not exactly fill the byte array. readBigInteger reports its word count
 * and consumed bytes through the modulusWords and exponentOffset fields, so each value must be
 * read right after its call.
 */
package com.galmenex.bignum;

final public class RsaPublicKey {
	public int[] modulus;
	public int[] exponent;
	public int modulusLength;
	public int exponentLength;
	int modulusWords;
	int exponentOffset;

	public RsaPublicKey() {
		modulus = new int[65];
		exponent = new int[33];
	}

	public RsaPublicKey(byte[] publicKeyBytes) throws DerException {
		DerReader der = new DerReader();
		if (publicKeyBytes == null)
			throw new DerException("Input is null");
		int limit = 0;
		DerElement pubKey = der.parseSequence(publicKeyBytes, limit);
		limit += pubKey.headerLength;

		if ((limit + pubKey.contentLength) != publicKeyBytes.length)
			throw new DerException("Invalid input length");

		modulus = readBigInteger(publicKeyBytes, limit);
		modulusLength = modulusWords;
		limit += exponentOffset;
		exponent = readBigInteger(publicKeyBytes, limit);
		exponentLength = modulusWords;
		
		limit += exponentOffset;
	}

	private int[] readBigInteger(byte[] publicKeyBytes, int limit)
			throws DerException {
		int start = limit;
		DerElement rsaInfo = new DerReader().parseInteger(publicKeyBytes, limit);
		limit += rsaInfo.headerLength;

		int leadingZeros = 0;

		while (rsaInfo.content[leadingZeros] == 0)
			leadingZeros++;
		// Leading zero bytes are dropped, then the remaining bytes round up to 32-bit words: 257
		// bytes with one leading zero give 64 words, the largest size allowed.
		modulusWords = (rsaInfo.contentLength - leadingZeros + 3) / 4;

		if (modulusWords > 64)
			throw new DerException("RSA key too large : " + modulusWords);

		exponentOffset = limit - start;
		return ByteIntConverter.bytesToIntsSkip(rsaInfo.content, leadingZeros);
	}
}
