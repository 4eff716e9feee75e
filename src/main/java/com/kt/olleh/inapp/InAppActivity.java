package com.kt.olleh.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.kt.olleh.inapp.dialog.CustomAlertDialog;
import com.kt.olleh.inapp.dialog.DialogButtonListener;
import com.kt.olleh.inapp.dialog.InputDialog;
import com.kt.olleh.inapp.dialog.LoadingDialog;
import com.kt.olleh.inapp.net.BillingServer;
import com.kt.olleh.inapp.resource.ResourceHelper;

/**
 * The KT in-app purchase screen of the SDK, which the app's purchase activity extends. The app
 * registers its callback with setPurchaseCallback and starts the purchase of an item with
 * requestPurchase(appId, diId). The SDK asks the billing server for the item (getDiDetail) and
 * shows it; buying asks whether a PIN is set (CheckPin). With a PIN, the PIN dialog takes it and
 * buys (buyDi); without one, the purchase is confirmed without a PIN, and the pay-lock dialog
 * offers to set one (SetPin) first. The server's answers come back through PurchaseResultHandler,
 * which drives the dialog steps (showStep); the pay-lock and other dialogs go through
 * InAppMessageHandler (sendHandlerMessage). The app's callback hears onDismiss once a paid purchase
 * is closed, onError when the server refuses, and onMessage for a notice. Every dialog has one
 * button, or two where a PIN is asked; back cancels.
 */
public class InAppActivity extends Activity {
	/**
	 * These are static, so they are shared by every instance and survive a new activity.
	 */
	static int state;
	static int resultCode;
	static int lastMessage;
	static int lastState;
	static int lastRequestCode;
	static int closedDialogId;
	static Object requestData;
	static Object dialogData;

	final Context context = this;
	PurchaseCallback callback;
	PurchaseCallback listener;
	final PurchaseCallback resultHandler = new PurchaseResultHandler(this);
	private final Handler messageHandler = new InAppMessageHandler(this);

	String trId;
	String message;
	String title;
	String positiveText;
	String negativeText;
	String diName;
	String errorCode;
	String currentCode;
	String progressMessage;
	String progressButtonText;
	String paymentType;
	String paymentName;
	String appId;
	String itemId;
	String productId;
	String productName;
	private String payLockPassword;
	int dialogType;
	int quantity;
	boolean pinSet;
	boolean pinFailed;
	boolean showCancel;

	Object pendingRequest;
	BillingServer.Request retryRequest;
	BillingServer.Request currentRequest;

	Dialog confirmDialog;
	Dialog infoDialog;
	Dialog progressDialog;
	Dialog exitDialog;
	InputDialog pinDialog;
	InputDialog payLockDialog;
	InputDialog noticeDialog;
	InputDialog resultPopup;
	InputDialog pendingDialog;
	InputDialog activeDialog;
	InputDialog loadingView;
	InputDialog loginInput;
	private LoadingDialog loading;

	/** Registers the app's callback for the purchase result. */
	public void setPurchaseCallback(PurchaseCallback callback) {
		// Both fields hold the same callback.
		this.callback = callback;
		this.listener = callback;
	}

	/** Starts the purchase of item diId of app appId: the item is asked for first. */
	public void requestPurchase(String appId, String diId) {
		this.appId = appId;
		// productId and itemId both take the item id.
		this.productId = diId;
		this.itemId = diId;
		BillingServer.query("getDiDetail", resultHandler, "app_id", appId, "di_id", diId);
	}

