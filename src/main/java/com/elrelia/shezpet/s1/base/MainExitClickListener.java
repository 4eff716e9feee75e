package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // The accessor runs before finish so it still sees a live activity.
        MainActivity.access$1300(activity);
        activity.finish();
    }
}
