/*
 * Asks the server to use up one item for a user and reports the result. doInBackground sends a
 * USE_ITEM request built from the user and item ids, and onPostExecute hands the whole
 * UseItemResponse to the listener on status 0. Status 10 is reported without a dialog, other
 * failures show an alert first, and statuses 9001 and 9002 show a fixed message with error type 1.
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
import com.cynetix.lguiab.model.UseItemResponse;

public final class UseItemTask extends AsyncTask {
	private Context context = null;
	private String userId = null;
	private String itemId = null;
		
	public UseItemTask(Context context,
			String userId,
			String itemId) {

		this.context = context;
		this.userId = userId;
		this.itemId = itemId;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		BaseResponse response = null;
		
		String requestString = XmlRequestBuilder.buildUseItemXml(context,
				userId,
				itemId);
		
		if( requestString != null ) {
			response = ApiClient.request(context, RequestType.USE_ITEM, requestString);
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
		
		if ( response != null ) {
			if( response.getStatus() == 0 ) {
				// Passes the whole response, so the listener gets the used item's id, name and
				// type along with status and message.
				UseItemResponse useItemResponse = (UseItemResponse)response;
				LguIAPLib.getInstance().notifyItemUsed(useItemResponse);
			} else if( response.getStatus() != 9001 && response.getStatus() != 9002 ) {
				if ( response.getStatus() == 10 ) {
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}else {
					LguIAPLib.setAlertDialogName("ErrorDlg");
					LguIAPLib.showAlertDialog((Activity)context, 
								    "아이템 차감 에러", 
								    "확인", 
								    response.getMessage());
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}
			} else {
				LguIAPLib.setAlertDialogName("ErrorDlg");
				LguIAPLib.showAlertDialog((Activity)context, 
							    "아이템 차감 에러", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요");
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		} else {
			// Reached when doInBackground produced no response; only an error dialog is shown and
			// the listener is not notified.
			LguIAPLib.showErrorDialog(context, 
					    "오류", 
					    "확인", 
					    "UseItemXML 생성 에러입니다.");
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

	}
}
