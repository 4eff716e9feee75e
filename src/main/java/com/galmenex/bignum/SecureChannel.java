/*
 * Drives a record protocol whose messages share a five-byte header: content type, version 2, and a
 * big-endian body length. createHandshake makes a 48-byte secret, pads it and runs modPow with the
 * public key from the stored profile, keeping the message body. receive checks the peer's reply,
 * expands the secret into six session values and verifies the reply's MAC, after which encrypt
 * frames application data. receive also accepts a replacement profile, encrypting it into filePath
 * for the file constructor to load.
 */
package com.galmenex.bignum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import lombok.SneakyThrows;

public final class SecureChannel {

	String filePath;
	byte[] profile;
	byte[] peerId;
	byte[] profileDigest;
	byte[] secret;
	/**
	 * Body of the last handshake sent, without its header; receive prepends it to the reply before
	 * hashing.
	 */
	byte[] encodedProfile;
	byte[] outMacKey;
	byte[] inMacKey;
	byte[] outCipherIv;
	byte[] inCipherKey;
	byte[] outCipherKey;
	byte[] inCipherIv;
	/**
	 * encrypt increments this before each record, so the first record carries 1; receive resets
	 * both counters when keys are derived.
	 */
	int outSequence;
	int inSequence;

	// Makes an uninitialized session.
	public SecureChannel() {
		filePath = null;
		profile = null;
		profileDigest = null;
		secret = null;
		encodedProfile = null;
		outMacKey = null;
		inMacKey = null;
		outCipherIv = null;
		inCipherKey = null;
		outCipherKey = null;
		inCipherIv = null;
		outSequence = 0;
		inSequence = 0;
	}

	// Loads and decrypts the stored profile from the given file.
	public SecureChannel(String filePath) {
		this();
		this.filePath = filePath;
		try {
			File inputFile = new File(filePath);
			// The file is read into one buffer sized from its length, and any exception here
			// leaves profile null.
			byte[] in = new byte[(int) inputFile.length()];
			FileInputStream fileInputStream = new FileInputStream(filePath);
			
			fileInputStream.read(in);
			fileInputStream.close();

			byte[] key = new byte[16];
			byte[] iv = new byte[16];

			KeyDerivation.deriveKeyIv(key, iv);

			byte[] out = new AesCbcCipher().decrypt(in, key, iv);

			// Remove padding. Padding is done according to the PKCS#5 standard.
			int padLen = (out[out.length - 1] & 0xFF);

			// A last byte above 16 throws; otherwise that many bytes are dropped, so 32 decrypted
			// bytes ending in 0x05 give a 27-byte profile.
			if(padLen > 16) {
				throw new DerException("Invalid padding. padLen = " + out[out.length - 1]);
			}

			byte[] outTemp = new byte[out.length - padLen];
			System.arraycopy(out, 0, outTemp, 0, out.length - padLen);
			out = outTemp;

			profile = new byte[out.length];
			System.arraycopy(out, 0, profile, 0, out.length);

		} catch(Exception e) {
			return;
		}
	}

	/**
	 * Appends text to the digest HmacInnerPad supplies for key, then hashes the 64 keyPad bytes
	 * XORed with 0x5C followed by that 20-byte inner hash.
	 */
	private static byte[] hmacSha1(byte[] key, byte[] text) {

		HmacInnerPad dInPad = new HmacInnerPad(key);

		Sha1Digest digest = dInPad.innerDigest;

		digest.update(text, 0, text.length);

		byte[] hashedInnerPadKey = new byte[20];

		digest.digest(hashedInnerPadKey);

		byte[] modifiedKey = new byte[64];

		for(int i = 0; i < 64; i++) {
			modifiedKey[i] = (byte)(dInPad.keyPad[i] ^ 0x5C);
		}

		digest = new Sha1Digest();

		digest.update(modifiedKey, 0, modifiedKey.length);
		digest.update(hashedInnerPadKey, 0, hashedInnerPadKey.length);

		byte[] result = new byte[20];

		digest.digest(result);

		return result;
	}

