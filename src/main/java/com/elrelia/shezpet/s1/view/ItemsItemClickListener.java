/*
 * Handles taps on the items list. It plays a click sound and starts buying the tapped entry, using
 * the gold flow or the cash flow depending on the activity's current tab.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.widget.AdapterView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;

final class ItemsItemClickListener implements AdapterView.OnItemClickListener {
    final ItemsActivity activity;

    ItemsItemClickListener(final ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        SoundManager.getInstance().playSound(this.activity, R.raw.click);
        // position indexes activity.items directly, so the adapter must show items in that list's
        // order; an unknown tab id plays the sound and does nothing more.
        switch (this.activity.type) {
            case R.id.btnGlass:
                ItemsActivity.buyWithGold(this.activity, this.activity.items.get(position));
                break;

            case R.id.btnPresent:
                ItemsActivity.buyWithCash(this.activity, this.activity.items.get(position));
                break;

            default:
                break;
        }
    }
}
