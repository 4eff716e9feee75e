/*
 * Dialog button handler for the items screen whose only action is dismissing the dialog; no
 * purchase or navigation follows.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class ItemsNoopListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;

    ItemsNoopListener(final ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
