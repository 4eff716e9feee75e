/*
 * Runs the settings screen, a list of touchable rows that toggle push, confirm a reset, show help,
 * open a support e-mail, fetch a notice or open rankings. Each row reacts in onTouch in two steps:
 * press-down plays a click and tints that row, and lift-up whitens every row and then performs the
 * row's action. Dialogs are built with AlertDialogBuilder, and their buttons hand control to
 * separate listener classes given this activity. Leaving the screen by any route goes through
 * finish, which brings the main activity back to the front; the screen also finishes itself when
 * DeviceChecker reports the device as blocked.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.service.HealthCheckService;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.AppVersion;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.http.HttpSyncTask;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.PushSettings;
import com.elrelia.shezpet.game.view.popup.RankingActivity;

import java.net.URLEncoder;

public class SettingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Shows the push state and is flipped by the push row's touch handler rather than by tapping
	 * the toggle itself.
	 */
	private ToggleButton pushToggle;
	private RelativeLayout rankingLayout;
	/**
	 * Kept as a field so onCreate can hide the arrow together with the ranking row.
	 */
	private View rankingArrow;
	

	
	/**
	 * Every exit, including the back button's click handler and the blocked-device check,
	 * relaunches PetS1Activity with CLEAR_TOP and "intro" false. This returns the user to the
	 * existing main screen without its intro.
	 */
	@Override
	public void finish() {
		
		Intent intent = new Intent(SettingActivity.this, PetS1Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("intro", false);
		startActivity(intent);

		super.finish();
	}

	@Override
	public void onClick(View v) {
		// The sound plays for any clicked view, but btnBack is the only view that gets this
		// listener.
		SoundManager.getInstance().playSound(SettingActivity.this, R.raw.click);

		switch (v.getId()) {

		case R.id.btnBack:
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting);

		Analytics.trackScreen(this, "MAIN/SETTING");
		
		pushToggle = (ToggleButton) findViewById(R.id.btnPush);
		boolean enable = PushSettings.isPushEnabled(this);
		// The toggle is set once here from PushSettings; later changes come only from the push
		// row's touch handler.
		pushToggle.setChecked(enable);
		
		((TextView) this.findViewById(R.id.txtTitle)).setText(getString(R.string.setting_title));
		((ImageButton) this.findViewById(R.id.btnBack)).setOnClickListener(this);

		((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutPush)).setOnTouchListener(this);
		((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutReset)).setOnTouchListener(this);
		((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutConntect)).setOnTouchListener(this);
		((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutHelp)).setOnTouchListener(this);
		((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutNotice)).setOnTouchListener(this);

		rankingLayout = ((RelativeLayout) SettingActivity.this.findViewById(R.id.layoutRanking));
		rankingLayout.setOnTouchListener(this);
		rankingArrow = findViewById(R.id.imgArrowRanking);
		// The ranking row and its arrow start gone, so the row takes no touches unless something
		// makes it visible again.
		rankingLayout.setVisibility(View.GONE);
		rankingArrow.setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		// HealthCheckService runs while this screen is paused and is stopped in onStart when the
		// screen comes back.
		startService(new Intent(this, HealthCheckService.class));
		super.onPause();
	}

	@Override
	protected void onStart() {
		stopService(new Intent(this, HealthCheckService.class));
		super.onStart();
		Analytics.activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}

	/**
	 * Returns true for every event so the view keeps receiving the event stream, and the ACTION_UP
	 * that triggers each action follows the ACTION_DOWN. Other actions, such as move or cancel, do
	 * nothing.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me) {

		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			SoundManager.getInstance().playSound(SettingActivity.this,
					R.raw.click);

			switch (v.getId()) {
			case R.id.layoutPush:
				((RelativeLayout) this.findViewById(R.id.layoutPush))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			case R.id.layoutReset:
				((RelativeLayout) this.findViewById(R.id.layoutReset))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			case R.id.layoutHelp:
				((RelativeLayout) this.findViewById(R.id.layoutHelp))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			case R.id.layoutConntect:
				((RelativeLayout) this.findViewById(R.id.layoutConntect))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			case R.id.layoutRanking:
				((RelativeLayout) this.findViewById(R.id.layoutRanking))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			case R.id.layoutNotice:
				((RelativeLayout) this.findViewById(R.id.layoutNotice))
						.setBackgroundResource(R.drawable.listview_divider);
				break;
			}

		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			((RelativeLayout) this.findViewById(R.id.layoutPush))
					.setBackgroundColor(Color.WHITE);
			((RelativeLayout) this.findViewById(R.id.layoutReset))
					.setBackgroundColor(Color.WHITE);
			((RelativeLayout) this.findViewById(R.id.layoutConntect))
					.setBackgroundColor(Color.WHITE);
			((RelativeLayout) this.findViewById(R.id.layoutHelp))
					.setBackgroundColor(Color.WHITE);
			((RelativeLayout) this.findViewById(R.id.layoutRanking))
					.setBackgroundColor(Color.WHITE);
			((RelativeLayout) this.findViewById(R.id.layoutNotice))
					.setBackgroundColor(Color.WHITE);

			// One builder is created for every lift-up, but only the reset and help branches use
			// it.
			AlertDialogBuilder b = new AlertDialogBuilder(this);

			switch (v.getId()) {
			
			case R.id.layoutPush:
				{
					// Tapping anywhere on the push row flips the toggle, and the new checked state
					// becomes the stored value.
					pushToggle.setChecked(!pushToggle.isChecked());
					
					boolean enable = pushToggle.isChecked();
					
					// 推播開關
					SharedPreferences sp = getSharedPreferences("pushEnableTitle", MODE_PRIVATE);
					SharedPreferences.Editor ed = sp.edit();
					ed.putBoolean("push", enable);
					// commit writes the "push" flag synchronously, so the value is on disk before
					// the next touch is handled.
					ed.commit();
				}
				break;
			//排行榜
			case R.id.layoutRanking:
				startActivity(new Intent(this,RankingActivity.class));
				break;
			case R.id.layoutReset:
				{
					b.setTitleText(getString(R.string.setting_reset));
					b.setMessage(Html.fromHtml(getString(R.string.setting_reset_msg)).toString());
					// Confirming and cancelling the reset are both left to SettingExitListener and
					// SettingResetCancelListener; this method does not reset anything itself.
					b.setPositiveButton(R.drawable.style_subpage_btn_yes, new SettingExitListener(this));
					b.setNegativeButton(R.drawable.style_subpage_btn_no, new SettingResetCancelListener(this));
					b.create().show();
				}
				
				break;
			case R.id.layoutHelp:
				{
					LinearLayout layout = new LinearLayout(this);
					layout.setOrientation(LinearLayout.VERTICAL);
					// Loads the drawables howtoplay_0 through howtoplay_11 by name at runtime,
					// stacking them top to bottom. Adding a page means adding a drawable and
					// raising the count of 12.
					for(int i=0; i<12; i++){
						ImageView img = new ImageView(this);
						img.setImageResource(getResources().getIdentifier("drawable/howtoplay_"+i, null, getPackageName()));
						layout.addView(img);
					}
					
					TextView textView = new TextView(this);
					textView.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText("\r\n"+getString(R.string.msg_52)+"\r\n");
					layout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					
					// The ScrollView wraps the tall image stack so all twelve pages can be
					// scrolled inside the dialog.
					ScrollView scrollView = new ScrollView(this);
					scrollView.addView(layout);
					
					b.setTitleText(this.getString(R.string.setting_help));
					b.setCustomView(scrollView);
					b.setPositiveButton(R.drawable.style_subpage_btn_yes, new SettingHelpSeenListener(this));
					b.setNegativeButton(R.drawable.style_subpage_btn_no, new SettingCancelListener(this));
					b.create().show();
				}
				
				break;
			case R.id.layoutConntect:
				{
					//輔助資訊：  user_no 、 app version 、 market 、 device info、os version
					int user_no = DeviceInfo.getUserIdx(getApplicationContext());
					String app_version=AppVersion.getVersionLabel(getApplicationContext());
					String market=Region.getRegionName(Region.getRegion());
					getApplicationContext();
					String app_name = getPackageName();
					// The market label of this build is always CHINA
					app_name = "CHINA";

					// Builds a diagnostic block from the user number, app version, region name
					// with the build label, device model and OS release. The support e-mail can
					// then identify the account and device.
					String content = "*-----------------------\n*";
					content = content + "*  DO NOT REMOVE \n";
					content = content + "*\n";
					content = content + "*  user no : "+user_no + "\n";
					content = content + "*  app version : "+app_version + "\n";
					content = content + "*  market : "+market+ " / "+app_name+"\n";
					content = content + "*  device  : " + android.os.Build.MODEL + "\n";
					content = content + "*  os version : "+ android.os.Build.VERSION.RELEASE + "\n";
					content = content + "*-----------------------\n\n";
					
					String subject = "";
					// Subject and body are URL-encoded so the line breaks and spaces in the block
					// survive inside the mailto URI.
					String mUri = "mailto:support@petgame.example?subject=" + URLEncoder.encode(subject) + "&body=" + URLEncoder.encode(content);
					// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
					// e-mail.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse(mUri));
					startActivity(Intent.createChooser(intent, "Send email"));
				}
				break;
			case R.id.layoutNotice:
				{
					boolean isPass = true;
					
					// The notice is requested only when Wi-Fi or mobile data reports as both
					// available and connected; otherwise the tap does nothing and shows no
					// message.
					ConnectivityManager conn = (ConnectivityManager)SettingActivity.this.getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo network_wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
					
		            boolean isWifiConnect = false;
		            if(network_wifi != null && network_wifi.isAvailable()){
		                isWifiConnect = network_wifi.isConnected();
		            }
		            
		            NetworkInfo network_mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		            
		            boolean isMobileConnect = false;
		            if(network_mobile != null && network_mobile.isAvailable()){
		                isMobileConnect = network_mobile.isConnected();
		            }
		            
		            if(isWifiConnect || isMobileConnect){
		            	isPass = true;
		            }else{
		            	isPass = false;
		            }
				    
					if(isPass){
						final String URL_0 = "http://api.petgame.example";
						// %s takes the base URL, and the region code is appended as the country
						// query parameter by concatenation.
						final String noticeUrl = String.format("%s/pet1_5_tw/api/notice.php?country="+Region.getRegion(), URL_0);
						// The fetch blocks, so it runs on its own thread; the notice is shown on the UI thread.
						new Thread() {
							@Override
							public void run() {
						HttpSyncTask loader = new HttpSyncTask();
						// result.arg1 marks success and result.obj holds the response HTML.
						final Message result = loader.fetch(noticeUrl);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
						String noticeHtml = (String)result.obj;
						// The HTML is reduced to plain text; an empty text is treated the same as
						// a failed fetch.
						String noticeText = Html.fromHtml(noticeHtml).toString();
						// A failed fetch (arg1 0) shows nothing.
						if(result.arg1 == 1 && noticeText.length() > 0){
							TextView textView = new TextView(SettingActivity.this);

							SpannableString s = new SpannableString(noticeText);     
							// Web URLs in the plain text become spans again, and
							// LinkMovementMethod makes them tappable inside the dialog.
							Linkify.addLinks(s, Linkify.WEB_URLS);  

							textView.setText(s);     
							textView.setMovementMethod(LinkMovementMethod.getInstance());

							AlertDialogBuilder b = new AlertDialogBuilder(SettingActivity.this);
							b.setTitleText(SettingActivity.this.getString(R.string.notice_title));
							b.setCustomView(textView);
							b.setPositiveButton(R.drawable.style_subpage_btn_ok, new SettingDismissListener(SettingActivity.this));
							b.create().show();
						}
							}
						});
							}
						}.start();
					}
				}
				
				break;
			}

		}

		return true;
	}
	
	@Override 
	public void onWindowFocusChanged(boolean hasFocus) { 
	    super.onWindowFocusChanged(hasFocus); 
	    if(hasFocus){
	        // Checked each time the window regains focus, so a device that becomes blocked while
	        // another screen or dialog is on top is still caught on return.
	        if(DeviceChecker.isBlocked()){
	            android.widget.Toast.makeText(this, getString(R.string.msg_45), android.widget.Toast.LENGTH_SHORT).show();
	            this.finish();
	        }
	    } 
	}
}
