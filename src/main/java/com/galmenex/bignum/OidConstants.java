/*
 * Each constant is built once when the class loads, by one of two helpers. oid writes a complete
 * OBJECT IDENTIFIER element: the tag, then a length, then the given content bytes. algorithm
 * returns a fixed 15-byte SEQUENCE that differs only in its final byte.
 */
package com.galmenex.bignum;

/**
 * DER encodings that the certificate parser compares against: whole AlgorithmIdentifier sequences
 * for the signature and key algorithms, and OBJECT IDENTIFIER elements for the name attributes and
 * extensions.
 */
public final class OidConstants {
	/** SEQUENCE { 1.2.840.113549.1.1.5, NULL } */
	public static final byte[] sha1WithRsa = algorithm(0x05);
	/** SEQUENCE { 1.2.840.113549.1.1.4, NULL } */
	public static final byte[] md5WithRsa = algorithm(0x04);
	/** SEQUENCE { 1.2.840.113549.1.1.1, NULL } */
	public static final byte[] rsaEncryption = algorithm(0x01);

	public static final byte[] commonName = oid(0x55, 0x04, 0x03);
	public static final byte[] country = oid(0x55, 0x04, 0x06);
	public static final byte[] organization = oid(0x55, 0x04, 0x0A);
	public static final byte[] orgUnit = oid(0x55, 0x04, 0x0B);

	public static final byte[] keyIdentifier = oid(0x55, 0x1D, 0x0E);
	public static final byte[] keyUsage = oid(0x55, 0x1D, 0x0F);
	public static final byte[] subjectAltNames = oid(0x55, 0x1D, 0x11);
	public static final byte[] nameConstraints = oid(0x55, 0x1D, 0x1E);
	public static final byte[] crlDistribution = oid(0x55, 0x1D, 0x1F);
	public static final byte[] policy = oid(0x55, 0x1D, 0x20);
	public static final byte[] authorityKeyIdentifier = oid(0x55, 0x1D, 0x23);
	public static final byte[] extendedKeyUsage = oid(0x55, 0x1D, 0x25);

	private OidConstants() {
	}

	/**
	 * The tag is 0x06, followed by the arc count as a single length byte, so the result stays well
	 * formed only while there are fewer than 128 arcs. Each value is cast to a byte, so callers
	 * pass content bytes that are already encoded. For example, oid(0x55, 0x04, 0x03) yields five
	 * bytes: 06 03 55 04 03.
	 */
	private static byte[] oid(int... arcs) {
		byte[] out = new byte[arcs.length + 2];
		out[0] = 0x06;
		out[1] = (byte) arcs.length;
		for (int i = 0; i < arcs.length; i++) {
			out[i + 2] = (byte) arcs[i];
		}
		return out;
	}

	/**
	 * The outer length 0x0D counts the OID element (06 09 plus nine content bytes, 11 bytes) and
	 * the NULL (05 00, 2 bytes), which gives 13. Only the last content byte varies, so the length
	 * holds for any value of last.
	 */
	private static byte[] algorithm(int last) {
		return new byte[] {0x30, 0x0D, 0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7,
				0x0D, 0x01, 0x01, (byte) last, 0x05, 0x00};
	}
}
