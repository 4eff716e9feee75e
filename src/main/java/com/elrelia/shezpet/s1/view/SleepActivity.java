/*
 * Runs the pet's sleep screen, where a rest video plays and the user can wake the pet early or let
 * it lie in. In onCreate, the screen reads the sleep type and times from SleepStore and starts a
 * one-second Timer task and a loading thread, with the time and button rows initially hidden.
 * Button clicks compute a minute count from the stored times and pick a cost tier, shown in a
 * confirmation dialog. Static helpers build the other dialogs and attach the video listeners, each
 * given this activity. Every exit goes through finish, which cancels the timer and returns to the
 * main activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.service.HealthCheckService;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.http.ContentLoader;
import com.elrelia.shezpet.s1.prefs.SleepStore;

import java.util.Date;
import java.util.Timer;

public class SleepActivity extends BaseActivity implements View.OnClickListener {
	VideoView videoView;
	Handler handler = new Handler();
	/**
	 * Created with this activity at construction time, before onCreate runs.
	 */
	SleepClockHandler clockHandler = new SleepClockHandler(this);

	/**
	 * Holds SleepStore.getEnd, the wake-up time, despite the field's name; btnReveille measures
	 * the time left against it.
	 */
	Date sleepStartTime;
	Date remainingTime;
	Date currentTime;
	LinearLayout timeLayout;
	LinearLayout buttonLayout;
	String restVideoPath;
	private AlertDialogBuilder dialog;
	/**
	 * Created in onCreate and cancelled in both finish and onDestroy; a second cancel on a
	 * java.util.Timer has no effect.
	 */
	private Timer timer;

	// Shows a message dialog with a single OK button
	static void showMessage(SleepActivity activity, String message) {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitleText(activity.getString(R.string.msg_50));
		builder.setMessage(message);
		builder.setPositiveButton(R.drawable.style_subpage_btn_ok, new SleepExitListener(activity));
		builder.create().show();
	}

	// Attaches the video listeners and loads the rest video
	static void startVideo(SleepActivity activity) {
		activity.videoView.setOnErrorListener(new SleepErrorListener(activity));
		activity.videoView.setOnPreparedListener(new SleepPreparedListener(activity));
		activity.videoView.setOnCompletionListener(new SleepCompletionListener(activity));
		// The listeners are attached before the path is set so that prepare, error and completion
		// events from this load reach them.
		activity.videoView.setVideoPath(ContentLoader.getMoviePath(activity.restVideoPath, activity));
	}

	static void showWakeUpDialog(SleepActivity activity) {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitleText(activity.getString(R.string.msg_50));
		builder.setMessage(Html.fromHtml(activity.getString(R.string.msg_47)).toString());
		builder.setPositiveButton(R.drawable.style_subpage_btn_yes, new SleepStoreListener(activity));
		builder.setNegativeButton(R.drawable.style_subpage_btn_no, new SleepCancelListener(activity));
		// The neutral button is added only in regions that RegionFlags allows.
		if (RegionFlags.isAllowedRegion()) {
			builder.setNeutralButton(new SleepAdDismissListener(activity));
		}
		builder.create().show();
	}
	
	@Override
	protected void onDestroy() {
		// A screen destroyed without finish (say, recreated) stops its clock too.
		if(timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	public void finish() {
		
		if(timer != null)
			timer.cancel();
		
		Intent intent = new Intent(SleepActivity.this, PetS1Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("intro", false);
		startActivity(intent);

		super.finish();
	}
	
	@Override 
	public void onBackPressed() { 
	  // The default back handling calls finish, so Back also cancels the timer and returns to the
	  // main activity.
	  super.onBackPressed(); 
	}

	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(SleepActivity.this,
				R.raw.click);
		currentTime = new Date();

		switch (v.getId()) {
		/*
		 * 提前起床
		 */
		case R.id.btnReveille:
			// The cost depends on the minutes left until the wake-up time
			remainingTime = new Date(sleepStartTime.getTime()
					- currentTime.getTime());
			// Getting the hours from a Date whose millis are a time span gives local hours, and
			// adding getTimezoneOffset/60 turns them back into UTC hours. In UTC+8, 45 minutes
			// left is 08:45 local with an offset of -480, giving (8 - 8) * 60 + 45 = 45.
			int min = (remainingTime.getHours() + remainingTime
					.getTimezoneOffset() / 60)
					* 60
					+ remainingTime.getMinutes();

			int championRevan = 0;
			// Tiers: under 30 minutes left costs 2000, 30 to 59 costs 3000, and 60 or more costs
			// 6000. For example, 45 minutes gives 3000.
			if (min < 30) {
				championRevan = 2000;
			} else if (30 <= min && min < 60) {
				championRevan = 3000;
			} else {
				championRevan = 6000;
			}

			dialog = new AlertDialogBuilder(this);
			dialog.setTitleText(getString(R.string.msg_11));
			dialog.setMessage(Html.fromHtml(
					getString(R.string.msg_12_f)
							+ NumberFormatter.format(championRevan)
							+ getString(R.string.msg_12_b)).toString());
			dialog.setPositiveButton(R.drawable.style_subpage_btn_yes,
					new SleepPurchaseListener(this, championRevan));
			dialog.setNegativeButton(R.drawable.style_subpage_btn_no,
					new SleepCloseListener(this));

			dialog.create().show();

			break;
		/*
		 * 賴床
		 */
		case R.id.btnGiveUp:
			// Measures the time elapsed since the stored start, the reverse of btnReveille, which
			// measures the time left until the end.
			remainingTime = new Date(currentTime.getTime()
					- SleepStore.getStart(this));
			
			min = (remainingTime.getHours() + remainingTime
					.getTimezoneOffset() / 60)
					* 60
					+ remainingTime.getMinutes();
			
			Log.i("ROOEX", "min: " + min);
			int hungerRevan = 0;
			int hungerCost = 0;
			// Tiers by elapsed minutes: under 5 has no cost, 5 to 29 gives cost 5 and -5, 30 to 59
			// gives 15 and -20, and 60 or more gives 30 and -50. For example, 42 minutes gives
			// cost 15 and a change of -20.
			if(min < 5){
				hungerRevan = 0;
				hungerCost = 0;
			}
			else if(5 <= min && min < 30){
				hungerRevan = -5;
				hungerCost = 5;
			}
			else if(30 <= min && min < 60){
				hungerRevan = -20;
				hungerCost = 15;
			}
			else{
				hungerRevan = -50;
				hungerCost = 30;
			}
			
			dialog = new AlertDialogBuilder(this);
			dialog.setTitleText(getString(R.string.msg_13));
			dialog.setMessage(Html.fromHtml(
					getString(R.string.msg_14_1)
							+ hungerCost
							+ getString(R.string.msg_14_2) + hungerRevan + getString(R.string.msg_14_3)).toString());
			dialog.setPositiveButton(R.drawable.style_subpage_btn_yes,
					new SleepHungerTriedListener(this, hungerCost, hungerRevan));
			dialog.setNegativeButton(R.drawable.style_subpage_btn_no,
					new SleepDismissListener(this));

			dialog.create().show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep);

		Analytics.trackScreen(this, "MAIN/SLEEP");
		videoView = (VideoView) this.findViewById(R.id.video);

		((ImageButton) this.findViewById(R.id.btnReveille))
				.setOnClickListener(this);
		((ImageButton) this.findViewById(R.id.btnGiveUp))
		.setOnClickListener(this);

		timeLayout = (LinearLayout) this.findViewById(R.id.layoutTime);
		buttonLayout = (LinearLayout) this.findViewById(R.id.layoutBtn);
		timeLayout.setVisibility(View.INVISIBLE);
		buttonLayout.setVisibility(View.INVISIBLE);

		// Sleep type 0 gives "m_game_rest_0001"; the type is shifted by one before it is appended.
		restVideoPath = "m_game_rest_000"+(SleepStore.getType(this)+1L);	
		sleepStartTime = new Date(SleepStore.getEnd(this));

		SleepTickTask timerTask = new SleepTickTask(this);
		timer = new Timer(true);
		// The daemon Timer runs the tick task once a second, starting one second after creation,
		// until finish or onDestroy cancels it.
		timer.schedule(timerTask, 1000, 1000);

		SleepLoadThread lt = new SleepLoadThread(SleepActivity.this);
		lt.start();

	}

	@Override
    protected void onPause() {
          // HealthCheckService runs while this screen is paused and is stopped again in onStart.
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
   
   @Override 
	public void onWindowFocusChanged(boolean hasFocus) { 
	    super.onWindowFocusChanged(hasFocus); 
	    if(hasFocus){
	        // Rechecked on every regain of focus; a blocked device gets a toast and leaves through
	        // finish.
	        if(DeviceChecker.isBlocked()){
	            android.widget.Toast.makeText(this, getString(R.string.msg_45), android.widget.Toast.LENGTH_SHORT).show();
	            this.finish();
	        }
	    } 
	}
}
