/*
 * Checks whether a purchase can go ahead and, if it can, opens the purchase dialog. onPreExecute
 * shows a progress dialog, doInBackground sends a BUY_CHECK request built from the app and user
 * ids, and onPostExecute dismisses the progress dialog before acting on the status. Status 0 reads
 * the purchase info from the BuyCheckResponse and passes it with the user id, item id and item
 * name to showPurchaseDialog. Non-zero statuses show a toast or alert and notify the listener,
 * while a null result shows only an error dialog.
 */
package com.cynetix.lguiab.manager.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.cynetix.lguiab.manager.gui.DialogHelper;
import com.cynetix.lguiab.manager.net.ApiClient;
import com.cynetix.lguiab.model.BaseResponse;
import com.cynetix.lguiab.model.BuyCheckResponse;
import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.PurchaseRequest;

public final class BuyCheckTask extends AsyncTask {
	private Context context = null;
	private String userId = null;
	private String appId = null;
	private String itemId = null;
	private String itemName = null;
	private PurchaseRequest paymentSession = null;
	
	/**
	 * Package-private; filled from the response only when the status is 0, otherwise it stays
	 * null.
	 */
	ProductInfo purchaseInfo = null;
	
	public BuyCheckTask(Context context,
							String appId, 
							String userId, 
							String itemId, 
							String itemName, 
							PurchaseRequest paymentSession) {
		this.context = context;
		this.appId = appId;
		this.userId = userId;
		this.itemId = itemId;
		this.itemName = itemName;
		this.paymentSession = paymentSession;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		BaseResponse response = null;
		
		// Only the app id and user id go into the request; the item id and name are kept for the
		// dialog shown after a successful check.
		String requestString = XmlRequestBuilder.buildBuyCheckXml(context, 
													appId, 
													userId);
		if (requestString != null) {
			response = ApiClient.request(context, 
										RequestType.BUY_CHECK, 
										requestString);
		}
		
		return response;
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse)result;
		// Dismissed before any branch, so no outcome leaves the progress dialog from onPreExecute
		// on screen.
		DialogHelper.dismissProgress();
		
		if (response != null) {
			if (response.getStatus() == 0) {
				purchaseInfo = ((BuyCheckResponse)response).getPurchaseInfo();
				
				LguIAPLib.showPurchaseDialog(userId, 
								itemId, 
								itemName, 
								purchaseInfo);
			} else if (response.getStatus() != 9001 && 
						response.getStatus() != 9002) {
				
				// Statuses 5, 9 and 15 give a short toast with the server message instead of a
				// modal alert; the listener is notified either way.
				if(response.getStatus() == 5 || 
					response.getStatus() == 9 || 
					response.getStatus() == 15){
				
					//#=========================================
					//# 1) Show Toast popup
					//#=========================================
					
					Toast.makeText(context, 
										response.getMessage(), 
										Toast.LENGTH_SHORT).show();
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}else {
				
					String logMessage = 
						"[BuyCheck Info] Status is " + response.getStatus() + ".";
					
					//#===================================================
					//# 1) Show errorDlg
					//#===================================================
					
					LguIAPLib.setAlertDialogName("ErrorDlg");
					LguIAPLib.showAlertDialog((Activity)context, 
								    "결제안내", 
								    "확인", 
								    response.getMessage());
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}
			} else {
				//#===================================================
				//# 1) Show errorDlg
				//#===================================================
				
				LguIAPLib.setAlertDialogName("ErrorDlg");				
				// Statuses 9001 and 9002 reach this branch: a fixed message, and error type 1 is
				// passed to notifyError instead of response.getType().
				LguIAPLib.showAlertDialog((Activity)context, 
							    "결제안내", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요");
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		} else {
						
			//#===================================================
			//# 1) Show errorDlg 
			//#===================================================
			
			LguIAPLib.showErrorDialog(context, 
						    "오류", 
						    "확인", 
						    "BuyCheckXML 생성 에러입니다.");	
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		//#======================================
		//# 1) Show ProgressDlg 
		//#======================================
		
		DialogHelper.showProgress(context, "결제안내","잠시만 기다려 주세요");
	}
}
