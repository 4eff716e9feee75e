package com.cynetix.lguiab;

import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.UseItemResponse;

import java.util.List;

/**
 * What the LG in-app library reports to the app: the item query is complete, a product's info, an
 * item used, the list of items, an error (type and status), the purchase complete, or cancelled.
 */
public interface PurchaseListener {
	boolean a();

	void a(ProductInfo info);

	void a(UseItemResponse response);

	void a(List list);

	void a(int type, int status);

	void b();

	void c();
}
