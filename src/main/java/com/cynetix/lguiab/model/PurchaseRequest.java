/*
 * Bundles the context, app id, item id, price string and listener for one purchase.
 */
package com.cynetix.lguiab.model;

import android.content.Context;

import com.cynetix.lguiab.PurchaseListener;

public final class PurchaseRequest {
	private Context context = null;
	private String appId = null;
	private String itemId = null;
	private String price = null;
	
	/**
	 * Static, so each constructor call overwrites it for every instance; the last request created
	 * decides its value.
	 */
	public static boolean sandboxMode;
	public PurchaseListener callback = null;
	
	public PurchaseRequest(Context context,
							String appId, 
							String itemId, 
							String price,
							boolean sandboxMode,
							PurchaseListener callback) {
		this.context = context;
		this.appId = appId;
		this.itemId = itemId;
		this.price = price;
		PurchaseRequest.sandboxMode = sandboxMode;
		this.callback = callback;
	}
	
	public final Context getContext() {
		return context;
	}
	
	public final String getAppId() {
		return appId;
	}
	
	public final String getItemId() {
		return itemId;
	}
	
	/**
	 * Parses the stored string on each call, so a null or non-numeric price throws
	 * NumberFormatException.
	 */
	public final int getPrice() {
		return Integer.parseInt(price);
	}
}
