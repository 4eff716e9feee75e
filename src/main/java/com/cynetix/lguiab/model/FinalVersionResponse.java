/*
 * Carries the product info whose id FinalVersionPurchaseTask stores in LguIAPLib.contentId after a
 * successful charge.
 */
package com.cynetix.lguiab.model;

public final class FinalVersionResponse extends BaseResponse {
	private ProductInfo finalVersionInfo = null;
	
	public final ProductInfo getFinalVersionInfo() {
		return finalVersionInfo;
	}
	
	public final void setFinalVersionInfo(ProductInfo finalVersionInfo) {
		this.finalVersionInfo = finalVersionInfo;
	}
}
