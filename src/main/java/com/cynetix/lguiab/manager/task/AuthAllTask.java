/*
 * Runs one AUTH_ALL request off the main thread and routes the result on the main thread.
 * doInBackground builds the request XML for the user and sends it through ApiClient, and
 * onPostExecute branches on the returned status. Status 0 casts the response to ItemListResponse
 * and passes its items to the library listener. Other statuses report an error to the listener,
 * all but status 9 with an alert first, and a null result shows an error dialog without notifying
 * the listener.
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
import com.cynetix.lguiab.model.ItemListResponse;

public final class AuthAllTask extends AsyncTask {
	private Context context = null;
	private String userId = null;
		
	public AuthAllTask(Context context,String userId) {
		this.context = context;
		this.userId = userId;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// Stays null when the builder returns no request string, which onPostExecute handles in
		// its last branch.
		BaseResponse response = null;
		
		String requestString = XmlRequestBuilder.buildAuthAllXml(context, userId);
		if( requestString != null ) {
			response = ApiClient.request(context, RequestType.AUTH_ALL, requestString);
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
		
		if( response != null ) {
			if( response.getStatus() == 0 ) {
				ItemListResponse itemListResponse = (ItemListResponse)response;

				LguIAPLib.getInstance().notifyItemList(itemListResponse.getItems());
			}
			else if( response.getStatus() != 9001 && response.getStatus() != 9002 ) {
				if(response.getStatus() == 9){
					LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}else{
				LguIAPLib.setAlertDialogName("ErrorDlg");
				LguIAPLib.showAlertDialog((Activity)context, 
							   "아이템 전체인증 에러", 
							   "확인", 
							   response.getMessage());
				LguIAPLib.getInstance().notifyError(response.getType(),response.getStatus());
				}
			}else{
				// Statuses 9001 and 9002 show a fixed message and report error type 1 rather than
				// the response's own type.
				LguIAPLib.setAlertDialogName("ErrorDlg");
				LguIAPLib.showAlertDialog((Activity)context, 
							    "아이템 전체인증 에러", 
							    "확인", 
							    "네트워크 에러입니다. 잠시 후 재실행 해주세요"); 
				LguIAPLib.getInstance().notifyError(1, response.getStatus());
			}
		}else {
			LguIAPLib.showErrorDialog(context, 
						    "오류", 
						    "확인", 
						    "AuthAllXML 생성 에러입니다.");
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

	}

}
