package com.galmenex.bignum;

/**
 * One element read by {@link DerReader}: the content bytes and length, the number of encoded bytes
 * consumed, and the decoded value for INTEGER, BOOLEAN and BIT STRING elements.
 */
public final class DerElement {
	/** Length of the content, as the length bytes give it. */
	public int contentLength;
	/** Encoded bytes consumed: the header for a SEQUENCE or tagged element, else the whole element. */
	public int headerLength;
	/**
	 * For an INTEGER element only.
	 */
	public int intValue;
	public int tagNumber;
	/**
	 * For a BIT STRING: the count of unused bits in its last content byte.
	 */
	public int unusedBits;
	public boolean boolValue;
	/**
	 * The content bytes only, without tag and length.
	 */
	public byte[] content;
}
