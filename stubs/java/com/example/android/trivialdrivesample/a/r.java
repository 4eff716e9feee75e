package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): one purchase. */
public final class r {
	private final String sku;
	private final String token;

	public r(String sku, String token) {
		this.sku = sku;
		this.token = token;
	}

	/** The purchase token. */
	public String a() {
		return token;
	}

	/** The item. */
	public String b() {
		return sku;
	}

	@Override
	public String toString() {
		return "PurchaseInfo(sku:" + sku + ", token:" + token + ")";
	}
}
