/*
 * Checked exception that the DER parsers throw when input breaks an expected encoding.
 */
package com.galmenex.bignum;

public final class DerException extends Exception {
	public DerException() {
		super();
	}

	public DerException(String message) {
		super(message);
	}
}
