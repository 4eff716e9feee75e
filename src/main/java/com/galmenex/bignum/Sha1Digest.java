/*
 * Computes SHA-1 incrementally: update gathers bytes into big-endian 32-bit words, loadWord fills
 * the 16-word block, and processBlock expands it to 80 words and folds it into the five hash
 * words. digest pads the input, appends the bit length, writes the 20-byte result and resets, so
 * one instance can be reused.
 */
package com.galmenex.bignum;

public final class Sha1Digest {
	private int hash0, hash1, hash2, hash3, hash4;
	private long byteCount;
	/**
	 * Holds up to three bytes of an incomplete word between calls; pendingLength counts them.
	 */
	private byte[] pending = new byte[4];
	private int pendingLength = 0;
	private int[] words = new int[80];
	private int wordIndex;

	public Sha1Digest() {
		reset();
	}

	private static int rotateLeft(int x, int n) {
		return (x << n) | (x >>> (32 - n));
	}

	private void reset() {
		byteCount = 0;
		pendingLength = 0;

		for (int i = 0; i < pending.length; i++) {
			pending[i] = 0;
		}

		hash0 = 0x67452301;
		hash1 = 0xefcdab89;
		hash2 = 0x98badcfe;
		hash3 = 0x10325476;
		hash4 = 0xc3d2e1f0;

		wordIndex = 0;
		for (int i = 0; i != words.length; i++)
			words[i] = 0;
	}

	private void updateByte(byte b) {
		pending[pendingLength++] = b;

		if (pendingLength == pending.length) {
			loadWord(pending, 0);
			pendingLength = 0;
		}

		byteCount += 1;
	}

	private static void writeBigEndian(int n, byte[] out, int outOff) {
		out[outOff] = (byte) (n >>> 24);
		out[outOff + 1] = (byte) (n >>> 16);
		out[outOff + 2] = (byte) (n >>> 8);
		out[outOff + 3] = (byte) n;
	}

	private void loadWord(byte[] buf, int pos) {

		words[wordIndex++] = ((buf[pos] & 0xFF) << 24)
				| ((buf[pos + 1] & 0xFF) << 16)
				| ((buf[pos + 2] & 0xFF) << 8)
				| ((buf[pos + 3] & 0xFF));

		if (wordIndex == 16)
			processBlock();
	}

	private void processBlock() {
		for (int i = 16; i <= 79; i++) {
			words[i] = rotateLeft(words[i - 3] ^ words[i - 8]
					^ words[i - 14] ^ words[i - 16], 1);
		}

		int a = hash0, b = hash1, c = hash2, d = hash3, e = hash4, t;

		for (t = 0; t <= 19; t++) {
			int temp = e + (rotateLeft(a, 5) + ((b & c) | (~b & d))) + words[t]
					+ 0x5a827999;
			e = d;
			d = c;
			c = rotateLeft(b, 30);
			b = a;
			a = temp;
		}

		for (t = 20; t <= 39; t++) {
			int temp = e + (rotateLeft(a, 5) + (b ^ c ^ d)) + words[t]
					+ 0x6ed9eba1;
			e = d;
			d = c;
			c = rotateLeft(b, 30);
			b = a;
			a = temp;
		}

		for (t = 40; t <= 59; t++) {
			int temp = e + (rotateLeft(a, 5) + ((b & c) | (b & d) | (c & d)))
					+ words[t] + 0x8f1bbcdc;
			e = d;
			d = c;
			c = rotateLeft(b, 30);
			b = a;
			a = temp;
		}

		for (t = 60; t <= 79; t++) {
			int temp = e + (rotateLeft(a, 5) + (b ^ c ^ d)) + words[t]
					+ 0xca62c1d6;
			e = d;
			d = c;
			c = rotateLeft(b, 30);
			b = a;
			a = temp;
		}

		hash0 = hash0 + a;
		hash1 = hash1 + b;
		hash2 = hash2 + c;
		hash3 = hash3 + d;
		hash4 = hash4 + e;

		wordIndex = 0;
		// Clearing the schedule matters, because digest relies on unfilled block words being zero
		// as padding.
		for (int i = 0; i != words.length; i++)
			words[i] = 0;
	}

	/**
	 * Writes 20 bytes into out from offset 0. For three input bytes, 0x80 completes the first
	 * word, no zero bytes are needed, and words 14 and 15 get 0 and 24 before the single block is
	 * processed.
	 */
	public final int digest(byte[] out) {
		long bitLength = (byteCount << 3);
		updateByte((byte) -128);

		while (pendingLength != 0) {
			updateByte((byte) 0);
		}

		// With more than 14 words filled there is no room for the 64-bit length, so this block is
		// processed on its own and the length goes into a fresh one.
		if (wordIndex > 14) {
			processBlock();
		}

		words[14] = (int) (bitLength >>> 32);
		words[15] = (int) ((bitLength) & 0xffffffff);

		processBlock();

		writeBigEndian(hash0, out, 0);
		writeBigEndian(hash1, out, 4);
		writeBigEndian(hash2, out, 8);
		writeBigEndian(hash3, out, 12);
		writeBigEndian(hash4, out, 16);

		reset();

		return 20;
	}

	public final void update(byte[] in, int inOff, int len) {
		while ((pendingLength != 0) && (len > 0)) {
			updateByte(in[inOff]);
			inOff++;
			len--;
		}

		// Once pending bytes are flushed, whole words load straight from in, and byteCount is
		// advanced here because loadWord counts nothing; the strict comparison leaves a final 4
		// bytes to the byte-by-byte path.
		while (len > pending.length) {
			loadWord(in, inOff);
			inOff += pending.length;
			len -= pending.length;
			byteCount += pending.length;
		}

		while (len > 0) {
			updateByte(in[inOff]);
			inOff++;
			len--;
		}
	}
}
