package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.data.AppInfo;

/**
 * Confirm handler that charges cash for a present item and unlocks it.
 */
final class ItemsGoldPurchaseListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;
    private final AppInfo item;

    ItemsGoldPurchaseListener(final ItemsActivity activity, final AppInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Cash is reduced by the item's displayOrder value, used as the price here.
        CashStore.addCash(this.activity, this.item.displayOrder * -1);
        MenuLockStore.addPresentCode(this.activity, this.item.appName);
        // Two entries are queued, one built from rating and category, one from downloads and
        // priority.
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.rating, this.item.category));
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.downloads, this.item.priority));
        ItemsActivity.openVideo(this.activity, this.item);
        dialog.dismiss();
    }
}
