package com.cynetix.lguiab.manager.net.socket.state;

import com.cynetix.lguiab.error.ResultCode;

/** The result of the last step of a request through the Wi-Fi gateway. */
public final class ResultState {
	private static final ResultState instance = new ResultState();
	/**
	 * AE_INIT until the first step sets a result. Being one shared instance, the last step to set
	 * it wins, and ApiClient reads it only after a failure.
	 */
	private ResultCode result = ResultCode.AE_INIT;

	public static ResultState getInstance() {
		return instance;
	}

	public void setResult(ResultCode result) {
		this.result = result;
	}

	public ResultCode getResult() {
		return result;
	}
}
