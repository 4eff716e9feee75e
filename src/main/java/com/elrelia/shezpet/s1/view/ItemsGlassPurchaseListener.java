/*
 * Completes a glass-list purchase once the player confirms: it spends the item's gold, records the
 * item as owned by its key, queues its two bonuses and opens its video.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.data.ShopItem;

final class ItemsGlassPurchaseListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;
    private final ShopItem item;

    ItemsGlassPurchaseListener(final ItemsActivity activity, final ShopItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The gold field defaults to 0, so an item whose entry sets no gold takes none; gold 30
        // takes 30.
        GoldStore.addGold(this.activity, this.item.gold * -1);
        MenuLockStore.addGlassCode(this.activity, this.item.key);
        // Two entries are queued, one built from categoryOne and valueOne, one from categoryTwo
        // and valueTwo.
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.categoryOne, this.item.valueOne));
        PendingQueue.getInstance().add(ItemsActivity.applyBonus(this.activity, this.item.categoryTwo, this.item.valueTwo));
        // The video opens only after the bonuses are queued, and the dialog closes last.
        ItemsActivity.openVideo(this.activity, this.item);
        dialog.dismiss();
    }
}
