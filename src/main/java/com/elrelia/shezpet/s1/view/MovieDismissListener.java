package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Movie screen dialog handler whose click does nothing but dismiss the dialog it is attached to.
 */
final class MovieDismissListener implements DialogInterface.OnClickListener {
    final MovieActivity activity;

    MovieDismissListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
