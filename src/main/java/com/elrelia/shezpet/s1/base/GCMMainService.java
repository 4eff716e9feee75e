/*
 * Handles GCM push callbacks. For each message it rebroadcasts the message, packagename and url
 * extras under the display-message action that BaseActivity's receiver listens for. It then posts
 * a notification whose tap opens the store page for the package if one is given, otherwise the
 * url, otherwise the main activity. Registration and unregistration only log. Any exception while
 * handling a message is reported in a long toast instead of propagating.
 */
package com.elrelia.shezpet.s1.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;

public class GCMMainService extends GCMBaseIntentService {
 
	public GCMMainService(String SENDER_ID) {
		super(SENDER_ID);
	}

	@Override
	protected final void onRegistered() {
	  Log.i("GCMPush", "GCMMainService onRegistered at GCM");
	}
	@Override
	protected final void onMessage(Context context, Intent intent)	{
	try{
	    // 메시지를 처리한다.
		String message   = intent.getExtras().getString("message");
		String packagename = intent.getExtras().getString("packagename");
		String url = intent.getExtras().getString("url");
		
	    if(intent != null)	{
	        // The broadcast reaches an activity only while its receiver is registered; the
	        // notification below is posted either way.
	        Intent newIntent = new Intent("com.androidhive.pushnotifications.DISPLAY_MESSAGE");
	        newIntent.putExtra("message", message);
	        newIntent.putExtra("packagename", packagename);
	        newIntent.putExtra("url", url);
	        context.sendBroadcast(newIntent);
	    }
	
		long when = System.currentTimeMillis();
		         
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,message, when);
		 
		// 알림의 확인을 누를경우 현재 실행중인 Activity 호출
		String title = context.getString(R.string.app_name);
		Intent notificationIntent;
		// A non-empty packagename takes precedence over url. If both are null or empty, the tap
		// falls back to PetS1Activity, where CLEAR_TOP with SINGLE_TOP brings a running instance
		// forward instead of stacking a new one.
		if(packagename != null && packagename.length() > 0) {
		    notificationIntent = new Intent(Intent.ACTION_VIEW);
		    notificationIntent.setData(Uri.parse("market://details?id=" + packagename));
		    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    } 
		else { 
		    if(url != null && url.length() > 0) {
		        notificationIntent = new Intent(Intent.ACTION_VIEW);
		        notificationIntent.setData(Uri.parse(url));
		        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        }
		    else {
		        notificationIntent = new Intent(context, PetS1Activity.class);
			    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        }
		    }
		 
		// With request code 0 and no flags, a matching existing pending intent for the same target
		// is reused.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0); 
		// 알림 제목, 내용을 설정한다.
		notification.setLatestEventInfo(context, title, message, contentIntent);
		// Auto-cancel removes the notification once it is tapped; sound and vibration use the
		// device defaults.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// The fixed id 0 makes each new push replace the previous notification instead of adding
		// another.
		notificationManager.notify(0, notification);
	} catch (final Exception e) { 
		// onMessage runs on the service's worker thread, which has no looper; the toast is shown
		// from the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
		Toast.makeText(getApplicationContext(), "[Error]" + e.toString(),Toast.LENGTH_LONG).show();
			}
		});
	} 
	 
	}

	@Override
	protected final void onUnregistered() {
		Log.i ("GCMPush", "GCMMainService onUnregistered at GCM");
	}
}
