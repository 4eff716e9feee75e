/*
 * Carries the purchase info that BuyCheckTask reads on status 0 and passes to the purchase dialog.
 */
package com.cynetix.lguiab.model;

public final class BuyCheckResponse extends BaseResponse {
	private ProductInfo purchaseInfo = null;
	
	public final ProductInfo getPurchaseInfo() {
		return purchaseInfo;
	}

	public final void setPurchaseInfo(ProductInfo purchaseInfo) {
		this.purchaseInfo = purchaseInfo;
	}
}
