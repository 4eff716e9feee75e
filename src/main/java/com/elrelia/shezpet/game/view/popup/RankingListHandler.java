/*
 * Handler that turns each entry of a JSON reply's "users" array into one display line in the
 * activity's ranking list. It then notifies the adapter and resets loading, even when parsing
 * failed.
 */
package com.elrelia.shezpet.game.view.popup;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RankingListHandler extends Handler {
	
	final RankingActivity activity;

	RankingListHandler(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			JSONObject json = new JSONObject(msg.obj.toString());
			// The array is parsed again from the value's string form, so "users" may arrive either
			// as an array or as a JSON string.
			JSONArray jsonArray = new JSONArray(json.get("users").toString());
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject sub = jsonArray.getJSONObject(i);

				// Example: ranking 3, idx 42 and lv 7 give "[ 3 ]  user no : 42 (7LV)".
				activity.rankings.add("[ " + sub.get("ranking").toString()
						+ " ]  user no : " + sub.get("idx").toString() + " ("
						+ sub.get("lv").toString() + "LV)");
			}
		} catch (JSONException e) {
			Log.e("ROOEX", "JSONException : " + e.getMessage());
		}
		// This runs outside the try, so a bad reply still ends loading; rows added before an error
		// stay in the list.
		activity.rankingAdapter.notifyDataSetChanged();
		activity.resetLoading();
	}
}
