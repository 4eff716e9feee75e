/*
 * Parses a DER-encoded X.509 certificate inside the byte-array constructor by moving one offset,
 * limit, forward through the signed body and then the outer signature fields. Each step reads an
 * element at limit through the shared DerReader, copies what it needs into fields, and advances by
 * the lengths reported, so the steps must keep encoding order. Names go to DistinguishedName, the
 * [3] block goes to Extensions, and parsing errors the code detects raise DerException.
 */
package com.galmenex.bignum;

public class Certificate {
	public byte[] serialNumber = null;
	public byte[] tbsBytes = null;
	public java.lang.String sigAlgName = "empty";
	DistinguishedName issuer = null;
	DistinguishedName subject = null;
	byte[] issuerBytes = null, subjectBytes = null;
	public byte[] notBefore = null;
	public byte[] notAfter = null;
	public byte[] publicKey = null;
	public byte[] issuerUniqueId = null;
	public byte[] subjectUniqueId = null;
	Extensions extensions = null;
	byte[] signature = null;
	public DerReader der = new DerReader();

	public int version;
	public int serialTag;

	public Certificate(){
	}

	public Certificate(byte[] certificate) throws DerException {
		
		int tbsStart = 0;
		// tbsStart marks where the TBSCertificate begins; the later optional-field checks measure
		// consumption from it.
		tbsStart += der.parseSequence(certificate, tbsStart).headerLength;

		int limit = tbsStart;
		DerElement tbsCert = der.parseSequence(certificate, limit);
		int end = tbsCert.contentLength;
		limit += tbsCert.headerLength;

		// The explicit [0] version wrapper is required; input without it throws here.
		DerElement versionHeader = der.parseTaggedValue(certificate, limit);
		if (versionHeader.tagNumber != 0)
			throw new DerException("Tag is not constructed type");
		limit += versionHeader.headerLength;

		DerElement version = der.parseInteger(certificate, limit);
		// The encoded version is zero-based, so an encoded 2 gives version 3.
		this.version = version.intValue + 1;

		limit += version.headerLength;

		int startSerial = limit;
		DerElement serial = der.parseInteger(certificate, limit);
		serialNumber = serial.content;
		serialTag = serial.intValue;
		// startSerial equals limit here, so serialLength is the serial's headerLength and tbsBytes
		// gets exactly the bytes just skipped.
		int serialLength = startSerial + serial.headerLength - limit;
		limit += serialLength;
		byte[] bodyContent = new byte[serialLength];
		System.arraycopy(certificate, limit - serialLength,
				bodyContent, 0, serialLength);
		tbsBytes = bodyContent;

		int signAlgoLength = 0;
		// Algorithms are recognised by comparing the raw bytes at limit with known encodings, a
		// firstMismatch of 0 meaning a match; an unknown one is skipped whole by its SEQUENCE
		// lengths.
		if (der.firstMismatch(OidConstants.sha1WithRsa, certificate,
				limit, OidConstants.sha1WithRsa.length) == 0) {
			sigAlgName = "sha1RSA";
			signAlgoLength = OidConstants.sha1WithRsa.length;
		} else if (der.firstMismatch(OidConstants.md5WithRsa, certificate,limit,
				OidConstants.md5WithRsa.length) == 0) {
			sigAlgName = "md5RSA";
			signAlgoLength = OidConstants.md5WithRsa.length;
		} else {
			sigAlgName = "Unknown";
			DerElement signAlgo = der.parseSequence(certificate, limit);
			signAlgoLength = signAlgo.headerLength + signAlgo.contentLength;
		}
		limit += signAlgoLength;
	
		issuer = new DistinguishedName(certificate, limit);
		int length = issuer.encodedLength;
		issuerBytes = new byte[length];
		System.arraycopy(certificate, limit, issuerBytes, 0, length);
		limit += issuer.encodedLength;

		DerElement validity = der.parseSequence(certificate, limit);
		limit += validity.headerLength;

		// A time is a tag, one length byte and the content, hence the advance of 2 plus the
		// content length.
		notBefore = readUtcTime(certificate, limit);
		limit += 2 + notBefore.length;
		notAfter = readUtcTime(certificate, limit);
		limit += 2 + notAfter.length;

		subject = new DistinguishedName(certificate, limit);
		length = subject.encodedLength;
		subjectBytes = new byte[length];
		System.arraycopy(certificate, limit, subjectBytes, 0, length);
		limit += subject.encodedLength;

		DerElement subPubKeyInfo = der.parseSequence(certificate, limit);
		limit += subPubKeyInfo.headerLength;

		// Only the rsaEncryption prefix is accepted; the key stays as raw BIT STRING content.
		if (der.firstMismatch(OidConstants.rsaEncryption, certificate,
				limit, OidConstants.rsaEncryption.length) != 0)
			throw new DerException("Not supported oid");
		limit += OidConstants.rsaEncryption.length;

		DerElement pubKey = der.parseBitString(certificate, limit);
		limit += pubKey.headerLength;
		publicKey = new byte[pubKey.contentLength];
		System.arraycopy(pubKey.content, 0, publicKey, 0,
				pubKey.contentLength);

		// Up to three optional tagged fields follow, each read only while the bytes consumed since
		// tbsStart are below the TBSCertificate content length.
		if (limit - tbsStart < end) {
			limit += parseOptionalField(certificate, limit);
		}

		if (limit - tbsStart < end) {
			limit += parseOptionalField(certificate, limit);
		}

		if (limit - tbsStart < end) {
			limit += parseOptionalField(certificate, limit);
		} 

		// The outer algorithm is checked only against sha1WithRsa; any other is stepped over
		// without touching sigAlgName.
		int signatureAlgorithmLength = 0;
		if (der.firstMismatch(OidConstants.sha1WithRsa, certificate, limit,
				OidConstants.sha1WithRsa.length) == 0) {
			signatureAlgorithmLength = OidConstants.sha1WithRsa.length;
		} else {
			DerElement algoValue = der.parseSequence(certificate,
					limit);
			signatureAlgorithmLength = algoValue.headerLength + algoValue.contentLength;
		}
		limit += signatureAlgorithmLength;

		DerElement sign = der.parseBitString(certificate, limit);
		signature = new byte[sign.contentLength];
		System.arraycopy(sign.content, 0, signature, 0,
				sign.contentLength);
		limit += sign.headerLength;
	}

