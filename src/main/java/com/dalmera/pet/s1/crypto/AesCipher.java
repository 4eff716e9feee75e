/*
 * Encrypts and decrypts strings with AES under a key derived from a seed string, and carries
 * ciphertext as uppercase hex. Both public methods call getRawKey to turn the seed into a 128-bit
 * key. As a result, decrypt only recovers the text when the seed and the random generator choice
 * match those used by encrypt.
 */
package com.dalmera.pet.s1.crypto;

import android.os.Build;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static String encrypt(String seed, String cleartext)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Seed and cleartext bytes come from String.getBytes, so they use the platform default
        // charset.
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] res = cleartext.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] result = cipher.doFinal(res);
        return toHex(result);
    }

    private static byte[] getRawKey(byte[] seed)
    throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = null;
        // From SDK level 17 the generator is requested from the provider named Crypto; older
        // levels take the default provider.
        if (Build.VERSION.SDK_INT >= 17)
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        else
            sr = SecureRandom.getInstance("SHA1PRNG");
        // Seeding before KeyGenerator draws from the generator ties the key bytes to the seed.
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    public static String decrypt(String seed, String encryptedHex)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawKey = getRawKey(seed.getBytes());
        // Two hex characters form one byte; an odd trailing character is ignored because of the
        // integer division.
        byte[] enc = new byte[encryptedHex.length() / 2];
        for (int i = 0; i < enc.length; i++) {
            // Parsed values run 0 to 255 and byteValue wraps them, so "FF" gives 255 and then byte
            // -1.
            enc[i] = Integer.valueOf(encryptedHex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] result = cipher.doFinal(enc);

        return new String(result);
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            String HEX = "0123456789ABCDEF";
            // Masking with 0x0f after the shift removes sign extension: byte -1 shifts to -1,
            // masks to 15, and both digits come out F.
            result.append(HEX.charAt((buf[i] >> 4) & 0x0f)).append(HEX.charAt(buf[i] & 0x0f));
        }
        return result.toString();
    }
}
