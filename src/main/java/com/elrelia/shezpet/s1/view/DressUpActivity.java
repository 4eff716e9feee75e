/*
 * Shows a loading screen while dress data is prepared. onCreate reads the goStage extra, calls
 * DressStore.loadDressRanges and starts a DressUpLoadThread with this activity. A spinner image
 * turns once over five seconds around its centre, restarted on every focus gain, and
 * DressUpAnimationListener receives its events.
 */
package com.elrelia.shezpet.s1.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.DressStore;

public class DressUpActivity extends Activity {
	
	/**
	 * Created with the instance, so it is bound to the thread that builds the activity.
	 */
	Handler handler = new Handler();
	private ImageView loadingImage = null;
	boolean goStage = false;
	final void startRotation() {
		// The pivot uses the view's current width and height, which are zero until layout; the
		// only call comes from onWindowFocusChanged.
		RotateAnimation anim = new RotateAnimation(0, 360,
				(loadingImage.getWidth() / 2), (loadingImage.getHeight() / 2));
		anim.setDuration(5000);
		anim.setAnimationListener(animationListener);
		loadingImage.setAnimation(anim);
	}
	
	private Animation.AnimationListener animationListener = new DressUpAnimationListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dress_up);
		Log.w("ROOEX", "DressUpActivity");
		goStage = getIntent().getBooleanExtra("goStage", false);
		Analytics.trackScreen(this, "MAIN/DRESS_UP");
		loadingImage = (ImageView) findViewById(R.id.imgLoading);
		DressStore.loadDressRanges(this);
		new DressUpLoadThread(this).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			startRotation();
			if (DeviceChecker.isBlocked()) {
				Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

}
