/*
 * Shows a list of other apps read from the patched JSON data, with a close button. onCreate parses
 * each entry into an EventMessage, adds it to items and binds the list to MoreAppsAdapter. Taps go
 * to MoreAppItemClickListener, which reads items and writes selectedItem on this activity.
 */
package com.elrelia.shezpet.game.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.EventMessage;
import com.elrelia.shezpet.s1.patch.PatchFileUtil;
import com.elrelia.shezpet.s1.view.adapter.MoreAppsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppActivity extends Activity implements View.OnClickListener {
	
	/**
	 * adapter 의 itemClick 리스너
	 */
	AdapterView.OnItemClickListener itemClickListener =  new MoreAppItemClickListener(this);
	/**
	 * Set by the item click listener to the tapped entry; null until the first tap.
	 */
	EventMessage selectedItem = null;
	
	private MoreAppsAdapter adapter = null;
	
	//list
	ArrayList<EventMessage> items = null;
	
	ImageButton btnClose;
	
	/**
	 * core view
	 */
	ListView listView;
	
	/**
	 * 링크 열기
	 */
	void openLink(String url) {
		// Opens the URL with the generic view action, so the system picks the handler.
		Uri uri = Uri.parse(url);
		startActivity(new Intent("android.intent.action.VIEW", uri));
	}
	
	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(this, R.raw.click);
		switch(v.getId()) {
		case R.id.btnClose:
			finish();
		break;
		}
	}

	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.more_apps);
		
		btnClose = (ImageButton)findViewById(R.id.btnClose);
		listView = (ListView)findViewById(R.id.listView);
		
		btnClose.setOnClickListener(this);
		
		
		items = new ArrayList<EventMessage>();
		// The JSON is a text array of app entries.
		String json = PatchFileUtil.readMoreAppsData(this.getApplicationContext());
		
		
		JSONArray jsonArray = null;
		// One JSONException ends parsing: entries read before the bad one stay in items, and later
		// ones are dropped.
		try {
			jsonArray = new JSONArray(json);
			JSONObject jsonObject = null;
			EventMessage event = null;
			int count = jsonArray.length();
			for(int i=0; i<count; i++){
				event = new EventMessage();
				jsonObject = jsonArray.getJSONObject(i);
				event.thumbUrl = jsonObject.getString("thumb_img");
				// A missing event_code becomes "0", while thumb_img, title, subtitle and link must
				// be present.
				event.eventName = jsonObject.optString("event_code", "0");
				event.message = jsonObject.getString("title");
				// Title and subtitle are joined with an HTML line break into one message.
				event.message = event.message + "<br>" + jsonObject.getString("subtitle");
				event.url = jsonObject.getString("link");
				items.add(event);
			}
		} 
		
		catch (JSONException e) { e.printStackTrace();}
		
		//adapter setting
		adapter = new MoreAppsAdapter(this, items);
		listView.setAdapter(adapter);
		// A null divider removes the lines between rows.
		listView.setDivider(null);
		listView.setOnItemClickListener(itemClickListener);
	}

	
	
}
