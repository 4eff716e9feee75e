/*
 * Handles a tap in the app portal list by closing the portal or showing the tapped app's details.
 */
package com.elrelia.shezpet.game.view.popup;

import android.view.View;
import android.widget.AdapterView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.AppPortalItem;

final class AppPortalItemClickListener implements AdapterView.OnItemClickListener {

	final AppPortalActivity activity;
	
	AppPortalItemClickListener(AppPortalActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoundManager.getInstance().playSound(activity, R.raw.click);
		
		
		AppPortalItem item = activity.items.get(position);
		
		
		// An entry whose appId equals this app's own package name just closes the portal, so the
		// running app is never offered as a launch target.
		if(item.appId.equals(activity.getApplicationContext().getPackageName())) {
			this.activity.finish();
		} else {
			this.activity.showDetailItem(item);
		}
	}

}
