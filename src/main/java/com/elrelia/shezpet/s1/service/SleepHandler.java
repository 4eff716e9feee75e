package com.elrelia.shezpet.s1.service;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/*
 * Holds the service weakly so queued messages don't keep it alive.
*/
final class SleepHandler extends Handler {
	WeakReference<SleepService> serviceRef;

	SleepHandler(SleepService service) {
		super();
		this.serviceRef = new WeakReference<>(service);
	}

	@Override
	public final void handleMessage(Message msg) {

		SleepService service = serviceRef.get();
		if (service != null) {
			// A message that arrives after the service is collected is dropped, and no
			// notification is shown.
			service.showNotification();
		}
	}
}
