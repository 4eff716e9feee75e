/*
 * Confirms buying one item from the item list. The activity's current tab picks the currency: gold
 * on the glass tab, cash on the present tab. On success it deducts the price, records the item key
 * as owned and hides the buy-all button. The price pair and item key are fixed at construction,
 * and only the price for the active tab is read.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.content.DialogInterface;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;

final class ItemBuyConfirmListener implements DialogInterface.OnClickListener {
    final ItemsActivity activity;
    private final int goldPrice;
    private final String itemKey;
    private final int cashPrice;

    ItemBuyConfirmListener(final ItemsActivity activity, final int goldPrice, final String itemKey, final int cashPrice) {
        this.activity = activity;
        this.goldPrice = goldPrice;
        this.itemKey = itemKey;
        this.cashPrice = cashPrice;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // activity.type holds the id of the selected tab button; any other id buys nothing and
        // falls through to dismiss and refresh.
        switch (this.activity.type) {
            case R.id.btnGlass:
                final int currentGold = GoldStore.getGold(this.activity);
                // Too little money charges and unlocks nothing; e.g. 50 gold against a price of 80
                // opens the insufficient-funds prompt for the gold tab instead.
                if (currentGold < this.goldPrice) {
                    ItemsActivity.openInsufficientFunds(this.activity, R.id.txtGold);
                    break;
                }
                // Deducts by adding the negated price, so 200 gold with a price of 80 leaves 120.
                GoldStore.addGold(this.activity, this.goldPrice * -1);
                MenuLockStore.addGlassCode(this.activity, this.itemKey);
                this.activity.allBuyButton.setVisibility(View.INVISIBLE);
                ItemsActivity.showMessage(this.activity, this.activity.getString(R.string.msg_34) + this.activity.getString(R.string.buy_msg_fin_s));
                break;

            case R.id.btnPresent:
                final int currentCash = CashStore.getCash(this.activity);
                if (currentCash < this.cashPrice) {
                    ItemsActivity.openInsufficientFunds(this.activity, R.id.txtCash);
                    break;
                }
                CashStore.addCash(this.activity, this.cashPrice * -1);
                MenuLockStore.addPresentCode(this.activity, this.itemKey);
                this.activity.allBuyButton.setVisibility(View.INVISIBLE);
                ItemsActivity.showMessage(this.activity, this.activity.getString(R.string.msg_34) + this.activity.getString(R.string.buy_msg_fin_s));
                break;

            default:
                break;
        }
        // Reached on every path, including insufficient funds, so the confirm dialog always closes
        // and the list redraws to reflect any new ownership.
        dialog.dismiss();
        this.activity.adapter.notifyDataSetChanged();
    }
}
