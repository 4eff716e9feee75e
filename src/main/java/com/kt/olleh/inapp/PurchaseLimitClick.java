/*
 * Handles the result popup's button: closes the popup, records the result code as the closed
 * dialog ID, reports the activity's pending error code to its listener with a message, then clears
 * the code. Codes B007, B009, B010 and Z999 get fixed limit or install messages; for any other
 * code, a retry request is restored first when the closed ID is 1002.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class PurchaseLimitClick extends DialogButtonListener
{
	final InAppActivity screen;

	private final int resultCode;

	PurchaseLimitClick(final InAppActivity activity, final Dialog dialog, final int
			rc)
	{
		super(dialog);
		screen = activity;
		resultCode = rc;
	}

	@Override
    public final void onClick(final View v)
	{
		super.onClick(v);
		screen.resultPopup.close();
		// Must be set before the branch below, which tests it against 1002; for example,
		// resultCode 1002 with a non-null retryRequest makes that request current again.
		InAppActivity.closedDialogId = resultCode;
		if("B007".equals(screen.errorCode))
		{
			if(screen.listener != null)
				screen.listener.onError(screen.errorCode,
						"구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
			screen.errorCode = "";
		}
		else if("B009".equals(screen.errorCode))
		{
			if(screen.listener != null)
				screen.listener.onError(screen.errorCode,
						"일별 구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
			screen.errorCode = "";
		}
		else if("B010".equals(screen.errorCode))
		{
			if(screen.listener != null)
				screen.listener.onError(screen.errorCode,
						"월별 구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
			screen.errorCode = "";
		}
		else if("Z999".equals(screen.errorCode))
		{
			if(screen.listener != null)
				screen.listener.onError(screen.errorCode,
						"올레마켓이 설치되지 않았습니다.\n설치 후 다시 시도해 주십시오.");
			screen.errorCode = "";
		}
		else
		{
			// Reached only for codes other than B007, B009, B010 and Z999; the retry request gets
			// the static requestData before it becomes the current request.
			if(InAppActivity.closedDialogId == 1002 && screen.retryRequest != null)
			{
				screen.retryRequest.setData(InAppActivity.requestData);
				screen.currentRequest = screen.retryRequest;
			}
			if("B011".equals(screen.errorCode))
			{
				if(screen.listener != null)
					screen.listener.onError(screen.errorCode,
							"보안번호가 틀렸습니다. 다시 입력해 주십시오(오류횟수:5이상)");
				screen.errorCode = "";
			}
			else
			{
				// Any other code, including an empty one, is passed on with an empty message.
				if(screen.listener != null)
					screen.listener.onError(screen.errorCode, "");
				screen.errorCode = "";
			}
		}
		return;
	}
}
