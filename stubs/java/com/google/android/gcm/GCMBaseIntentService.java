package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the GCM client library's base service (push is a device service and is not
 * rebuilt). It hands a received message intent to onMessage and a registration intent to the
 * registered/unregistered callbacks.
 */
public abstract class GCMBaseIntentService extends IntentService {
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	/** Registered with GCM. */
	protected abstract void onRegistered();

	/** Unregistered from GCM. */
	protected abstract void onUnregistered();

	protected abstract void onMessage(Context context, Intent intent);

	@Override
	protected void onHandleIntent(Intent intent) {
		if (ACTION_RECEIVE.equals(intent.getAction())) {
			onMessage(this, intent);
		} else if (ACTION_REGISTRATION.equals(intent.getAction())) {
			if (intent.hasExtra("unregistered")) {
				onUnregistered();
			} else {
				// An error extra lands here too; the real service calls onError.
				onRegistered();
			}
		}
	}
}