	/**
	 * a starts as hmacSha1(secret, seed); each 20-byte block is hmacSha1(secret, a followed by
	 * seed), and a is rehashed under secret between blocks. The sixth block brings index to 120
	 * and breaks. The copy into result assumes requiredBytes is a multiple of 20.
	 */
	private static byte[] prf(byte[] secret, byte[] seed) {

		// We only need 120 bytes for this implementation.
		int requiredBytes = 120;
		int sizeOfSha1Hash = 20;

		byte[] result = new byte[requiredBytes];
		byte[] a = hmacSha1(secret, seed);
		byte[] ai = new byte[sizeOfSha1Hash + seed.length];

		// Use p_sha1 to generate the required random bytes from the seed and secret.

		int index = 0;

		do {
			System.arraycopy(a, 0, ai, 0, sizeOfSha1Hash);
			System.arraycopy(seed, 0, ai, sizeOfSha1Hash, seed.length);

			byte[] hashedResult = hmacSha1(secret, ai);

			System.arraycopy(hashedResult, 0, result, index, sizeOfSha1Hash);

			index += sizeOfSha1Hash;
			if(requiredBytes <= index) {
				break;
			}

			a = hmacSha1(secret, a);

		} while(true);

		return result;
	}

	private static byte[] sha1(byte[] m) {
		Sha1Digest digest = new Sha1Digest();
		byte[] out = new byte[20];
		digest.update(m, 0, m.length);
		digest.digest(out);
		return out;
	}

