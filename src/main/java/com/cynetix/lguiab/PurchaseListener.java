package com.cynetix.lguiab;

import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.UseItemResponse;

import java.util.List;

/**
 * What the LG in-app library reports to the app: the item query is complete, a product's info, an
 * item used, the list of items, an error (type and status), the purchase complete, or cancelled.
 */
public interface PurchaseListener {
	/**
	 * setItemQueryComplete ignores the value returned.
	 */
	boolean onItemQueryComplete();

	void onProductInfo(ProductInfo info);

	void onItemUsed(UseItemResponse response);

	void onWholeQuery(List list);

	void onError(int type, int status);

	void onItemPurchaseComplete();

	/**
	 * Called when the user answers No in the purchase dialog.
	 */
	void onPurchaseCancel();
}
