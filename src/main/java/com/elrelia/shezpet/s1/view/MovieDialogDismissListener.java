package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Dialog button handler for the movie screen; clicking only dismisses the dialog and leaves
 * playback and purchase state alone.
 */
final class MovieDialogDismissListener implements DialogInterface.OnClickListener {
    final MovieActivity activity;

    MovieDialogDismissListener(final MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
