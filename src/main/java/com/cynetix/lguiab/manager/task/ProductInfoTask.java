/*
 * Fetches product information for one item of an app without any progress dialog. doInBackground
 * builds a PRODUCT_INFO request from the app and item ids and sends it through ApiClient, and
 * onPostExecute passes the ProductInfo of a status-0 response to the listener. Status 9 is
 * reported to the listener silently, other failures also show an alert, and a null result shows
 * only an error dialog.
 */
package com.cynetix.lguiab.manager.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.cynetix.lguiab.manager.net.ApiClient;
import com.cynetix.lguiab.model.BaseResponse;
import com.cynetix.lguiab.model.ProductInfoResponse;

public final class ProductInfoTask extends AsyncTask {
	private Context context = null;
	private String appId = null;
	private String itemId = null;
		
	public ProductInfoTask(Context context,
							String appId,
							String itemId) {
		
		this.context = context;
		this.appId = appId;
		this.itemId = itemId;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Stays null if the builder returns no request string.
		BaseResponse response = null;
		
		String requestString = XmlRequestBuilder.buildProductInfoXml(context, appId, itemId);
		if (requestString != null) {
			response = ApiClient.request(context, RequestType.PRODUCT_INFO, requestString);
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
		
		if (response != null) {
			if (response.getStatus() == 0) {
				// The cast expects ApiClient to return a ProductInfoResponse for PRODUCT_INFO when
				// the status is 0.
				ProductInfoResponse productInfoResponse = (ProductInfoResponse)response;
				
				LguIAPLib.getInstance().notifyProductInfo(productInfoResponse.getProductInfo());
			} else if (response.getStatus() != 9001 && response.getStatus() != 9002) {
				if (response.getStatus() == 9){
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}else{
					LguIAPLib.setAlertDialogName("ErrorDlg");
			
					LguIAPLib.showAlertDialog((Activity)context, 
								    "아이템 인증 에러", 
								    "확인", 
								    response.getMessage());
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}
			} else {
				// Statuses 9001 and 9002 use a fixed message and report error type 1, not the
				// response's type.
				LguIAPLib.setAlertDialogName("ErrorDlg");
				
				LguIAPLib.showAlertDialog((Activity)context, 
							    "아이템 인증 에러", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요");
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		} else {
			LguIAPLib.showErrorDialog(context, 
						    "오류", 
						    "확인", 
						    "ProductInfoXML 생성 에러입니다.");
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
