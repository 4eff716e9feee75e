package com.cynetix.lguiab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cynetix.lguiab.manager.task.AuthAllTask;
import com.cynetix.lguiab.manager.task.BuyCheckTask;
import com.cynetix.lguiab.manager.task.BuyConfirmTask;
import com.cynetix.lguiab.manager.task.FinalVersionPurchaseTask;
import com.cynetix.lguiab.manager.task.ProductInfoTask;
import com.cynetix.lguiab.manager.task.PurchaseHistoryTask;
import com.cynetix.lguiab.manager.task.UseItemTask;
import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.PurchaseRequest;
import com.cynetix.lguiab.model.UseItemResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The LG in-app purchase screen of the library, which the app's purchase activity extends. The app
 * hands over its request (and listener) with setPurchaseRequest, then buys an item with
 * requestPurchase: the library checks the purchase with the billing server (BuyCheckTask), asks
 * the user to confirm (Yes buys, BuyConfirmTask; No cancels) and reports to the listener. The
 * library's other calls ask for a product's info, all items bought, the purchase history, use an
 * item or buy the full version. Its alert, error, confirm and progress dialogs are named, so that a task can
 * take one away by name.
 */
public class LguIAPLib extends Activity {
	/**
	 * Set by onCreate. deliverItemList and showPurchaseDialog read it, so they need this activity
	 * created first or they throw NullPointerException.
	 */
	private static LguIAPLib instance;
	/**
	 * Holds one dialog per name, and a name shown again dismisses and replaces the dialog kept
	 * under it. A name never set is the null key, which HashMap allows.
	 */
	private static final Map<String, Dialog> dialogs = new HashMap<String, Dialog>();
	private static String alertDialogName;
	private static String dialogName;
	public static String contentId;

	/**
	 * Null until setPurchaseRequest is called. Every notify method dereferences request.callback,
	 * so it must be set before any reply comes back.
	 */
	PurchaseRequest request;
	/**
	 * Set by requestPurchase and buyFullVersion. The purchase dialog's Yes reads it, so the
	 * confirm goes to the app of the last purchase started.
	 */
	String appId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	public static LguIAPLib getInstance() {
		return instance;
	}

	/** Keeps the request and its listener. */
	public void setPurchaseRequest(PurchaseRequest request) {
		this.request = request;
	}

	/** Buys item pid of app appId: the purchase is checked first, then confirmed by the user. */
	public void requestPurchase(String appId, String pid, String userKey, String extraKey) {
		this.appId = appId;
		new BuyCheckTask(this, appId, pid, userKey, extraKey, request).execute();
	}

	/** The info of product pid of app appId: the listener hears onProductInfo. */
	public void requestProductInfo(String appId, String pid) {
		new ProductInfoTask(this, appId, pid).execute();
	}

	/** All the items bought for app appId: the listener hears onWholeQuery. */
	public void requestAuthAll(String appId) {
		new AuthAllTask(this, appId).execute();
	}

	/** The purchase history of app appId: the listener hears onWholeQuery. */
	public void requestPurchaseHistory(String appId) {
		new PurchaseHistoryTask(this, appId, null).execute();
	}

	/** Uses one of item pid of app appId: the listener hears onItemUsed. */
	public void useItem(String appId, String pid) {
		new UseItemTask(this, pid, appId).execute();
	}

	/** Buys the full version, product pid of app appId; its download is offered after. */
	public void buyFullVersion(String appId, String pid) {
		this.appId = appId;
		new FinalVersionPurchaseTask(this, appId, pid, null, 0, null, null, null).execute();
	}

	public void notifyItemList(List list) {
		request.callback.onWholeQuery(list);
	}

	public void notifyError(int type, int status) {
		request.callback.onError(type, status);
	}

	/** Called off the main thread. */
	public void setItemQueryComplete() {
		request.callback.onItemQueryComplete();
	}

	public void notifyPurchaseComplete() {
		request.callback.onItemPurchaseComplete();
	}

	public void notifyProductInfo(ProductInfo info) {
		request.callback.onProductInfo(info);
	}

	public void notifyItemUsed(UseItemResponse response) {
		request.callback.onItemUsed(response);
	}

	public static void deliverItemList(Context context, List list, int count) {
		// Reports through the activity last created, whatever context is passed in.
		instance.notifyItemList(list);
	}

	/** The name the next alert or error dialog is kept under. */
	public static void setAlertDialogName(String name) {
		alertDialogName = name;
	}

	/** The name the next progress or confirm dialog is kept under. */
	public static void setDialogName(String name) {
		dialogName = name;
	}

	public static void removeDialog(String name) {
		// Removing a name that is not kept does nothing.
		Dialog dialog = dialogs.remove(name);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public static void showAlertDialog(Context context, String title, String button, String message) {
		// Kept under the current alertDialogName, so a second alert under the same name closes the
		// first.
		keep(alertDialogName, new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, null).create());
	}

	public static void showErrorDialog(Context context, String title, String button, String message) {
		// Shares the alert's name slot, so an error dialog replaces an alert kept under the same
		// name.
		showAlertDialog(context, title, button, message);
	}

	/** The item and its price, before it is bought: Yes buys it, No cancels. */
	public static void showPurchaseDialog(final String pid, final String itemId, final String itemName, ProductInfo info) {
		// Without info, only the pid is shown. Otherwise the message shows the product type and
		// end date.
		String message = info == null ? pid : info.getProductType() + " : " + info.getEndDate() + "원";
		// Built on instance, not a passed context, and kept under the fixed name PurchaseDlg, so
		// removeDialog("PurchaseDlg") closes it. It is not cancelable, so the user must press a
		// button: either BuyConfirmTask runs or onPurchaseCancel is called.
		keep("PurchaseDlg", new AlertDialog.Builder(instance).setTitle("결제안내").setMessage(message + "\n구매하시겠습니까?")
				.setPositiveButton("예", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Passes 1 and the appId kept by the last requestPurchase or
						// buyFullVersion.
						new BuyConfirmTask(instance, instance.appId, pid, itemId, 1, itemName, null, null).execute();
					}
				}).setNegativeButton("아니오", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						instance.request.callback.onPurchaseCancel();
					}
				}).setCancelable(false).create());
	}

	/** Yes downloads the content bought (contentId) from the store. */
	public static void showConfirmDialog(final Context context, String title, String message, String yes, String no,
			boolean cancelable, String purchaseKey) {
		// Kept under the current dialogName, so it replaces a progress or confirm dialog already
		// kept under that name.
		keep(dialogName, new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// contentId is read when Yes is pressed, not when the dialog is built, so
						// it must be set by then.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + contentId)));
					}
				}).setNegativeButton(no, null).setCancelable(cancelable).create());
	}

	private static void keep(String name, Dialog dialog) {
		// Dismisses any dialog already under this name before the new one takes its place, so none
		// stays on screen without an entry to remove it by.
		removeDialog(name);
		dialogs.put(name, dialog);
		dialog.show();
	}
}
