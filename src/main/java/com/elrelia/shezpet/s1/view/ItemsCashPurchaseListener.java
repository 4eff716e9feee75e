package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.data.AppInfo;

/**
 * Confirm handler that charges gold for a glass item and unlocks it.
 */
final class ItemsCashPurchaseListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;
    private final AppInfo item;

    ItemsCashPurchaseListener(final ItemsActivity activity, final AppInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Gold is reduced by the item's visibleCount value, used as the price here.
        GoldStore.addGold(this.activity, this.item.visibleCount * -1);
        MenuLockStore.addGlassCode(this.activity, this.item.appName);
        // Two entries are queued, one built from rating and category, one from downloads and
        // priority.
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.rating, this.item.category));
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.downloads, this.item.priority));
        ItemsActivity.openVideo(this.activity, this.item);
        dialog.dismiss();
    }
}
