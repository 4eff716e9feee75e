package com.example.android.trivialdrivesample.util;

/** Part of the Google Play billing helper stand-in: one purchase. */
public final class Purchase {
	private final String sku;
	private final String token;

	public Purchase(String sku, String token) {
		this.sku = sku;
		this.token = token;
	}

	/** The purchase token. */
	public String getToken() {
		return token;
	}

	/** The item. */
	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "PurchaseInfo(sku:" + sku + ", token:" + token + ")";
	}
}
