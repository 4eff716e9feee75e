package com.elrelia.shezpet.s1.base;

import android.content.Context;
import android.content.DialogInterface;

final class MarketRedirectClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final Context context;

    MarketRedirectClickListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * The activity finishes before openUrl runs, so the store page opens as the activity is
     * leaving.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        activity.openUrl("market://details?id=" + context.getPackageName());
    }
}
