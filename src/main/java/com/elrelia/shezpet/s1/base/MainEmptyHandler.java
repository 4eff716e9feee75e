/*
 * Handler that keeps a weak reference to the activity but passes every message straight to the
 * default Handler behaviour.
 */
package com.elrelia.shezpet.s1.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MainEmptyHandler extends Handler {
    WeakReference<MainActivity> activityRef;

    MainEmptyHandler(MainActivity mainActivity) {
        activityRef = new WeakReference<>(mainActivity);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
