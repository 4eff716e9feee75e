/*
 * Dialog button handler for the cover screen; clicking any button only dismisses the dialog it
 * belongs to and touches nothing else.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class CoverDismissListener implements DialogInterface.OnClickListener {
    final CoverActivity activity;

    CoverDismissListener(final CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
