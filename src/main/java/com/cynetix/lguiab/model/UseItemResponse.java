/*
 * Adds the used item's id, name and type to the shared response fields; UseItemTask passes the
 * whole object to notifyItemUsed when the status is 0.
 */
package com.cynetix.lguiab.model;

public final class UseItemResponse extends BaseResponse {
	private String usedItemId;
	private String usedItemName;
	private String usedItemType;
	
	public final String getUsedItemId() {
		return usedItemId;
	}

	public final String getUsedItemName() {
		return usedItemName;
	}

	public final void setUsedItemId(String usedItemId) {
		this.usedItemId = usedItemId;
	}

	public final String getUsedItemType() {
		return usedItemType;
	}

	public final void setUsedItemName(String usedItemName) {
		this.usedItemName = usedItemName;
	}

	public final void setUsedItemType(String usedItemType) {
		this.usedItemType = usedItemType;
	}
}
