package com.example.android.trivialdrivesample.util;

/** Part of the Google Play billing helper stand-in: a call's result. */
public final class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		// Kept as given; the real result appends the response's description.
		this.message = message;
	}

	/** The message. */
	public String getMessage() {
		return message;
	}

	/** Success. */
	public boolean isSuccess() {
		return response == 0;
	}

	/** Failure. */
	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
