/*
 * Pairs an integer result code with a message, each held in a plain field with its own getter and
 * setter.
 */
package com.cynetix.lguiab.model;

public final class ResultStatus {
	private int code;
	private String message;

	/** code */
	public final int getCode() {
		return code;
	}
	
	/** code */
	public final void setCode(int code) {
		this.code = code;
	}
	
	/** message */
	public final void setMessage(String message) {
		this.message = message;
	}

	/** message */
	public final String getMessage() {
		return message;
	}
}
