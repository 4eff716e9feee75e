/*
 * Wraps a single ProductInfo, which ProductInfoTask hands to the listener when the status is 0.
 */
package com.cynetix.lguiab.model;

public final class ProductInfoResponse extends BaseResponse {
	private ProductInfo productInfo = null;
	
	public final ProductInfo getProductInfo() {
		return productInfo;
	}

	public final void setProductInfo(ProductInfo productInfo) {
		this.productInfo = productInfo;
	}

}
