/*
 * Handler that parses a JSON reply carried in the message object and shows the user's rank and id
 * in two text views. A parse error or a missing key is logged and stops any later view updates.
 */
package com.elrelia.shezpet.game.view.popup;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.elrelia.shezpet.s1.R;

import org.json.JSONException;
import org.json.JSONObject;

final class RankInfoHandler extends Handler {
	
	final RankingActivity activity;

	RankInfoHandler(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The raw reply is logged before parsing; msg.obj must be non-null, or toString throws.
		Log.i("ROOEX", msg.obj.toString());
		try {
			JSONObject json = new JSONObject(msg.obj.toString());

			((TextView) activity.findViewById(R.id.txtMyRank))
					.setText(activity.getString(R.string.msg_53)
							+ json.get("rank").toString());
			((TextView) activity.findViewById(R.id.txtUserNo))
					.setText("(User ID : " + json.get("idx").toString() + ")");
		} catch (JSONException e) {
			Log.e("ROOEX", "JSONException : " + e.getMessage());
		}
	}
}
