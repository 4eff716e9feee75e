package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainReloadClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainReloadClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Dismisses the dialog before calling the MainActivity accessor.
     */
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        MainActivity.access$600(activity);
    }
}
