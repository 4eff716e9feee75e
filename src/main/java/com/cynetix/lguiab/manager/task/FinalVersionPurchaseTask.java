/*
 * Charges for the full version of the app and, on success, offers to download it. onPreExecute
 * shows a named progress dialog, doInBackground runs requestFinalVersion with a FEE_CHARGING
 * request, and onPostExecute dismisses the progress dialog and branches on the status. On status 0
 * the product id from the response's final version info is stored in the static
 * LguIAPLib.contentId and a confirm dialog carrying purchaseKey is shown. Non-zero statuses show
 * an alert and notify the listener.
 */
package com.cynetix.lguiab.manager.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.cynetix.lguiab.manager.gui.DialogHelper;
import com.cynetix.lguiab.manager.net.ApiClient;
import com.cynetix.lguiab.model.FinalVersionResponse;

public final class FinalVersionPurchaseTask extends AsyncTask {
	private Context context = null;
	private String userId = null;
	private String appId = null;
	private String itemId = null;
	private int count;
	private String itemName = null;
	/**
	 * Set only on success, from the final version info's product id.
	 */
	private String contentId = null;
	private String paymentCode = null;
	private String purchaseKey = null;
	
	public FinalVersionPurchaseTask(Context context, 
									String userId, 
									String appId, 
									String itemId, 
									int count, 
									String itemName, 
									String paymentCode,
									String purchaseKey) {
		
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
	 * Sets the item-query-complete flag first, then builds and sends the request. The cast to
	 * FinalVersionResponse sits inside the try, so a ClassCastException from a response of another
	 * type is logged and yields null like any other exception.
	 */
	private FinalVersionResponse requestFinalVersion() {
		FinalVersionResponse response = null;
		
		try {
			LguIAPLib.getInstance().setItemQueryComplete();
			
			Log.i("LGU_IAB", "lguIABonItemQueryComplete is true");
			
			String requestString = XmlRequestBuilder.buildFeeChargingXml(context, 
														appId, 
														userId, 
														itemId, 
														count,
														itemName, 
														paymentCode);
			if (requestString != null) {
				response = (FinalVersionResponse)ApiClient.request(
													context, 
													RequestType.FEE_CHARGING, 
													requestString);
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
		return requestFinalVersion();
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		FinalVersionResponse response = (FinalVersionResponse)result;
		DialogHelper.dismissProgress();
		
		if (response != null) {
			if (response.getStatus() == 0) {
				LguIAPLib.getInstance().notifyPurchaseComplete();
				
				//#==================================
				//# 1) Show finalVersionDownDlg 
				//#==================================
				
				String logMessage =
					"aID는 " + response.getFinalVersionInfo().getProductId();
				// Stored in a static field of LguIAPLib, shared with all code that reads
				// LguIAPLib.contentId; getFinalVersionInfo() must not be null here or this line
				// throws.
				contentId = response.getFinalVersionInfo().getProductId();
				LguIAPLib.contentId = contentId;
				
				LguIAPLib.setDialogName("FinalVersionDownDlg");
				// Shown after notifyPurchaseComplete, so the listener hears of the purchase
				// whether or not the user accepts the download; purchaseKey is handed to the
				// dialog.
				LguIAPLib.showConfirmDialog(context, 
							    "정식판 구매 완료",
								"정식판 전환 상품을 다운로드 하시겠습니까?",
								"다운",
								"아니오",
								false,
								purchaseKey);
				
			} else if (response.getStatus() != 9001 && 
						response.getStatus() != 9002) {
				
				//#======================================
				//# 1) Show errorDlg 
				//#======================================
				
				String logMessage =
					"[ReqFinalVerPurchaseJob] Status is " + response.getStatus() + ".";
				
				// Every status other than 0, 9001 and 9002 shows the server message in an alert;
				// this task has no toast case.
				LguIAPLib.setAlertDialogName("ErrorDlg");
				LguIAPLib.showAlertDialog((Activity)context, 
							    "정식판 결재 요청", 
							    "확인", 
							    response.getMessage());
				LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				
			} else {
				LguIAPLib.setAlertDialogName("ErrorDlg");
				
				//#========================================
				//# 1) Show errorDlg 
				//#========================================
				
				LguIAPLib.showAlertDialog((Activity)context, 
							    "정식판 결재 요청", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요");
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		} else {
			// Null comes from a null request string, a null from ApiClient or a caught exception;
			// only an error dialog is shown and no error reaches the listener.
			Log.i("LGU_IAB", "[CP] Reject a purchase request.");
			
			//#================================================
			//# 1) Show errorDlg 
			//#================================================
			
			LguIAPLib.showErrorDialog(context, 
						    	"오류", 
							    "확인", 
							    "FREECHARGINGXML 생성 에러입니다.");	
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		//#================================
		//# 1) Show progressDlg 
		//#================================
		
		LguIAPLib.setDialogName("ProgressDlg");
		DialogHelper.showProgress(context, "결제안내", "잠시만 기다려 주세요");
	}
}
