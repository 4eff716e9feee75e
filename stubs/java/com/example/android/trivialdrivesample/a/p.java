package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): a call's result. */
public final class p {
	private final int response;
	private final String message;

	public p(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/** The message. */
	public String a() {
		return message;
	}

	/** Success. */
	public boolean b() {
		return response == 0;
	}

	/** Failure. */
	public boolean c() {
		return !b();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
