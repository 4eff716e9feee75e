/*
 * Checks a small certificate, digest and RSA library against the JDK. It covers the Certificate
 * parser's fields, RsaPublicKey's modulus and exponent, Sha1Digest and the private hmacSha1,
 * MontgomeryExp.modPow against BigInteger.modPow, and two DerReader parsers. The last test feeds
 * SecureChannel a message carrying the certificate, reopens a channel on the same file to read the
 * stored profile, then decrypts the handshake's RSA block with the private key to match the
 * channel's secret.
 */
package com.galmenex.bignum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.TimeZone;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library on a certificate made for the test (cert.der, 1024-bit RSA, sha1WithRSA, a critical
 * keyUsage extension) and its private key (key.der, PKCS#8).
 */
public class SecureChannelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * getResourceAsStream returns null for a missing resource, so a missing file fails here with a
	 * NullPointerException. try-with-resources closes the stream.
	 */
	private static byte[] read(String name) throws Exception {
		try (InputStream in = SecureChannelTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}

	/**
	 * The JDK's own parse of the same certificate, used for the expected values.
	 */
	private static X509Certificate jdkCert() throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(SecureChannelTest.class.getResourceAsStream("cert.der"));
	}

	@Test
	public void certificateNamesValidityAndKeyParse() throws Exception {
		Certificate c = new Certificate(read("cert.der"));
		X509Certificate jdk = jdkCert();

		assertEquals("sha1RSA", c.sigAlgName);
		assertEquals(jdk.getSerialNumber(), new BigInteger(c.serialNumber));
		assertEquals("secure.test", new String(c.subject.commonName));
		assertEquals("Pet Test", new String(c.issuer.organization));
		assertEquals("TW", new String(c.subject.country));
		assertEquals("Games", new String(c.subject.orgUnits[0]));
		// notBefore and notAfter are kept as raw UTCTime text, so the JDK's dates are formatted in
		// UTC as yyMMddHHmmssZ to compare.
		SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		assertEquals(utc.format(jdk.getNotBefore()), new String(c.notBefore));
		assertEquals(utc.format(jdk.getNotAfter()), new String(c.notAfter));

		RsaPublicKey key = new RsaPublicKey(c.publicKey);
		RSAPublicKey jdkKey = (RSAPublicKey) jdk.getPublicKey();
		// The modulus words are turned back into 128 bytes (1024 bits) and the exponent into 4
		// bytes. BigInteger(1, ...) reads both as unsigned.
		assertEquals(jdkKey.getModulus(), new BigInteger(1, ByteIntConverter.intsToBytes(key.modulus, 128)));
		assertEquals(jdkKey.getPublicExponent(), new BigInteger(1, ByteIntConverter.intsToBytes(key.exponent, 4)));
	}

	@Test
	public void criticalKeyUsageExtensionParses() throws Exception {
		Certificate c = new Certificate(read("cert.der"));
		// BIT STRING: 5 unused bits, digitalSignature and keyEncipherment
		assertArrayEquals(new byte[] {0x03, 0x02, 0x05, (byte) 0xA0}, c.extensions.keyUsage);
		// keyIdentifier holds 22 bytes: two in front of the 20-byte identifier.
		assertEquals(20, c.extensions.keyIdentifier.length - 2);
	}

	@Test
	public void sha1AndHmacMatchTheJdk() throws Exception {
		byte[] data = new byte[1000];
		for (int i = 0; i < data.length; i++) {
			// Fixed data: byte i is i * 31 truncated to 8 bits.
			data[i] = (byte) (i * 31);
		}
		Sha1Digest digest = new Sha1Digest();
		digest.update(data, 0, data.length);
		byte[] out = new byte[20];
		digest.digest(out);
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(data), out);

		byte[] key = "a twenty byte key!!!".getBytes();
		// hmacSha1 is a private static method, so it is reached by reflection and invoked with a
		// null target. The first key, 20 bytes, is shorter than a block.
		Method hmac = SecureChannel.class.getDeclaredMethod("hmacSha1", byte[].class, byte[].class);
		hmac.setAccessible(true);
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key, "HmacSHA1"));
		assertArrayEquals(mac.doFinal(data), (byte[]) hmac.invoke(null, key, data));
		// a key longer than SHA-1's 64-byte block
		mac.init(new SecretKeySpec(data, 0, 100, "HmacSHA1"));
		assertArrayEquals(mac.doFinal(data), (byte[]) hmac.invoke(null, java.util.Arrays.copyOf(data, 100), data));
	}

	@Test
	public void modPowMatchesBigIntegerFromTheLargestModulusDown() {
		// Seed 7 makes the moduli and bases the same on every run.
		Random random = new Random(7);
		MontgomeryExp exp = new MontgomeryExp();
		// 64 words (the largest the buffers take), then shorter moduli on the same instance
		for (int bits : new int[] {2048, 1024, 512}) {
			for (int n = 0; n < 8; n++) {
				// Setting the top bit makes p exactly bits long, and setting bit 0 makes it odd,
				// as Montgomery reduction needs. b has one bit fewer, so b < p.
				BigInteger p = new BigInteger(bits, random).setBit(bits - 1).setBit(0);
				BigInteger b = new BigInteger(bits - 1, random);
				// the exponent's array has a spare word beyond the length given
				int[] result = exp.modPow(ByteIntConverter.bytesToInts(b.toByteArray()), new int[] {65537, 0}, 1,
						ByteIntConverter.bytesToInts(p.toByteArray()), bits / 32);
				// bits / 32 is the modulus length in 32-bit words (64, 32 or 16), and the result
				// is read back as bits / 8 bytes.
				assertEquals(b.modPow(BigInteger.valueOf(65537), p), new BigInteger(1, ByteIntConverter.intsToBytes(result, bits / 8)));
			}
		}
	}

	@Test
	public void derIntegerAndContextTagParse() throws Exception {
		// INTEGER 0x0180 is 384; [0] primitive is tag 0
		assertEquals(384, DerReader.parseInteger(new byte[] {0x02, 0x02, 0x01, (byte) 0x80}, 0).intValue);
		assertEquals(0, DerReader.parseTaggedValue(new byte[] {(byte) 0x80, 0x01, 0x05}, 0).tagNumber);
	}

	@Test
	public void storedProfileIsReadBackAndHandshakeCarriesTheSecret() throws Exception {
		byte[] cert = read("cert.der");
		String path = new File(tmp.getRoot(), "profile").getPath();
		// The path is a file in a fresh temporary folder that does not exist yet.
		SecureChannel channel = new SecureChannel(path);

		// content type 10, version 2, a length-prefixed field, then profile type 1 and its length
		byte[] msg = new byte[9 + cert.length];
		msg[0] = 10;
		msg[1] = 2;
		// Bytes 3 and 4 hold the length after the 5-byte header, big-endian. For example, a
		// 600-byte certificate makes a 609-byte message and a field of 604, written as 0x02 and
		// 0x5C.
		msg[3] = (byte) ((msg.length - 5) >> 8);
		msg[4] = (byte) (msg.length - 5);
		msg[6] = 1;
		// Bytes 7 and 8 hold the certificate's length the same way. Both fields are 16 bits, so
		// the certificate must be under 65536 bytes.
		msg[7] = (byte) (cert.length >> 8);
		msg[8] = (byte) cert.length;
		System.arraycopy(cert, 0, msg, 9, cert.length);
		// receive answers -100 to this message.
		assertEquals(-100, channel.receive(msg));

		// A second channel on the same path reads the certificate back as its profile, so the
		// first channel wrote it to the file.
		SecureChannel stored = new SecureChannel(path);
		assertArrayEquals(cert, stored.profile);

		byte[] handshake = stored.createHandshake();
		assertEquals(1, handshake[0]);
		// The handshake layout checked here: byte 0 is 1, bytes 32 to 51 are the certificate's
		// SHA-1, and byte 52 is the length of the RSA block that starts at byte 53.
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(cert), java.util.Arrays.copyOfRange(handshake, 32, 52));
		byte[] encrypted = java.util.Arrays.copyOfRange(handshake, 53, 53 + (handshake[52] & 0xFF));
		PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(read("key.der")));
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, privateKey);
		// Decrypting that block with PKCS#1 padding and key.der yields the channel's secret, so
		// the block was encrypted to the certificate's public key.
		assertArrayEquals(stored.secret, rsa.doFinal(encrypted));
	}
}
