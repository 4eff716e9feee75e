/*
 * Plays a click sound and opens a purchase dialog for the tapped item, chosen by the activity's
 * current tab.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.widget.AdapterView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;

final class StoreItemClickListener implements AdapterView.OnItemClickListener {
	
	final StoreActivity activity;
	
	StoreItemClickListener(StoreActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        SoundManager.getInstance().playSound(activity, R.raw.click);
        
    	//Purchase
        switch (activity.currentTab) {
    		// The gold and cash tabs open the real purchase dialog with no balance check. The
    		// condition and etc tabs first need hasEnoughCash, then open the cash dialog with true
    		// for condition and false for etc. Any other tab id does nothing.
    		case R.id.txtGold :
    		case R.id.txtCash :
    			activity.showRealPurchaseDialog(activity.items.get(position));
    			break;
    		case R.id.txtCondition :
    			if (activity.hasEnoughCash(activity.items.get(position))) {
    				activity.showCashPurchaseDialog(activity.items.get(position), true);
    			}
    			break;
    		case R.id.txtEtc :
    			if (activity.hasEnoughCash(activity.items.get(position))) {
    				activity.showCashPurchaseDialog(activity.items.get(position), false);
    			}
    			break;
    	}
    }
}
