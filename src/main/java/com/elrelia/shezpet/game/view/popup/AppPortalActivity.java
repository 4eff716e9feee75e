package com.elrelia.shezpet.game.view.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.util.PortalPrefs;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.data.AppPortalItem;
import com.elrelia.shezpet.s1.patch.PatchFileUtil;
import com.elrelia.shezpet.s1.marketing.MarketingEvent;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.view.adapter.AppPortalAdapter;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists other apps from JSON saved by the patch code and lets the player open one or send an event
 * for it.
 */
public class AppPortalActivity extends Activity implements View.OnClickListener {
	
	private ToggleButton oneDayToggle = null;
	private ImageButton closeButton = null;
	private ListView listView = null;
	private AppPortalAdapter adapter = null;

	ArrayList<AppPortalItem> items = null;
	
	/**@func 앱포탈 페이지를 초기화한다. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_portal);

		this.oneDayToggle = (ToggleButton)this.findViewById(R.id.btnOneDay);
		this.closeButton = (ImageButton)this.findViewById(R.id.btnClose);
		this.listView = (ListView)this.findViewById(R.id.listView);

		this.oneDayToggle.setOnClickListener(this);
		this.closeButton.setOnClickListener(this);

		items = new ArrayList<AppPortalItem>();
		
		String patchDirectoryPath = PatchFileUtil.getPatchDirectoryPath(this.getApplicationContext());	//패치 파일이 저장될 디렉토리 경로에 대한 값을 읽어온다.
		String moreAppsData = PatchFileUtil.readMoreAppsData(this.getApplicationContext());				//이전에 저장되어 있는 more appsJSON 데이터를 읽어온다.
		
		try {
			// Bad or missing saved JSON drops to the catch; items parsed before the error stay in
			// the list.
			JSONArray array = new JSONArray(moreAppsData);
			for (int i = 0, len = array.length(); i < len; i++) {
				
				AppPortalItem item = new AppPortalItem();
	            JSONObject jsonObject = array.getJSONObject(i);
	            item.thumbImg = jsonObject.getString("thumb_img");
	            item.fileName = item.thumbImg.substring(item.thumbImg.lastIndexOf('/') + 1);
	            item.title = jsonObject.getString("title");
	            item.subtitle = jsonObject.getString("subtitle");
	            item.link = jsonObject.getString("link");
				// The app id is the text after the last "="; a link with no "=" gives the whole
				// link.
				String [] strDiv = item.link.split("=");
				item.appId = strDiv[strDiv.length-1];				//g플레이 마켓 URL에서 패키지명을 파싱해 온다.
	            item.patchDirectory = patchDirectoryPath;
	            
				// Defaults to "0" when the entry has no event_code, since getString throws instead
				// of returning null.
				item.eventCode = "0";
				try {
					item.eventCode = jsonObject.getString("event_code");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				items.add(item);
	     	}
		}catch (JSONException e) {
			e.printStackTrace();
			Log.e("ROOEX", "AppPortalActivity initItemList " + e.getMessage());
		}
		
		adapter = new AppPortalAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.refreshDrawableState();
		listView.setOnItemClickListener(this.itemClickListener);
	}
	
	/**@func 버튼 처리를 한다.
	 * @param view 선택된 오브젝트 핸들 */
	@Override
	public void onClick(View view) {
		
		SoundManager.getInstance().playSound(this, R.raw.click);

		switch (view.getId()) {
		case R.id.btnOneDay:
			// Setting the toggle to its own state changes nothing; the click itself already
			// flipped it.
			this.oneDayToggle.setChecked(this.oneDayToggle.isChecked());
			break;
		case R.id.btnClose:
			this.closeAndSave();
			break;
		}
	}
	
	/**@func 백버튼 처리를 한다. */
	@Override
	public void onBackPressed() {
		closeAndSave();
	}
	
	/**@func 하루 보지 않기 선택 여부에 따라 숨김 종료 시각을 저장한 후 종료한다. */
	private void closeAndSave() {

		// Checked saves now plus 86,400,000 ms (24 hours) as the hide end time; unchecked saves 0.
		if (this.oneDayToggle.isChecked())
			PortalPrefs.saveHideEndTime(getApplicationContext(), (new Date().getTime() + (1000 * 60 * 60 * 24)));
		else
			PortalPrefs.saveHideEndTime(getApplicationContext(), 0);

		this.finish();
	}

	/**@func 선택된 앱의 상세 정보를 다이얼로그로 보여준다.
	 * @param item 선택된 앱 항목 */
	void showDetailItem(AppPortalItem item) {
		Log.i("ROOEX", "AppPortal showDetailItem");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(item.title);
		builder.setMessage(item.subtitle);
		builder.setPositiveButton(getString(R.string.yes), new AppPortalLaunchClickListener(this, item));
		builder.setNegativeButton(getString(R.string.no), new AppPortalNoopClickListener(this));
		builder.show();
	}

	/**@func 주어진 주소를 뷰어로 연다.
	 * @param url 열 주소 */
	void openUrl(String url) {
		Uri uri = Uri.parse(url);
		startActivity(new Intent("android.intent.action.VIEW", uri));
	}

	/**@func 이벤트 요청을 서버로 보낸다.
	 * @param eventCode 요청에 실어 보낼 값
	 * @param appId 응답 처리 시 사용할 값 */
	void sendEventRequest(String eventCode, String appId) {
		MarketingEvent request = new MarketingEvent(this, "http://pet01.example",
				DeviceInfo.getUserIdx(this), Region.getRegionCodeString(), eventCode);
		request.setListener(new AppPortalMarketingListener(this, appId));
		request.send();
	}

	/**@func 앱포탈 트랙클릭 이벤트 처리를 구현한다. */
	AdapterView.OnItemClickListener itemClickListener = new AppPortalItemClickListener(this);
}
