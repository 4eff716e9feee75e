package com.elrelia.shezpet.s1.data;

/**
 * A product of the store catalogs: its text and picture, its price (hearts in cash, money in
 * real), what it gives (value of category), its id in each billing store, and the state and token
 * of its purchase.
 */
public final class MovieProduct
{
	public String title;
	public String msg;
	public String thumb;
	public String inAppId;
	public String inAppIdSKT;
	public String inAppIdKT;
	public String inAppIdLG;
	public String inAppIdTTP;
	/**
	 * The real-money price is kept as text, not as a number like cash.
	 */
	public String real;
	public int value;
	public int cash;
	public int category;
	/**
	 * The purchase state and token belong to one purchase, not to the catalog entry.
	 */
	public int purchaseState;
	public String purchaseToken;
}