	@SneakyThrows
	public final int receive(byte[] input) throws FileNotFoundException{

		if(input == null || input.length < 5) {
			throw new DerException("Invalid input length");
		}

		byte contentType = input[0];

		// Only version 2 of the protocol is supported.
		if(input[1] != 2) {
			throw new DerException("Invalid version");
		}

		int strLen = ((input[3] & 0xFF)  << 8 ) | (input[4] & 0xFF);

		// Verify that the input buffer contains enough bytes to parse the subsequent fields.
		if(strLen + 5 > input.length) {
			throw new DerException("Invalid input length");
		}

		switch(contentType) {
			// Content type 2 is the handshake reply.
			case 2: 

				if(input.length < 8) {
					throw new DerException("Invalid input length");
				}

				if(input[5] != 2) {
					throw new DerException("Invalid version : " + input[5]);
				}

				// destStart counts the bytes from offset 7 to the end of the peer id. In a worked
				// case, input[7] = 4 moves srcStart to 12 and destStart to 5. input[12] = 3 then
				// reads peerId from 13 to 15, leaving srcStart 16 and destStart 9, so the length
				// check below demands exactly 59 bytes.
				int srcStart = 7;
				int destStart = srcStart - 7;
	
				// Skip the first length-prefixed field, then read the peer id.
				
				destStart += (input[srcStart] & 0xFF) + 1;
				srcStart += (input[srcStart] & 0xFF) + 1;

				if(srcStart >= input.length) {
					throw new DerException("Invalid input length");
				}

				int segmentSize = input[srcStart] & 0xFF;

				if(srcStart + 1 + segmentSize > input.length) {
					throw new DerException("Invalid input length");
				}

				peerId = new byte[segmentSize];
				System.arraycopy(input, srcStart + 1, peerId, 0, segmentSize);

				destStart += peerId.length + 1;
				srcStart += peerId.length + 1;
	
				// Verify the profile bytes 01 21 00.

				if(srcStart + 3 + 20 + 20 != input.length) {
					throw new DerException("Invalid input length");
				}
	
				if(input[srcStart] != 1 || input[srcStart + 1] != 0x21 || input[srcStart + 2] != 0) {
					throw new DerException("Invalid profile");
				}

				srcStart += 3;

				// toSign is those leading fields plus the 20 bytes after the profile bytes (29
				// bytes in the worked case). It is both the message whose HMAC becomes the prf
				// secret and the prf seed.
				byte[] toSign = new byte[destStart + 20];
				
				System.arraycopy(input, 7, toSign, 0, destStart);
				System.arraycopy(input, srcStart, toSign, destStart, 20);

				srcStart += 20;

				// srcStart now equals input.length - 20, so toDigest is encodedProfile followed by
				// the reply from offset 5 up to the trailing 20-byte MAC. It needs encodedProfile
				// from createHandshake.
				byte[] toDigest = new byte[encodedProfile.length + srcStart - 5];

				System.arraycopy(encodedProfile, 0, toDigest, 0, encodedProfile.length);
				System.arraycopy(input, 5, toDigest, encodedProfile.length, input.length - 20 - 5);
				
				byte[] digest = sha1(toDigest);

				// The handshake MAC must match the incoming one.

				byte[] machash = new byte[20];
				System.arraycopy(input, srcStart, machash, 0, 20);

				// The 120 prf bytes split at offsets 0 and 20 into the two MAC keys, and at 40,
				// 56, 72 and 88 into 16-byte values; bytes 104 to 119 are unused.
				byte[] collated = prf(hmacSha1(secret, toSign), toSign);
				outMacKey = new byte[20];
				inMacKey = new byte[20];
				outCipherIv = new byte[16];
				inCipherKey = new byte[16];
				outCipherKey = new byte[16];
				inCipherIv = new byte[16];

				System.arraycopy(collated, 0, outMacKey, 0, 20);
				System.arraycopy(collated, 20, inMacKey, 0, 20);
				System.arraycopy(collated, 40, outCipherIv, 0, 16);
				System.arraycopy(collated, 56, inCipherKey, 0, 16);
				System.arraycopy(collated, 72, outCipherKey, 0, 16);
				System.arraycopy(collated, 88, inCipherIv, 0, 16);

				outSequence = 0;
				inSequence = 0;

				// The reply's last 20 bytes must equal the HMAC under inMacKey of the SHA-1 of
				// toDigest, and any differing byte throws.
				byte[] inMacResult = hmacSha1(inMacKey, digest);

				for(int i = 0; i < machash.length; i++) {
					if(machash[i] != inMacResult[i]) {
						throw new DerException("Invalid handshake MAC");
					}
				}

				return 1;

			// Content type 10 carries a new profile.
			case 10:

				// Skip the length-prefixed field at offset 5.
				if(input.length < 6) {
					throw new DerException("Invalid input length");
				}

				// input[5] gives the length of a skipped field. It is followed by a type byte of
				// 1, a two-byte length and that many profile bytes.
				int currentPos = 6 + (input[5] & 0xFF);

				if(currentPos + 3 > input.length) {
					throw new DerException("Invalid input length");
				}

				if(input[currentPos] != 1) {
					throw new DerException("Invalid new profile type");
				}

				currentPos += 1;

				// Two-byte big-endian profile length.

				int fileLen = (input[currentPos] & 0xFF) << 8;
				currentPos +=1;
				fileLen |= (input[currentPos] & 0xFF);
				currentPos +=1;

				if(currentPos + fileLen > input.length) {
					throw new DerException("Invalid input length");
				}

				profile = new byte[fileLen];
				System.arraycopy(input, currentPos, profile, 0, fileLen);

				profileDigest = sha1(profile);

				Utf8String subgroupParamsXml = new Utf8String(profile);

				String path = filePath;

				byte[] out = new byte[profile.length];
				System.arraycopy(profile, 0, out, 0, profile.length);

				// PKCS#5 padding to a multiple of 16 bytes.

				int padLen = 16 - (out.length % 16);

				// padLen is 1 to 16, so an aligned profile gains a full block: 30 bytes pad to 32
				// with value 2, and 32 bytes pad to 48 with value 16. The file constructor strips
				// this after decrypting.
				byte[] outTemp = new byte[out.length + padLen];
				System.arraycopy(out, 0, outTemp, 0, out.length);
				out = outTemp;

				for(int i = 0; i < padLen; i++) {
					out[out.length - padLen + i] = (byte)(padLen & 0xFF);
				}

				// Encrypt the profile with the derived key and IV and store it.

				byte[] key = new byte[16];
				byte[] iv = new byte[16];

				KeyDerivation.deriveKeyIv(key, iv);

				out = new AesCbcCipher().encrypt(out, key, iv);

				FileOutputStream fileOutputStream = new FileOutputStream(path);
				fileOutputStream.write(out);
				fileOutputStream.close();

				return -100;
			default:
				throw new DerException("Invalid content type (" + contentType + ")");
		}


	}

