/*
 * Dialog button handler that opens the store screen on the gold tab, passing R.id.txtGold as the
 * "tab" extra, and then dismisses the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;

final class PetViewGoldStoreListener implements DialogInterface.OnClickListener {
    final PetViewActivity activity;
    private final int tabId;

    PetViewGoldStoreListener(final PetViewActivity activity) {
        this.activity = activity;
        // The tab is fixed here, unlike the items screen's store listener, which takes its tab as
        // a constructor argument.
        this.tabId = R.id.txtGold;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(this.activity, StoreActivity.class);
        intent.putExtra("tab", this.tabId);
        this.activity.startActivity(intent);
        dialog.dismiss();
    }
}
