/*
 * Dialog button handler for the items screen whose click closes the dialog, leaving currencies,
 * ownership and the item list as they were.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class ItemsCloseDialogListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;

    ItemsCloseDialogListener(final ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