	/**
	 * With a profile it makes a new 48-byte secret and encrypts it under the profile's key.
	 * Without one, the digest field is zeroed and the signature is empty.
	 */
	@SneakyThrows
	public final byte[] createHandshake() {

		byte[] signature = null;

		PseudoRandom random = new PseudoRandom();

		if(profile != null) {
			profileDigest = sha1(profile);

			secret = random.nextBytes(48);

			Utf8String subgroupParamsXml = new Utf8String(profile);
			
			RsaPublicKey pubKey = new RsaPublicKey(subgroupParamsXml.publicKey);

			ByteIntConverter converter = new ByteIntConverter();

			byte[] m = secret;
			int[] nn = pubKey.modulus;
			int nSize = pubKey.modulusLength;

			while(nn[nSize - 1] == 0 && nSize >= 0) {
				nSize -= 1;
			}

			int emBits = 0;

			// emBits ends as the modulus length in bytes: four per significant word, less one per
			// leading zero byte of the top word. For example, 32 words with a nonzero top byte
			// give 128, so emLen is 127.
			if((nn[nSize - 1] & 0xFF000000) != 0) {
				emBits = (nSize << 2);
			}

			else {
				if((nn[nSize - 1] & 0x00FF0000) != 0) {
					emBits = (nSize << 2) - 1;
				}

				else {
					if((nn[nSize - 1] & 0x0000FF00) != 0) {
						emBits = (nSize << 2) - 2;
					}

					else {
						emBits = (nSize << 2) - 3;
					}
				}
			}

			int emLen = emBits - 1;

			int mLen = m.length;

			// This keeps psLen = emLen - mLen - 2 at 8 or more; with emLen 127 and the 48-byte
			// secret, psLen is 77.
			if(mLen > emLen - 10) {
				throw new DerException("message too long : mLen = " + mLen + ", emLen = " + emLen);
			}

			int psLen = emLen - mLen - 2;

			PseudoRandom paddingGenerator = new PseudoRandom((byte)0);
			byte[] ps = paddingGenerator.nextBytes(psLen);

			// Zero padding bytes are redrawn until nonzero, so the separator after ps is the first
			// zero in em, and 1 + psLen + 1 + mLen fills em exactly.
			for(int i = 0; i < ps.length; i++) {
				while(ps[i] == 0) {
					ps[i] = paddingGenerator.nextBytes(1)[0];
				}
			}

			// Convert the padding and secret into an EM block. 02 (padding) 00 secret

			byte[] em = new byte[emLen];
			em[0] = (byte)0x02;

			System.arraycopy(ps, 0, em, 1, ps.length);
			em[1 + ps.length] = (byte)0;
			System.arraycopy(m, 0, em, 2 + ps.length, mLen);

			// RSA-encrypt the padded block with the public key.

			int[] eBase = ByteIntConverter.bytesToInts(em);
			MontgomeryExp modMath = new MontgomeryExp();

			if(eBase.length > pubKey.modulusLength) {
				throw new DerException("message representative out of range : m.length = " + eBase.length + ", pubKey.nWordSize = " + pubKey.modulusLength);
			}

			signature = ByteIntConverter.intsToBytes(
					modMath.modPow(eBase,
							pubKey.exponent, pubKey.exponent.length,
							pubKey.modulus, pubKey.modulus.length), emBits);

		} else {
			if(profileDigest == null) {
				profileDigest = new byte[20];
			}

			for(int i = 0; i < 20; i++) {
				profileDigest[i] = 0;
			}
		}

		// The body is 48 fixed bytes plus the signature. It holds bytes 2, 0, 20 at 5 to 7, twenty
		// random bytes, a 1 at 28, the 01 21 00 profile bytes that receive also checks, the digest
		// at 32 and a one-byte signature length at 52.
		int signatureLenSafe = 0;

		if(signature != null) {
			signatureLenSafe = signature.length;
		}

		signatureLenSafe += 48;
		byte[] result = new byte[signatureLenSafe + 5];

		result[5] = 2;

		result[6] = 0; result[7] = 20;

		// 20 pseudo-random bytes

		System.arraycopy(random.nextBytes(20), 0, result, 8, 20);

		result[28] = 1;
		result[29] = 1;
		result[30] = (byte)0x21;
		result[31] = 0;

		// SHA-1 hash of the profile

		System.arraycopy(profileDigest, 0, result, 32, 20);

		if(signature != null) {
			result[52] = (byte)signature.length;
			System.arraycopy(signature, 0, result, 53, signature.length);
		} else {
			result[52] = 0;
		}

		// Keep the handshake body for verifying the handshake MAC.
		encodedProfile = new byte[signatureLenSafe];
		System.arraycopy(result, 5, encodedProfile, 0, encodedProfile.length);

		// Signal Handshake

		result[0] = 1;

		// Version 2.0

		result[1] = 2; result[2] = 0;

		// Content length

		result[3] = (byte)((result.length - 5 >>> 8) & 0xFF); result[4] = (byte)((result.length - 5) & 0xFF);		

		return result;

	}

