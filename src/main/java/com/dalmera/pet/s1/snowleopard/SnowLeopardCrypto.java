package com.dalmera.pet.s1.snowleopard;

/**
 * Decodes hex-encoded strings using a key string supplied by native code.
 */
public class SnowLeopardCrypto {
	public native static String tomato(int mCrypt);

	// Parses the hex string into bytes, then XOR-decodes them with the native key.
	public static String decryptHex(String key, int value) {
		char[] scale = {'0','x',0,0};
		int size = key.length() / 2;

		byte[] result = new byte[size];

		for(int i = 0; i < size; i++) {

			scale[2] = key.charAt(i * 2);
			scale[3] = key.charAt((i * 2) + 1);

			// Prefixing "0x" lets Integer.decode parse the pair, for example "4f" becomes 0x4f =
			// 79.
			result[i] = (byte) Integer.decode(new String(scale)).intValue();				
		}

		return xorDecrypt(new String(result), value);
	}

	// Repeats the native key up to the message length and XORs it with the message.
	private static String xorDecrypt(String mCrypt, int keyCrypt) {
		int size = mCrypt.length();

		String image = tomato(keyCrypt);
		// An empty native key would make this divide by zero.
		int mount = size / image.length() + 1;
		String shadow = "";

		for(int i = 0; i < mount; i++) {
			shadow += image;
		}

		String key = shadow.substring(0, size);
		byte[] result = new byte[size];

		for(int i = 0; i < size; i++) {
			result[i] = (byte) (key.charAt(i) ^ mCrypt.charAt(i));
		}

		return new String(result);
	}

	static {
		System.loadLibrary("snowleopard");
	}	
}
