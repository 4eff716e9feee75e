/*
 * Parses a JSON status reply from message.obj and reads its app_status field. Any value other than
 * "pass" opens the stage's version dialog: "ban" uses msg_55 with a trailing period, "upgrade"
 * uses the app version message, and any other value uses msg_55 as is. JSON errors and other
 * exceptions, such as a null obj or a missing app_status key, are logged, and no dialog is shown.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elrelia.shezpet.s1.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

final class StatusTaskHandler extends Handler {

	WeakReference<StageActivity> activityRef;
	
	StatusTaskHandler(StageActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		Log.d("StageActivity", "statusTaskHandler msg : " + message.obj);
		StageActivity activity = activityRef.get();
		
        if (activity != null) {
			try{
				Log.i("StageActivity", "userRegisterHandler msg : " + message.obj);
				JSONObject json = new JSONObject(message.obj.toString());
				String status = json.get("app_status").toString();
				
				if (!status.equals("pass")) {
					String msg = activity.getString(R.string.msg_55);
					
					if (status.equals("ban")) {
						msg = activity.getString(R.string.msg_55) + ".";
					
					} else if (status.equals("upgrade")) {
						msg = activity.getString(R.string.app_version_code_message) + "..";
					}
					
					//제제 화면
					activity.showVersionDialog(activity, msg);
				}
				
				
			} catch (JSONException e) {
				Log.e("StageActivity", "JSONException : " + e.getMessage());
				
			} catch (Exception e) {
				Log.e("StageActivity", "Exception : " + e.getMessage());
			}
        }
	}
}
