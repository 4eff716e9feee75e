/*
 * Plays the intro video at startup. onCreate hides the loading layout, extracts the intro asset to
 * a file path through ContentLoader and starts a VideoView; its prepared and completion events go
 * to separate listener classes that receive this activity. Two static helpers take the activity
 * explicitly: one spins the loading image once over five seconds around its centre, and one shows
 * the intro notice, whose OK button is handled by IntroToStageClickListener. Background music
 * stops on every pause, and a blocked device is closed when it gains focus.
 */
package com.elrelia.shezpet.s1.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.http.ContentLoader;

public class IntroActivity extends Activity {


	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
	
	RelativeLayout loadingLayout = null;
	ImageView loadingImage = null;
	private VideoView videoView = null;
	/**
	 * Set by showIntroNotice, so the notice is offered at most once per activity instance.
	 */
	boolean introShown = false;
	Animation.AnimationListener animationListener = new IntroAnimationListener(this);

	static void startLoadingRotation(IntroActivity activity) {
		RotateAnimation anim = new RotateAnimation(0, 360,
				(activity.loadingImage.getWidth() / 2), (activity.loadingImage.getHeight() / 2));
		anim.setDuration(5000);
		anim.setAnimationListener(activity.animationListener);
		activity.loadingImage.setAnimation(anim);
	}

	// Shows the intro notice only once
	static void showIntroNotice(IntroActivity activity) {
		if (!activity.introShown) {
			AlertDialogBuilder idb = new AlertDialogBuilder(activity);
			idb.setMessage(Html.fromHtml(activity.getString(R.string.intro_3)).toString());
			idb.setPositiveButton(R.drawable.style_subpage_btn_ok, new IntroToStageClickListener(activity));
			// Nothing is shown while the activity is finishing, and a failing show is only
			// printed. introShown is set either way, so the notice is never retried.
			if (!activity.isFinishing()) {
				try {
					idb.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			activity.introShown = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.intro);
        loadingLayout = (RelativeLayout) findViewById(R.id.layoutLoading);
        loadingImage = (ImageView) findViewById(R.id.imgLoading);
        videoView = (VideoView) findViewById(R.id.video);
        Analytics.trackScreen(this, "MAIN/INTRO");
        // Starts hidden while the video plays.
        loadingLayout.setVisibility(View.GONE);

		// The video plays from the path returned by extractAsset rather than straight from the
		// packaged asset.
		String videoPath = ContentLoader.extractAsset(getApplicationContext(), "intro_0001.mp4.rox");
		
		videoView.setOnPreparedListener(new IntroPreparedListener(this));

		videoView.setOnCompletionListener(new IntroCompletionListener(this)); 

		videoView.setVideoPath(videoPath);

		videoView.start();

	}
	
	@Override
	protected void onPause() {
		// Stopped before super.onPause, so background music ends whenever the intro leaves the
		// foreground.
		SoundManager.getInstance().stopBgm();
		super.onPause();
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
		// On every focus gain, a blocked device gets a toast and the intro closes.
		if (hasFocus && DeviceChecker.isBlocked()) {
			Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
			finish();
		}
	}	
	
}
