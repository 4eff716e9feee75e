/*
 * Parses a certificatePolicies payload: a SEQUENCE of policy entries, each with a policy OID and
 * an optional SEQUENCE of qualifiers. The fields are overwritten per entry, so they end up holding
 * the last policy OID, the last qualifier OID and the last IA5String qualifier seen; SEQUENCE
 * qualifiers are skipped.
 */
package com.galmenex.bignum;

public final class PolicyQualifier {
	public DerReader der = new DerReader();
	byte[] policyId = null;
	byte[] qualifierId = null;
	byte[] explicitText = null;

	int parsedLength;

	public PolicyQualifier(byte[] ext) throws DerException {
		parsedLength = parsePolicies(ext);
	}

	private int parsePolicies(byte[] ext) throws DerException {
		int length = 0;
		DerElement policies = der.parseSequence(ext, length);
		int end = policies.contentLength;
		length += policies.headerLength;

		// The outer loop stops once length reaches the header plus content of the policies
		// SEQUENCE, and length is returned as parsedLength.
		do {
			DerElement policyInfo = der.parseSequence(ext, length);
			int seqLength = policyInfo.contentLength;
			int pos = length + policyInfo.headerLength;

			DerElement policyOid = der.parseObjectIdentifier(ext, pos);
			policyId = new byte[policyOid.contentLength];
			System.arraycopy(policyOid.content, 0, policyId, 0,
					policyOid.contentLength);
			pos += policyOid.headerLength;

			int consumed;
			// When the OID alone fills the policy entry, there are no qualifiers and the entry
			// ends there.
			if (pos - length >= policyInfo.headerLength
					+ seqLength)
				consumed = pos - length;
			else {
				DerElement qualifiers = der.parseSequence(ext, pos);
				pos += qualifiers.headerLength;

				do {
					DerElement qualifierInfo = der.parseSequence(ext,
							pos);
					int limit = pos + qualifierInfo.headerLength;

					DerElement qualifierId = der
							.parseObjectIdentifier(ext, limit);
					this.qualifierId = new byte[qualifierId.contentLength];
					System.arraycopy(qualifierId.content, 0,
							this.qualifierId, 0, qualifierId.contentLength);
					limit += qualifierId.headerLength;

					// 0x16 is an IA5String qualifier, kept as explicitText; 0x30 is a SEQUENCE
					// qualifier, skipped by its header and content lengths; anything else throws.
					byte lastTag = (byte) (ext[limit] & 0xFF);

					if (lastTag == 0x16) {
						int tagPos = limit;

						if (ext[limit++] != 0x16)
							throw new DerException("Tag is not IA5STRING (22)");

						// The tag was consumed by hand, so parseLength covers only the length
						// bytes; e.g. a tag at 100, one length byte and 5 content bytes give a
						// span of 7 and leave limit at 107.
						DerElement ia5String = der.parseLength(ext, limit);
						limit += ia5String.headerLength;

						ia5String.content = new byte[ia5String.contentLength];
						System.arraycopy(ext, limit, ia5String.content, 0,
								ia5String.contentLength);
						// total length from the tag byte to the end of the value
						ia5String.headerLength = limit + ia5String.contentLength - tagPos;

						explicitText = new byte[ia5String.contentLength];
						System.arraycopy(ia5String.content, 0, explicitText, 0,
								ia5String.contentLength);
						limit = tagPos + ia5String.headerLength;
					} else if (lastTag == 0x30) {
						DerElement userQualifierInfo = der.parseSequence(ext, limit);
						limit += userQualifierInfo.headerLength;
						limit += userQualifierInfo.contentLength;
					} else {
						throw new DerException("Tag is not Qualifier");
					}
					pos = limit;

					if (0 > pos)
						throw new DerException("Invalid parse");

				} while (pos - length < qualifiers.headerLength
						+ seqLength);
				consumed = pos - length;
			}
			length += consumed;

			if (0 > length)
				throw new DerException("Invalid parse");

		} while (length < policies.headerLength + end);

		return length;
	}
}
