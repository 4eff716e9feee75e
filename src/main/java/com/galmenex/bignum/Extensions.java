/*
 * Parses the Extensions SEQUENCE inside a certificate's [3] field, matching each Extension's OID
 * bytes against known constants and copying the OCTET STRING payload into the matching field.
 * Certificate policies are handed to PolicyQualifier instead of being copied, and unrecognised
 * extensions are skipped by their SEQUENCE length. parsedLength tells Certificate how many bytes
 * to step over.
 */
package com.galmenex.bignum;

public final class Extensions {
	public DerReader der = new DerReader();
	public byte[] keyIdentifier = null;
	public byte[] authorityKeyIdentifier = null;
	public byte[] subjectAltNames = null;
	public byte[] keyUsage = null;
	public byte[] extendedKeyUsage = null;
	public byte[] nameConstraints = null;
	public byte[] crlDistribution = null;
	PolicyQualifier policy = null;
	/**
	 * basicConstraintsCritical is set from the subjectAltNames entry and certPoliciesCritical from
	 * the policy entry; the keyUsage, extendedKeyUsage, nameConstraints and crlDistribution
	 * branches parse their flag and drop it.
	 */
	boolean basicConstraintsCritical = false;
	boolean certPoliciesCritical = false;

	/**
	 * Bytes consumed from the offset passed in, the outer header included.
	 */
	int parsedLength;

	public Extensions(byte[] extBuf, int limit) throws DerException {
		parsedLength = parseExtension(extBuf, limit);
	}

	/**
	 * length is an absolute offset starting at limit, and the result subtracts limit again. The
	 * loop runs until the bytes consumed reach the outer header plus content length, e.g. a header
	 * of 2 and content of 300 stop it at 302 bytes.
	 */
	private int parseExtension(byte[] extBuf, int limit) throws DerException {
		int length = limit;
		DerElement ext = der.parseSequence(extBuf, limit);
		int end = ext.contentLength;
		length += ext.headerLength;

		do {
			// Only the Extension SEQUENCE header is skipped, so the OID comparison starts right
			// after it.
			DerElement headerLength = der.parseSequence(extBuf, length);
			length += headerLength.headerLength;

			if (der.firstMismatch(OidConstants.keyIdentifier, extBuf,
					length, OidConstants.keyIdentifier.length) == 0) {
				length += OidConstants.keyIdentifier.length;
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				keyIdentifier = new byte[value.content.length];
				System.arraycopy(value.content, 0, keyIdentifier, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.authorityKeyIdentifier,
					extBuf, length, OidConstants.authorityKeyIdentifier.length) == 0) {
				length += OidConstants.authorityKeyIdentifier.length;
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				authorityKeyIdentifier = new byte[value.content.length];
				System.arraycopy(value.content, 0, authorityKeyIdentifier, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.subjectAltNames, extBuf, length,
					OidConstants.subjectAltNames.length) == 0) {
				length += OidConstants.subjectAltNames.length;
				// A BOOLEAN tag byte 0x01 after the OID marks an explicit critical flag, which
				// must be consumed before the OCTET STRING can be read.
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					basicConstraintsCritical = critical.boolValue;
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				subjectAltNames = new byte[value.content.length];
				System.arraycopy(value.content, 0, subjectAltNames, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.policy, extBuf, length,
					OidConstants.policy.length) == 0) {
				length += OidConstants.policy.length;
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					certPoliciesCritical = critical.boolValue;
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				// The policy payload is parsed here rather than stored raw, so a malformed policy
				// makes the whole certificate parse fail.
				policy = new PolicyQualifier(value.content);
			} else if (der.firstMismatch(OidConstants.keyUsage, extBuf, length,
					OidConstants.keyUsage.length) == 0) {
				length += OidConstants.keyUsage.length;
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				keyUsage = new byte[value.content.length];
				System.arraycopy(value.content, 0, keyUsage, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.extendedKeyUsage, extBuf, length,
					OidConstants.extendedKeyUsage.length) == 0) {
				length += OidConstants.extendedKeyUsage.length;
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				extendedKeyUsage = new byte[value.content.length];
				System.arraycopy(value.content, 0, extendedKeyUsage, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.nameConstraints, extBuf, length,
					OidConstants.nameConstraints.length) == 0) {
				length += OidConstants.nameConstraints.length;
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				nameConstraints = new byte[value.content.length];
				System.arraycopy(value.content, 0, nameConstraints, 0,
						value.content.length);
			} else if (der.firstMismatch(OidConstants.crlDistribution, extBuf, length,
					OidConstants.crlDistribution.length) == 0) {
				length += OidConstants.crlDistribution.length;
				if (extBuf[length] == 0x01) {
					DerElement critical = der
							.parseBoolean(extBuf, length);
					length += critical.headerLength;
				}
				DerElement value = der.parseOctetString(extBuf, length);
				length += value.headerLength;
				crlDistribution = new byte[value.content.length];
				System.arraycopy(value.content, 0, crlDistribution, 0,
						value.content.length);
			} else {
				
				// Unknown extensions are skipped by the Extension SEQUENCE content length, since
				// only its header was consumed.
				length += headerLength.contentLength;
			}

			// A negative offset means the reported lengths cannot be valid, so parsing stops.
			if (0 > length)
				throw new DerException("Invalid parse");
		} while (length - limit < ext.headerLength + end);

		return length - limit;
	}
}
