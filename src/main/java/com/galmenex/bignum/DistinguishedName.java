/*
 * Parses an X.501 Name, a SEQUENCE of RDN SETs, at a given offset, keeping the common name,
 * organisational units, organisation and country values and skipping other attributes.
 * encodedLength records the whole SEQUENCE span so callers can step past it, and buildDn then
 * joins the kept values into dnBytes.
 */
package com.galmenex.bignum;

public final class DistinguishedName {
	DerReader der = new DerReader();
	byte[] dnBytes = null;
	/**
	 * Raw attribute values as copied by readRdnValue; orgUnits keeps them in encoding order.
	 */
	byte[] commonName = null, // cn
			orgUnits[] = new byte[10][], // ou
			organization = null, // o
			country = null; // c

	int orgUnitCount = 0, // number of entries in orgUnits
	encodedLength;

	public DistinguishedName(byte[] buf, int off) throws DerException {
		DerElement seq = der.parseSequence(buf, off);
		int limit = seq.contentLength;
		int pos = off + seq.headerLength;

		int length = parseRdns(buf, pos, limit);
		pos += length;
		// encodedLength is the header plus the RDN bytes consumed, e.g. a 2-byte header and 60
		// bytes of RDNs give 62.
		this.encodedLength = pos - off;

		buildDn();
	}

	/**
	 * Walks the SETs from start until the running length reaches limit, the SEQUENCE content
	 * length. An unknown attribute is skipped by the SET's full length, while a known one advances
	 * by the bytes read from the SET tag through its value.
	 */
	private int parseRdns(byte[] buf, int start, int limit) throws DerException {
		int length = 0;
	
		do{
			int pos = start + length;
			int firstPos = pos;
	
			if (buf[pos++] != 0x31)
			throw new DerException("Tag is not SET (49)");
	
			DerElement set = der.parseLength(buf, pos);
			// the header length also covers the SET tag byte
			set.headerLength++;
			pos = firstPos + set.headerLength;
	
			int nextLevel = set.headerLength + set.contentLength;
	
			DerElement tagAttr = der.parseSequence(buf, pos);
			pos += tagAttr.headerLength;
			if (der.firstMismatch(OidConstants.country, buf, pos,
			OidConstants.country.length) == 0) {
				pos += OidConstants.country.length;
				country = readRdnValue(buf, pos);
				pos += 2 + country.length;
				nextLevel = pos - firstPos;
			} else if (der.firstMismatch(OidConstants.organization, buf,
			pos, OidConstants.organization.length) == 0) {
				pos += OidConstants.organization.length;
				organization = readRdnValue(buf, pos);
				pos += 2 + organization.length;
				nextLevel = pos - firstPos;
			} else if (der.firstMismatch(OidConstants.orgUnit, buf, pos,
			OidConstants.orgUnit.length) == 0) {
				pos += OidConstants.orgUnit.length;
				orgUnits[orgUnitCount] = readRdnValue(
						buf, pos);
				pos += 2
						+ orgUnits[orgUnitCount].length;
				orgUnitCount++;
				// The count is checked after the value is stored, so a tenth OU value throws.
				if (orgUnitCount >= 10)
				throw new DerException("ou count is larger than 10");
				nextLevel = pos - firstPos;
			} else if (der.firstMismatch(OidConstants.commonName, buf, pos,
			OidConstants.commonName.length) == 0) {
				pos += OidConstants.commonName.length;
				commonName = readRdnValue(buf, pos);
				pos += 2 + commonName.length;
				nextLevel = pos - firstPos;
			}
			length += nextLevel;
		}while(length < limit && length >= 0);

		return length;
	}

	/**
	 * Produces text like cn=A,ou=B,o=C,c=D, with missing fields shown as null, and encodes it with
	 * the platform default charset.
	 */
	private void buildDn() {
		StringBuffer b = new StringBuffer();

		b.append("cn=");
		b.append(valueText(commonName)).append(',');

		for (int i = 0; i < orgUnitCount; i++) {
			b.append("ou=");
			b.append(valueText(orgUnits[i])).append(',');
		}

		b.append("o=").append(valueText(organization));
		b.append(',').append("c=").append(valueText(country));

		dnBytes = b.toString().getBytes();

	}

	// null stays null so that it is appended as "null"
	private static String valueText(byte[] value) {
		return value == null ? null : new String(value);
	}

	/**
	 * Accepts PrintableString (0x13) or UTF8String (0x0C) and reads one length byte, so callers
	 * advance by 2 plus the value length.
	 */
	private static byte[] readRdnValue(byte[] buf, int pos)
	throws DerException {

		byte tag = buf[pos++];

		if (tag != 0x13 && tag != 0x0C)
		throw new DerException("Invalid RDN tag");

		int length = buf[pos++];
		byte[] value = new byte[length];

		System.arraycopy(buf, pos, value, 0, length);

		return value;
	}
}
