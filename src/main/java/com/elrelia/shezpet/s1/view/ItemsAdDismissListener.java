/*
 * Dialog button handler on the items screen that dismisses the dialog and then calls the
 * activity's static ad SDK initialisation with that activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class ItemsAdDismissListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;

    ItemsAdDismissListener(final ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        ItemsActivity.initAdSdk(this.activity);
    }
}
