/*
 * Dialog button handler that dismisses the dialog and then reopens the movie screen's buy-all
 * in-app flow through showInAppOfBuyAll.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class MovieRetryListener implements DialogInterface.OnClickListener {
    final MovieActivity activity;

    MovieRetryListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.activity.showInAppOfBuyAll();
    }
}
