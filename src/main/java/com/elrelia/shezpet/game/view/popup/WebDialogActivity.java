/*
 * Shows a web page in a WebView built at runtime, chosen by the "type" extra. onCreate picks the
 * layout, URL and POST body, then setupWebView creates the view, enables JavaScript and posts the
 * form. WebDialogViewClient sets finished when a page loads and shows a network error dialog on
 * failure. Back presses are ignored until finished is set, and onDestroy removes and destroys the
 * WebView.
 */
package com.elrelia.shezpet.game.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;

import org.apache.http.util.EncodingUtils;

public class WebDialogActivity extends Activity implements View.OnClickListener {

	private LinearLayout container;

	private ImageButton closeButton;
	private WebView webView;
	
	// 종료된 화면 예외처리
	boolean finished = false;

	private String url;
	private String postData;
	private String type;
	
	/**
	 * clear makes the WebView background transparent so the layout behind shows through.
	 */
	private void setupWebView(boolean clear) {
		this.container = (LinearLayout)findViewById(R.id.web_container);
		// The WebView is built with the application context and added to the container from the
		// current layout.
		this.webView = new WebView(this.getApplicationContext());
		this.container.addView(this.webView);
		
		if (clear)
			this.webView.setBackgroundColor(Color.TRANSPARENT);

		WebSettings webSetting = this.webView.getSettings();
		webSetting.setJavaScriptEnabled(true);

		// Before API 17 a page's script could reach any public method of the bridge by
		// reflection, so the bridge is added only where the platform limits it.
		if (Build.VERSION.SDK_INT >= 17)
			this.webView.addJavascriptInterface(new WebDialogHelper(this), "android");
		// The POST body is the form string set in onCreate.
		this.webView.postUrl(this.url, EncodingUtils.getBytes(this.postData, "BASE64"));
		this.webView.setWebViewClient(new WebDialogViewClient());
	}
	
	
	/**
	 * The dialog's OK button goes to WebDialogCloseListener.
	 */
	void showNetworkErrorDialog() {
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		dialog.setTitleText(this.getString(R.string.setting_notice));
		dialog.setMessage(this.getString(R.string.error_internet));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new WebDialogCloseListener(this));
		dialog.create().show();
	}
	
	
	@Override
	public void onBackPressed() {
		// Back does nothing until a page has loaded, then closes the screen.
		if(finished){
			finish();
		}
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btnClose: {
				finish();
			} break;
		}
	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.type = getIntent().getStringExtra("type");
		// Only "ending" selects the ending layout and a transparent view; any other type gets the
		// more-games page with a close button and the user index in the body.
		if (this.type.equals("ending")) {
			this.setContentView(R.layout.web_activity_ending);
			this.url = "http://pet01.example/pet1_5_tw/api/ending_ad/index.php";
			this.postData = "pack_name=" + getPackageName() + "&country=" + Region.getRegionCodeString();
			this.setupWebView(true);
		} else {
			this.setContentView(R.layout.web_activity_moreapps);
			this.url = "http://pet01.example/pet1_5_tw/api/more_games/index.php";
			this.postData = "pack_name=" + getPackageName() + "&country=" + Region.getRegionCodeString() + "&user_idx=" + DeviceInfo.getUserIdx(getApplicationContext());
			this.closeButton = (ImageButton)findViewById(R.id.btnClose);
			this.closeButton.setOnClickListener(this);
			this.setupWebView(false);
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The view is detached from the container before destroy, then the field is cleared.
		this.container.removeAllViews();
		this.webView.destroy();
		this.webView = null;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// When the page has history, back navigates within it; otherwise the key goes to the
		// activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
			this.webView.goBack();
			ret = true;
		}
		else
			ret = super.onKeyDown(keyCode, event);

		return ret;
	}
	
	
	/**
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}


	/**
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	
	private class WebDialogViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			// Set after every page load.
			finished = true; // 종료.
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Each load error opens a new error dialog.
			showNetworkErrorDialog();
		}
		
	}

}
