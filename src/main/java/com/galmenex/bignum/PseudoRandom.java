/*
 * Fills byte arrays from repeated hashing of a block built from the counter, calendar fields, the
 * seed array and 20 fresh SecureRandom bytes. refill writes each hash into state, and nextBytes
 * copies state into the caller's buffer, refilling before every block.
 */
package com.galmenex.bignum;

import java.security.SecureRandom;
import java.util.Calendar;

public final class PseudoRandom {

	private static final SecureRandom SYSTEM_RANDOM = new SecureRandom();

	public static boolean deterministic = false;
	// Entropy block mixed into every refill.
    public short counter;
	public int blockSize = 20;
	public byte[] seed = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	public byte[] state = new byte[blockSize];
	
	public PseudoRandom(byte resetCounter) {
		counter = 1;
	}

	public PseudoRandom() {
		counter = 0;
	}

	/**
	 * Rebuilds state from scratch on each call, because the previous state is not fed back in.
	 */
	private void refill() {
		byte[] tempData = new byte[10];

		Calendar c = Calendar.getInstance();

		// The counter's low 16 bits become four nibbles, most significant first, and each nibble
		// gets one of two offsets depending on whether it is below 10.
		tempData[0] = (byte)((counter >> 12) & 0x0F);
		tempData[1] = (byte)((counter >> 8) & 0x000F);
		tempData[2] = (byte)((counter >> 4) & 0x00000F);
		tempData[3] = (byte)(counter & 0x0F);

		tempData[0] += tempData[0] < 10 ? 0x30 : 0x37;
		tempData[1] += tempData[1] < 10 ? 0x30 : 0x37;
		tempData[2] += tempData[2] < 10 ? 0x30 : 0x37;
		tempData[3] += tempData[3] < 10 ? 0x30 : 0x37;
		tempData[4] = (byte)c.get(Calendar.MILLISECOND);
		tempData[5] = (byte)c.get(Calendar.MONTH);
		tempData[6] = (byte)c.get(Calendar.DAY_OF_MONTH);
		tempData[7] = (byte)c.get(Calendar.HOUR);
		tempData[8] = (byte)c.get(Calendar.MINUTE);
		tempData[9] = (byte)c.get(Calendar.SECOND);

		// Add unpredictable system entropy.
		byte[] systemEntropy = new byte[20];
		SYSTEM_RANDOM.nextBytes(systemEntropy);

		Sha1Digest sha1 = new Sha1Digest();
		sha1.update(tempData, 0, tempData.length);
		sha1.update(seed, 0, seed.length);
		sha1.update(systemEntropy, 0, systemEntropy.length);
		sha1.digest(state);
	}

	public final byte[] nextBytes(int numBytesRequired) {
		byte[] out = null;

		if(deterministic) {
			out = new byte[numBytesRequired];
			for(int i = 0; i < numBytesRequired; i++) {
				out[i] = (byte)0x30;
			}

			return out;
		}

		out = new byte[numBytesRequired];
		int i = 0;
		// Strict greater-than leaves a final 1 to blockSize bytes for the block below. For
		// example, 48 bytes copies two full blocks (i reaches 40) and takes 8 bytes from a third
		// refill. A request of 0 returns an empty array without hashing.
		while((numBytesRequired - i) > blockSize) {
			refill();
			System.arraycopy(state, 0,
						out, i,
						blockSize);
			i += blockSize;
		}

		if(numBytesRequired - i > 0) {
			refill();
			System.arraycopy(state, 0,
					out, i,
					numBytesRequired - i);
		}

		return out;
	}
}
