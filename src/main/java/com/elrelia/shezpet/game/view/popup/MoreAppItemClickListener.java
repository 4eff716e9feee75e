/*
 * Handles a tap in the more-apps list by storing the tapped entry on the activity and sending a
 * marketing event for it. The event carries the user index, region code and the entry's event
 * code, and MoreAppCallback receives the outcome.
 */
package com.elrelia.shezpet.game.view.popup;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.marketing.MarketingEvent;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;

final class MoreAppItemClickListener implements AdapterView.OnItemClickListener {

	final MoreAppActivity activity;
	
	MoreAppItemClickListener(MoreAppActivity activity) {
		this.activity = activity;
	}



	/**
	 * 아이템 클릭
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoundManager.getInstance().playSound(activity, R.raw.click);
		// selectedItem is kept on the activity so the callback can read which entry was tapped.
		this.activity.selectedItem = this.activity.items.get(position);
		
		if(this.activity.selectedItem != null){
			MarketingEvent event = 
			new MarketingEvent(this.activity, 
					"http://pet01.example",
					DeviceInfo.getUserIdx(this.activity), 
					Region.getRegionCodeString(), 
					this.activity.selectedItem.eventName);
			
			// The listener is set before send, so the callback is in place when the event
			// completes.
			event.setListener(new MoreAppCallback(this.activity));
			event.send();
		}
		
		Log.i("APPHUB", "MoreApps  selectedMoreAppObj is " + this.activity.selectedItem);
	}



}
