/*
 * Posts a health reminder notification each time a message arrives, on the thread the handler was
 * created on. The service is held only weakly, so a message that arrives after the service has
 * been collected is dropped. The text starts as one of two defaults picked by clock parity. When
 * the stored HealthStatus has percent of at least 50 and a need code from 1 to 4, a message
 * matched to that need replaces the default. The notification opens PetS1Activity.
 */
package com.elrelia.shezpet.s1.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.HealthStatus;
import com.elrelia.shezpet.s1.prefs.ConditionStore;

import java.lang.ref.WeakReference;
import java.util.Date;

final class HealthCheckHandler extends Handler {
	WeakReference<HealthCheckService> serviceRef;

	HealthCheckHandler(HealthCheckService service) {
		super();
		this.serviceRef = new WeakReference<>(service);
	}

	@Override
	public final void handleMessage(Message msg) {

		HealthCheckService service = serviceRef.get();
		if (service != null) {
			String tickerText;
			String title = service.getString(R.string.push_health_title);

			// An even millisecond timestamp picks msg_5 and an odd one picks msg_6, so over many
			// calls each is chosen about half the time.
			if ((new Date().getTime()%2) == 0) {
				tickerText = service.getString(R.string.push_health_msg_5);
			} else {
				tickerText = service.getString(R.string.push_health_msg_6);
			}
			
			HealthStatus lowest = ConditionStore.getHealthStatus(service);

			// Need codes outside 1..4 fall through the switch and keep the parity-chosen text.
			if (lowest.percent >= 50) {
				// message for the condition that needs care
				switch (lowest.need) {
				case 1:
					tickerText = service.getString(R.string.push_health_msg_4);
					break;
				case 2:
					tickerText = service.getString(R.string.push_health_msg_2);
					break;
				case 3:
					tickerText = service.getString(R.string.push_health_msg_1);
					break;
				case 4:
					tickerText = service.getString(R.string.push_health_msg_3);
					break;
				}
			}

			Intent notificationIntent = new Intent(service.getApplicationContext(),PetS1Activity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(),0, notificationIntent, 0);

			Notification notification = new Notification(R.drawable.ic_launcher, tickerText, System.currentTimeMillis());
			notification.setLatestEventInfo(service.getApplicationContext(), title, tickerText, contentIntent);

			// FLAG_AUTO_CANCEL removes the notification once it is tapped.
			notification.flags = notification.flags| Notification.FLAG_AUTO_CANCEL;
			NotificationManager mManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 10042 makes each post replace the previous health notification instead
			// of adding another; SleepService uses 10041, so the two kinds never replace each
			// other.
			mManager.notify(10042, notification);
		}
	}
}