	/**
	 * Returns the bytes consumed so the caller can add them to its offset: tag 1 fills
	 * issuerUniqueId, tag 2 fills subjectUniqueId, tag 3 builds Extensions from after the tag
	 * header, and any other tag throws.
	 */
	private int parseOptionalField(byte[] certificate, int limit)
			throws DerException {
		int start = limit;
		DerElement tag = der.parseTaggedValue(certificate, limit);
		limit += tag.headerLength;
		if (tag.tagNumber == 1) {
			DerElement bitString = der.parseBitString(certificate,
					limit);
			limit += bitString.headerLength;
			issuerUniqueId = new byte[bitString.contentLength];
			System.arraycopy(bitString.content, 0,
					issuerUniqueId, 0, bitString.contentLength);
		} else if (tag.tagNumber == 2) {
			DerElement bitString = der.parseBitString(certificate,
					limit);
			limit += bitString.headerLength;
			subjectUniqueId = new byte[bitString.contentLength];
			System.arraycopy(bitString.content, 0,
					subjectUniqueId, 0, bitString.contentLength);
		} else if (tag.tagNumber == 3) {
			extensions = new Extensions(certificate, limit);
			limit += extensions.parsedLength;
		} else {
			throw new DerException("Invalid Tag");
		}
		return limit - start;
	}

	/**
	 * Returns a copy of a UTCTime's content; only a single length byte is read.
	 */
	private static byte[] readUtcTime(byte[] buf, int limit)
			throws DerException {
		byte tag = buf[limit++];
		if (tag != 0x17)
			throw new DerException("Tag is not UTCTime");
		int length = buf[limit++];
		byte[] time = new byte[length];
		System.arraycopy(buf, limit, time, 0, length);

		return time;
	}
}
