/*
 * Turns the purchase library's callbacks into an activity result for IAPKTActivity. onDismiss
 * reports RESULT_OK, while onResult and onError report RESULT_CANCELED, and each of these puts
 * back the original PARAM_VALUE and finishes the activity. onMessage only shows a toast and leaves
 * the activity open.
 */
package com.elrelia.shezpet.s1.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.kt.olleh.inapp.net.BaseResponse;
import com.kt.olleh.inapp.PurchaseCallback;

final class IAPKTListener implements PurchaseCallback {
    
	/**
	 * Used to read paramValue, as the Context for toasts and as the activity to finish.
	 */
	final IAPKTActivity activity;
    
	IAPKTListener(IAPKTActivity parent) {
        activity = parent;
    }

	@Override
	public void onDismiss() {

    	Bundle bundle = new Bundle();
    	bundle.putString("PARAM_VALUE", activity.paramValue);
    	Intent intent = new Intent();
    	intent.putExtras(bundle);
    	activity.setResult(Activity.RESULT_OK, intent);
    	activity.finish();
		
	}

	/**
	 * Any result, whatever code or response it carries, is reported as canceled; only onDismiss
	 * gives RESULT_OK.
	 */
	@Override
	public void onResult(String code, BaseResponse response) {
		
		Bundle bundle = new Bundle();
    	bundle.putString("PARAM_VALUE", activity.paramValue);
    	Intent intent = new Intent();
    	intent.putExtras(bundle);
    	activity.setResult(Activity.RESULT_CANCELED, intent);
    	activity.finish();

	}

	@Override
	public void onMessage(String errorCode, String errorMsg) {
		
		// String.valueOf turns a null errorCode into the text "null" instead of failing.
		Toast.makeText(activity, String.valueOf(errorCode) + " : " + errorMsg, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		
		Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		
		Bundle bundle = new Bundle();
    	bundle.putString("PARAM_VALUE", activity.paramValue);
    	Intent intent = new Intent();
    	intent.putExtras(bundle);
    	activity.setResult(Activity.RESULT_CANCELED, intent);
    	activity.finish();
		
	}

}
