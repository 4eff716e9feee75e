/*
 * Encrypts and decrypts a byte array with AES in CBC mode, building a new Cipher for each call.
 */
package com.galmenex.bignum;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode without padding: the secure channel pads its records itself.
 */
public final class AesCbcCipher {

	public byte[] encrypt(byte[] in, byte[] key, byte[] iv) {
		return run(Cipher.ENCRYPT_MODE, in, key, iv);
	}

	public byte[] decrypt(byte[] in, byte[] key, byte[] iv) {
		return run(Cipher.DECRYPT_MODE, in, key, iv);
	}

	/**
	 * The input must be a multiple of 16 bytes, the iv 16 bytes and the key 16, 24 or 32 bytes;
	 * any failure, such as a 20-byte input, becomes an IllegalStateException.
	 */
	private static byte[] run(int mode, byte[] in, byte[] key, byte[] iv) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return cipher.doFinal(in);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
