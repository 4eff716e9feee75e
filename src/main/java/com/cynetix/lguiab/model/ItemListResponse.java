/*
 * Carries the raw item list and a page index; AuthAllTask passes getItems() to the listener on
 * status 0.
 */
package com.cynetix.lguiab.model;

import java.util.List;

public final class ItemListResponse extends BaseResponse {
	private int pageIndex = 0;
	private List items = null;
		
	public final List getItems() {
		return items;
	}
	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final void setItems(List items) {
		this.items = items;
	}
}