	/** The item to buy, with buy as its button and back to cancel. */
	void showPurchaseInfo() {
		productName = diName;
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		dialog.setTitle(diName);
		dialog.setMessage(diName + " x " + quantity);
		dialog.setButton(positiveText, new DialogButtonListener(dialog) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				checkLocation();
			}
		});
		// Without showCancel, back gets no cancel listener on this dialog.
		if (showCancel) {
			dialog.setOnCancelListener(new CancelListener(this));
		}
		confirmDialog = dialog;
		dialog.show();
	}

	/** The steps of a purchase that the server's answers lead to. */
	void showStep(int step) {
		switch (step) {
		case 1000: {
			// a notice that ends the purchase; for a locked PIN its button opens the store's PIN settings
			CustomAlertDialog dialog = new CustomAlertDialog(this);
			dialog.setTitle(title);
			dialog.setMessage(message);
			// For "B011" this button is replaced below, so it launches the store instead of
			// dismissing.
			dialog.setButton("B011".equals(errorCode) ? "보안번호 설정" : "확인", new DismissClickListener(this, dialog));
			dialog.setOnCancelListener(new DismissCancelListener(this));
			infoDialog = dialog;
			dialog.show();
			if ("B011".equals(errorCode)) {
				// A view has only one click listener, so this one replaces the
				// DismissClickListener set above.
				dialog.findViewById(new ResourceHelper(this).getId("Button_1")).setOnClickListener(new StoreLaunchClickListener(this));
			}
			break;
		}
		case 1002: {
			// the PIN before buying (1011, 1012), or the paid purchase to close (1013, 1014)
			boolean asking = state == 1011 || state == 1012;
			// Input mode 1 asks for the PIN. Mode 0 only shows the message.
			InputDialog dialog = new InputDialog(this, diName, message, asking ? 1 : 0, true);
			dialog.setButton(positiveText, new PinConfirmClickListener(this, dialog, state));
			if (asking) {
				dialog.setButton("취소", new CloseClickListener(this, dialog, state));
			}
			dialog.setOnCancelListener(new CloseCancelListener(this, state));
			pinDialog = dialog;
			dialog.show();
			break;
		}
		case 1003:
			// a request in flight
			loading = new LoadingDialog(this, message);
			loading.setKeyListener(new BackKeyListener(this));
			loading.show();
			break;
		case 1004:
			// its answer came
			if (loading != null) {
				loading.dismiss();
			}
			// The request is no longer waited for once its answer has come.
			pendingRequest = null;
			break;
		case 1007:
		case 1008: {
			// buying without a PIN (1021, 1022), the PIN failed (dialog type 3), or paid (1023)
			CustomAlertDialog dialog = new CustomAlertDialog(this);
			dialog.setTitle(diName);
			dialog.setMessage(message);
			// Type 3 means the PIN failed, and its one button retries.
			if (dialogType == 3) {
				dialog.setButton("확인", new RetryClickListener(this, dialog, state));
			} else {
				dialog.setButton(positiveText, new PurchaseConfirmClickListener(this, dialog, state));
			}
			dialog.setOnCancelListener(new StepCancelListener(this, state));
			progressDialog = dialog;
			dialog.show();
			break;
		}
		case 1009:
			// cancelled: the app gets RESULT_CANCELED
			cancelPurchase();
			finish();
			break;
		case 1010: {
			CustomAlertDialog dialog = new CustomAlertDialog(this);
			dialog.setMessage("구매를 종료합니다.");
			dialog.setButton("확인", new DialogCloseListener(this, dialog));
			exitDialog = dialog;
			dialog.show();
			break;
		}
		case 1011: {
			// the PIN set, or not
			CustomAlertDialog dialog = new CustomAlertDialog(this);
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setButton("확인", new ConfirmClickListener(this, dialog));
			dialog.setOnCancelListener(new CancelListener(this));
			confirmDialog = dialog;
			dialog.show();
			break;
		}
		// Unknown steps are ignored.
		default:
			break;
		}
	}

	/** Without a PIN set, the pay-lock dialog offers to set one. */
	static void showPinDialog(InAppActivity activity) {
		// This runs later, on the handler's thread, not inside this call.
		activity.sendHandlerMessage(1006);
	}

	/**
	 * No result code is set, so the app gets the default RESULT_CANCELED.
	 */
	static void finishPin(InAppActivity activity) {
		activity.cancelPurchase();
		activity.finish();
	}

	static void finishPurchase(InAppActivity activity) {
		activity.cancelPurchase();
		activity.finish();
	}

	void sendHandlerMessage(int what) {
		messageHandler.sendEmptyMessage(what);
	}

	void openDialog(int id) {
		// Only 1003 is handled. Any other id is ignored.
		if (id == 1003) {
			message = progressMessage;
			showStep(1003);
		}
	}

	void finishWithCode(int code) {
		setResult(code);
		finish();
	}

	/** Closes what is open; an answer still to come is not waited for. */
	void cancelPurchase() {
		// Clearing this means a late answer is not treated as pending.
		pendingRequest = null;
		Dialog[] dialogs = { confirmDialog, infoDialog, progressDialog, exitDialog, pinDialog, payLockDialog, noticeDialog,
				resultPopup, pendingDialog, loadingView, loginInput };
		for (Dialog dialog : dialogs) {
			// Only dialogs that are showing are dismissed. Null or closed ones are skipped.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		// Dismissed whether or not it is showing.
		if (loading != null) {
			loading.dismiss();
		}
	}

	void requestPurchase(String productId, String productName, String payType, String phone, String pin) {
		// The same request is kept as pending and as current.
		pendingRequest = currentRequest = BillingServer.query("buyDi", resultHandler, "app_id", appId, "di_id", productId,
				"di_name", productName, "pay_type", payType, "phone", phone, "pin", pin);
	}

	void requestShowId() {
		pendingRequest = BillingServer.query("getShowId", resultHandler, "app_id", appId);
	}

	void requestLogin(String userId, String password) {
		pendingRequest = BillingServer.query("login", resultHandler, "user_id", userId, "password", password);
	}

	void requestPaymentInfo(String appId, String itemId) {
		pendingRequest = BillingServer.query("getPaymentInfo", resultHandler, "app_id", appId, "di_id", itemId,
				"payment_type", paymentType);
	}

	void setPayLockPassword(String password) {
		payLockPassword = password;
	}

	void showLoading() {
		loadingView = new InputDialog(this, null, progressMessage, 0, false);
		loadingView.show();
	}

	void hideLoading(int code) {
		// code is not used.
		if (loadingView != null) {
			loadingView.stop();
		}
	}

	/** After the pay-lock password is given: it is set as the PIN. */
	void startBilling() {
		// The progress shows before SetPin is sent. setPayLockPassword must have been called
		// first.
		openDialog(1003);
		savePayLock();
	}

	/** The payment method: by phone or by internet phone. */
	void showPaymentPage() {
		InputDialog dialog = new InputDialog(this, productName, "결제 수단을 선택해 주십시오.", 0, false);
		// PaymentMethodClick tells the two methods apart by these tags, "1" and "2".
		dialog.setButton("핸드폰 결제", new PaymentMethodClick(this, dialog)).setTag("1");
		dialog.setButton("인터넷전화 결제", new PaymentMethodClick(this, dialog)).setTag("2");
		activeDialog = dialog;
		dialog.show();
	}

	void handleInitResult() {
		showPurchaseInfo();
	}

	void showPayLockDialog() {
		// Input mode 2 takes the password twice.
		InputDialog dialog = new InputDialog(this, "보안번호 설정", "보안번호(4자리)를 두 번 입력해 주십시오.", 2, true);
		dialog.setButton("확인", new PasswordConfirmListener(this, dialog));
		dialog.setButton("취소", new CancelClickListener(this, dialog));
		dialog.setOnCancelListener(new PasswordCancelListener(this));
		payLockDialog = dialog;
		dialog.show();
	}

	/** Buying: whether a PIN is set decides the next step. */
	void checkLocation() {
		message = "처리중";
		// The wait dialog is shown before the query, so it is visible while CheckPin is pending.
		showStep(1003);
		pendingRequest = BillingServer.query("CheckPin", resultHandler, "app_id", appId);
	}

	void closeWithResult(int code) {
		// Dialogs are dismissed before finish(), so none stays attached to a finished activity.
		cancelPurchase();
		setResult(code);
		finish();
	}

	/** No PIN is set after all: the confirmation without a PIN stays for the purchase. */
	void showCancelConfirm() {
	}

	void showAlert() {
		InputDialog dialog = new InputDialog(this, title, message, 0, false);
		dialog.setButton("확인", new CancelButtonListener(this, dialog));
		dialog.setOnCancelListener(new DialogCancelListener(this));
		noticeDialog = dialog;
		dialog.show();
	}

	void savePayLock() {
		pendingRequest = BillingServer.query("SetPin", resultHandler, "app_id", appId, "pin", payLockPassword);
	}
}
