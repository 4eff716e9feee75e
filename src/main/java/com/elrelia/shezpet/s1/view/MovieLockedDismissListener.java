/*
 * OK button handler for the locked-movie notice built by the movie item click listener; clicking
 * only dismisses that notice.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class MovieLockedDismissListener implements DialogInterface.OnClickListener {
    final MovieItemClickListener listener;

    MovieLockedDismissListener(final MovieItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
