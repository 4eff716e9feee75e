/*
 * Encrypts a string with AES, keyed by the bytes of a string key, and returns the ciphertext as
 * uppercase hex with two characters per byte; both strings are turned into bytes with the platform
 * default charset.
 */
package com.cynetix.lguiab.http;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

	public static String encrypt(String key, String message) throws InvalidKeyException, NoSuchAlgorithmException,
                BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		String encryptedMessage;
		byte[] aesKey = key.getBytes();
		byte[] messageBytes = message.getBytes();
		SecretKeySpec keySpec = new SecretKeySpec(aesKey,"AES");
			
		// "AES" alone leaves mode and padding to the provider's default; Cipher.init throws
		// InvalidKeyException unless the key is 16, 24 or 32 bytes.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		byte[] encrypted = cipher.doFinal(messageBytes);
		encryptedMessage = toHex(encrypted);
		
		return encryptedMessage;
	}
	
	private static String toHex(byte[] buf) {
		if(buf != null){
			StringBuffer buffer = new StringBuffer(2*buf.length);
			
			final String HEX = "0123456789ABCDEF";
			byte h;
			for(int i = 0 ; i < buf.length ; i++){
				// Shifting a negative byte right sign-extends it, so the mask keeps only the high
				// nibble: 0xAB gives 'A' here and 'B' below.
				h = (byte) ((buf[i] >> 4) & 0x0F);
				buffer.append(HEX.charAt((int) h));
				h = (byte) (buf[i] & 0x0F);
				buffer.append(HEX.charAt((int) h));
			}
			
			return buffer.toString();
		}else{
			return "";
		}
	}
}
