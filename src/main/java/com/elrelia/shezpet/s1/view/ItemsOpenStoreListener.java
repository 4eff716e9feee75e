/*
 * Dialog button handler that opens the store screen at a tab chosen by whoever builds it, then
 * dismisses the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

final class ItemsOpenStoreListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;
    private final int tabIndex;

    ItemsOpenStoreListener(final ItemsActivity activity, final int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(this.activity, StoreActivity.class);
        // The value goes under the key "tab"; the store screen must read that same key and accept
        // the same kind of id.
        intent.putExtra("tab", this.tabIndex);
        this.activity.startActivity(intent);
        dialog.dismiss();
    }
}
