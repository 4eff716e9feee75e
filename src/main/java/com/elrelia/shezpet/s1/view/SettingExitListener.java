/*
 * Exit button handler for settings. It runs the exit helper with the activity, dismisses the
 * dialog and then finishes the settings activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.http.ExitHelper;

final class SettingExitListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingExitListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ExitHelper.exit(this.activity);
        dialog.dismiss();
        this.activity.finish();
    }
}
