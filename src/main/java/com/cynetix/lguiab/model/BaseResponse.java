/*
 * Holds the fields every response shares; the tasks treat a status of 0 as success, pass type to
 * notifyError and show message in their alerts.
 */
package com.cynetix.lguiab.model;

/**
 * 공통 Response 정보를 셋팅하는 Class.<br>
 * 
 */
public class BaseResponse {
	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	private int type;
	private String transactionId = null;
	private String itemName = null;
	private String paymentToken = null;
	private String message = null;
	/**
	 * Defaults to 0 like any int field, so a response whose status is never set reads as success
	 * in the tasks.
	 */
	private int status;
	
	public final void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public final void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}
	
	public final void setPaymentToken(String paymentToken) {
		this.paymentToken = paymentToken;
	}
	
	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
	
}
