/*
 * Dialog button handler for a portal entry: it launches the entry's app when the device can give a
 * launch intent for its package. Otherwise it asks the portal activity to send the entry's event
 * request with its link.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.elrelia.shezpet.s1.data.AppPortalItem;

final class AppPortalLaunchClickListener implements DialogInterface.OnClickListener {

	final AppPortalActivity activity;
	private final AppPortalItem item;
	
	AppPortalLaunchClickListener(AppPortalActivity activity, AppPortalItem item) {
		this.activity = activity;
		this.item = item;
	}

	
	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// getLaunchIntentForPackage returns null when no launchable package has that appId,
			// which selects the event-request branch.
			Intent app = activity.getPackageManager().getLaunchIntentForPackage(this.item.appId);
			if (app != null) {
				Log.i("APPHUB", "AppPortal showDetailItem  AppPortalActivity " + this.item.appId);
				// The extra goes with every launch made from the portal.
				app.putExtra("hidden_app_portal", true);
				activity.startActivity(app);
			} else {
				activity.sendEventRequest(item.eventCode, item.link);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Log.e("APPHUB", "AppPortal showDetailItem ActivityNotFoundException" +e.getMessage());
		}
	}
	
}
