package com.elrelia.shezpet.s1.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelia.shezpet.game.view.popup.GCMReceiverAlertDialogActivity;

/**
 * A push message that arrives while a screen is shown: opens the push alert with its message,
 * package name and link.
 */
final class GcmAlertReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    GcmAlertReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent alert = new Intent(activity, GCMReceiverAlertDialogActivity.class);
        // A missing extra comes through as null; the three values are passed on as they arrive,
        // with no check.
        alert.putExtra("message", intent.getStringExtra("message"));
        alert.putExtra("packagename", intent.getStringExtra("packagename"));
        alert.putExtra("url", intent.getStringExtra("url"));
        // Starting the alert from the screen keeps it in the screen's task.
        activity.startActivity(alert);
    }
}
