/*
 * Holds one item's ProductInfo, which can be set but has no getter.
 */
package com.cynetix.lguiab.model;

public final class ItemInfoResponse extends BaseResponse {
	private ProductInfo itemInfo = null;
	
	public final void setItemInfo(ProductInfo itemInfo) {
		this.itemInfo = itemInfo;
	}
}
