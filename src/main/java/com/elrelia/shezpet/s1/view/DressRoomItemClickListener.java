/*
 * Plays the click sound, then passes the tapped entry to DressRoomActivity.handleItemClick. The
 * position must index the activity's items list in the same order as the adapter.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.widget.AdapterView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;

final class DressRoomItemClickListener implements AdapterView.OnItemClickListener {
	
	final DressRoomActivity activity;
	
	DressRoomItemClickListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	SoundManager.getInstance().playSound(activity, R.raw.click);
		
    	DressRoomActivity.handleItemClick(activity, activity.items.get(position));
    }
}
