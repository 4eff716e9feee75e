/*
 * Sends the purchase confirmation for an item and reports the outcome. onPreExecute names and
 * shows a progress dialog, doInBackground delegates to requestBuyConfirm on the worker thread, and
 * onPostExecute dismisses the progress dialog before branching on the status. Status 0 notifies
 * the listener of a completed purchase and then shows an alert with the server message. Non-zero
 * statuses show a toast or alert and notify an error.
 */
package com.cynetix.lguiab.manager.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.cynetix.lguiab.manager.gui.DialogHelper;
import com.cynetix.lguiab.manager.net.ApiClient;
import com.cynetix.lguiab.model.BaseResponse;

public final class BuyConfirmTask extends AsyncTask {
	private Context context = null;
	private String userId = null;
	private String appId = null;
	private String itemId = null;
	private int count;
	private String itemName = null;
	private String paymentCode = null;
	private String purchaseKey = null;
	
	public BuyConfirmTask(Context context, 
							String userId, 
							String appId, 
							String itemId, 
							int count, 
							String itemName, 
							String paymentCode,
							String purchaseKey){

		this.context = context;
		this.userId = userId;
		this.appId = appId;
		this.itemId = itemId;
		this.count = count;
		this.itemName = itemName;
		this.paymentCode = paymentCode;
		this.purchaseKey = purchaseKey;
	}
	
	/**
	 * Marks the item query complete on the library before building the request, so that flag is
	 * set even when the request string is null or sending fails. Any exception thrown while
	 * building or sending is logged and turns the result into null.
	 */
	private BaseResponse requestBuyConfirm() {
		BaseResponse response = null;
		
		try {
			LguIAPLib.getInstance().setItemQueryComplete();

			Log.i("LGU_IAB", "lguIABonItemQueryComplete is true");
			
			String requestString = XmlRequestBuilder.buildBuyConfirmXml(context, 
														appId, 
														userId, 
														itemId, 
														this.count,
														itemName, 
														paymentCode);

			if ( requestString != null ) {
				response = ApiClient.request(context, RequestType.BUY_CONFIRM, requestString);
			}
			
		} catch(Exception e) {
			Log.e("LGU_IAB", "[Exception]: " + e.toString());
			Log.e("LGU_IAB", "lguIABonItemQueryComplete");
			response = null;
		}

		return response;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return requestBuyConfirm();
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse)result;
		DialogHelper.dismissProgress();
		
		if ( response != null ) {
			if ( response.getStatus() == 0 ) {
				LguIAPLib.getInstance().notifyPurchaseComplete();
																
				LguIAPLib.setAlertDialogName("PurchaseCompleteDlg");
				LguIAPLib.showAlertDialog((Activity)context, 
							    "결제안내", 
							    "확인", 
							    response.getMessage());
				
			} else if (response.getStatus() != 9001 && 
						response.getStatus() != 9002) {
				
				// Only statuses 5 and 15 use a toast here; unlike BuyCheckTask, status 9 gets the
				// modal alert.
				if (response.getStatus() == 5 || 
					response.getStatus() == 15) {

					Toast.makeText(context,
									response.getMessage(),
									Toast.LENGTH_SHORT).show();
					LguIAPLib.getInstance().notifyError(response.getType(), response.getStatus());
				}else {
			
					LguIAPLib.setAlertDialogName("ErrorDlg");					
					LguIAPLib.showAlertDialog((Activity)context, 
								    "결제안내", 
								    "확인", 
								    response.getMessage());
					LguIAPLib.getInstance().notifyError(response.getType(), response.getStatus());
				}
			} else {
				// Statuses 9001 and 9002 get a fixed message and error type 1.
				LguIAPLib.setAlertDialogName("ErrorDlg");
				
				LguIAPLib.showAlertDialog((Activity)context, 
							    "결제안내", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요");
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		} else {
			// A null result comes from a null request string, a null from ApiClient or a caught
			// exception; this branch only logs and shows an error dialog, without calling
			// notifyError.
			Log.i("LGU_IAB", "[CP] Reject a purchase request.");
			
			LguIAPLib.showErrorDialog(context, 
						    "오류", 
						    "확인", 
						    "BuyConfirmXML 생성 에러입니다.");	
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		LguIAPLib.setDialogName("ProgressDlg");
		DialogHelper.showProgress(context, "결제안내","잠시만 기다려 주세요");
	}
}
