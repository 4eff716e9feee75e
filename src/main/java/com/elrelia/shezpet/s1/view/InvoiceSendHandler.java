/*
 * Logs the object carried by each message and then has the store activity clear its download
 * status. The activity is read through a weak reference.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class InvoiceSendHandler extends Handler {
	
	WeakReference<StoreActivity> activityRef;
	
	InvoiceSendHandler(StoreActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {
		StoreActivity activity = activityRef.get();
		super.handleMessage(message);
		Log.i("StoreActivity", "invoiceSendhHandler msg : " + message.obj);
		
		activity.clearDownloadStatus();
	}
}
