/*
 * Dialog key listener that consumes the back key, so the back key does not cancel the dialog,
 * while every other key passes through.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final InAppActivity flow;

    BackKeyListener(InAppActivity activity) {
        flow = activity;
    }

    // consumes the back key press and its matching release
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK; only the first press starts
        // tracking, so auto-repeats of a held key fall through to false.
        if (event.getAction() == 0 && keyCode == 4 && event.getRepeatCount() == 0) {
            event.startTracking();
        } else if (event.getAction() != 1 || keyCode != 4 || !event.isTracking() || event.isCanceled()) {
            handled = false;
        }
        return handled;
    }
}