	/**
	 * Needs the keys and peerId set by an accepted handshake reply. Input must be 1 to 32767 bytes
	 * to fit the two-byte length.
	 */
	public final byte[] encrypt(byte[] input) throws DerException {

		if(input == null || input.length == 0) {
			throw new DerException("Invalid input");
		}

		if(input.length >= 0x8000) {
			throw new DerException("Input is too large (more than 32K)");
		}

		int contentIndex = 6;
		// pad brings the 4 sequence bytes, 2 length bytes, the data and at least one trailer byte
		// to a multiple of 16, and every trailer byte holds pad. For example, 10 data bytes give
		// 17 % 16 = 1, pad 15 and 32 bytes, while 9 data bytes give pad 0 and one trailer byte.
		int pad = (input.length + 2 + 4 + 1) % 16;
		pad = (16 - pad) % 16;

		byte[] toEncrypt = new byte[input.length + contentIndex + 1 + pad];

		outSequence += 1;
		toEncrypt[0] = (byte)((outSequence >> 24) & 0xFF);
		toEncrypt[1] = (byte)((outSequence >> 16) & 0xFF);
		toEncrypt[2] = (byte)((outSequence >> 8) & 0xFF);
		toEncrypt[3] = (byte)(outSequence & 0xFF);

		toEncrypt[4] = (byte)((input.length >> 8) & 0xFF);
		toEncrypt[5] = (byte)(input.length & 0xFF);

		System.arraycopy(input, 0, toEncrypt, contentIndex, input.length);

		for(int i = 0; i < pad + 1; i++) {
			toEncrypt[contentIndex + input.length + i] = (byte)(pad & 0xFF);
		}

		byte[] encrypted = new AesCbcCipher().encrypt(toEncrypt, outCipherKey, outCipherIv);

		// The extra 28 bytes are the header, the peerId length byte, the two-byte ciphertext
		// length and the 20-byte MAC.
		byte[] encryptedStr = new byte[encrypted.length + 8 + peerId.length + 20];

		encryptedStr[5] = (byte)peerId.length;

		System.arraycopy(peerId, 0, encryptedStr, 6, peerId.length);

		contentIndex = 6 + peerId.length;
		encryptedStr[contentIndex++] = (byte)((encrypted.length >> 8) & 0xFF);
		encryptedStr[contentIndex++] = (byte)(encrypted.length & 0xFF);
		System.arraycopy(encrypted, 0, encryptedStr, contentIndex, encrypted.length);

		contentIndex += encrypted.length;

		// The MAC under outMacKey covers offset 5 through the end of the ciphertext; contentIndex
		// then equals the array length.
		byte[] toDigest = new byte[encrypted.length + 3 + peerId.length];

		System.arraycopy(encryptedStr, 5, toDigest, 0, toDigest.length);
		System.arraycopy(hmacSha1(outMacKey, toDigest), 0, encryptedStr, contentIndex, 20);
		contentIndex += 20;

		encryptedStr[0] = (byte)3;
		encryptedStr[1] = (byte)2; encryptedStr[2] = (byte)0;
		encryptedStr[3] = (byte)(((contentIndex - 5) >> 8) & 0xFF); encryptedStr[4] = (byte)((contentIndex - 5) & 0xFF);

		return encryptedStr;
	}

}
