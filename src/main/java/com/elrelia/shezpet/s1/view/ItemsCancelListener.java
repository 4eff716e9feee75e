/*
 * Cancel-style dialog button handler for the items screen; a click only dismisses the dialog and
 * changes no purchase or list state.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class ItemsCancelListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;

    ItemsCancelListener(final ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
