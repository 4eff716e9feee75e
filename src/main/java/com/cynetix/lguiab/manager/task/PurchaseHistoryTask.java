package com.cynetix.lguiab.manager.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.http.XmlRequestBuilder;
import com.cynetix.lguiab.manager.gui.DialogHelper;
import com.cynetix.lguiab.manager.net.ApiClient;
import com.cynetix.lguiab.model.BaseResponse;
import com.cynetix.lguiab.model.ItemListResponse;

import java.util.List;

/**
 * 구매 내역 요청을 처리할 비동기식 작업을 수행할 수 있는 클래스를 정의한다.
 *
 */
public final class PurchaseHistoryTask extends AsyncTask<Object, Void, Object> {
	/** Context관련 멤버 변수 */
	private Context context = null;
	/** appId관련 멤버 변수 */
	private String appId = null;
	/** label관련 멤버 변수 */
	private String label = null;
	/**
	 * PurchaseHistoryTask 생성자
	 */
	public PurchaseHistoryTask(Context context, String appID, String label) {
		this.context = context;
		this.appId = appID;
		this.label = label;
	}
	/**
	 * 백그라운드에서 수행하여야하는 로직을 정의한다.
	 * @param params 사용되지 않는 파라메터
	 * @return 구매 내역 요청 결과, 요청 XML 생성 실패 시 null
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// When the request XML cannot be built, no network call is made and null is returned;
		// onPostExecute treats null as an XML build error.
		String xml = XmlRequestBuilder.buildAuthAllXml(context, appId);
		
		if (xml != null) {

			// The request is sent with RequestType.AUTH_ALL, and the result is passed unchanged to
			// onPostExecute.
			Object result = ApiClient.request(context, RequestType.AUTH_ALL, xml);
			return result;
		} else {
			return null;
		}
		
	}
	/**
	 * AsyncTask가 취소되었을때 후속처리를 위해 호출된다.
	 */
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
	/**
	 * 서버와의 통신 종료 후 결과값 처리를 위해 호출된다.
	 * @param result AsyncTask doInBackground 메소드의 결과값
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// The cast assumes doInBackground returned a BaseResponse or null; any other type throws
		// ClassCastException here.
		BaseResponse response = (BaseResponse) result;
		// The progress dialog opened in onPreExecute is closed before any result or error dialog
		// is shown.
		DialogHelper.dismiss();
		
		if (response != null) {
			if (response.getStatus() == 0) {
				// Status 0 is assumed to be an ItemListResponse with a non-null list; the count
				// passed on is always list.size().
				List list = ((ItemListResponse) response).getItems();
				int count = list.size();
				LguIAPLib.deliverItemList(context, list, count);
			} else if ((response.getStatus() == 9001) || (response.getStatus() == 9002)) {
				
				// Any earlier "ErrorDlg" is removed first so that only one error dialog is shown
				// at a time.
				LguIAPLib.removeDialog("ErrorDlg");
				
				String network_error_msg = "네트워크 에러입니다. 잠시 후 재실행 해주세요";
				
				// context must be an Activity here; a Context from any other source throws
				// ClassCastException.
				LguIAPLib.showErrorDialog((Activity)context, "구매 내역 요청", "확인", network_error_msg);
				
				// For 9001 and 9002 the listener always gets type 1 and the user sees a fixed
				// network message instead of the server's text.
				LguIAPLib.getInstance().notifyError(1, response.getStatus());		
	
			} else if (response.getStatus() == 9) {
				
				LguIAPLib.removeDialog("ErrorDlg");
				
				LguIAPLib.showErrorDialog((Activity)context, "구매 내역 요청", "확인", response.getMessage());
				
				LguIAPLib.getInstance().notifyError(response.getType(), response.getStatus());		
				
			} else {
				
				LguIAPLib.removeDialog("ErrorDlg");
				
				LguIAPLib.showErrorDialog((Activity)context, "구매 내역 요청", "확인", response.getMessage());
				
				LguIAPLib.getInstance().notifyError(response.getType(), response.getStatus());
				
			}
		} else {
			// A null result here only comes from a failed XML build, so no listener error is
			// reported in this case.
			LguIAPLib.showAlertDialog(context, "오류", "확인", "AuthAllXML 생성 에러입니다.");
		}
	}
	/**
	 * 백그라운드에서 작업을 수행하기 이전에 수행하여야 하는 로직을 정의한다.
	 */
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		DialogHelper.show(context, "구매 내역 요청", "잠시만 기다려 주세요");
	}
}
