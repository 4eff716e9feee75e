/*
 * Glass mini-game screen: a 60-second round in which two daemon timers (20 ms frames, 1 s
 * countdown) post to FrameHandler and TimeHandler. Those handlers change this activity's
 * package-private state: gold, timeLeft, the pause flags and the effect views. paused gates frame
 * ticks and countdownPaused gates countdown ticks, so lifecycle and dialog events freeze play
 * without stopping the timers. On first focus a how-to-play dialog is shown unless the game is
 * already recorded; otherwise the timers start. endGame stops the timers and shows the result,
 * whose button returns gold to the caller.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;
import com.dalmera.pet.s1_5.minigame.glass.view.Stage;

import java.util.ArrayList;
import java.util.Timer;

public class GlassActivity extends BaseActivity {

	/**
	 * Starting value of timeLeft; TimeHandler subtracts one per second and scales the gauge by 60.
	 */
	final private int timeLimit = 60;
	final private int missPenalty = -50;
	final private int hitPoints = 60;

	int spawnInterval = 0;
	int gold = 0;
	int elapsedTicks = 0;
	int timeLeft = timeLimit;
	private boolean finished = false;
	boolean paused = false;
	boolean countdownPaused = false;

	private boolean firstFocus = true;
	private Timer frameTimer = null;
	private Timer timeTimer = null;

	ArrayList<ImageView> effectViews = new ArrayList<ImageView>();
	int effectIndex = 0;

	Stage stage = null;
	private RelativeLayout rootLayout = null;
	TextView timerText = null;
	TextView pointText = null;
	ImageView timeGage = null;
	ImageView timeGageBg = null;

	/**
	 * Both handlers are built in field initializers, so they bind to the thread that creates the
	 * activity, and they reach it only through weak references.
	 */
	final TimeHandler timeHandler = new TimeHandler(this);
	final FrameHandler frameHandler = new FrameHandler(this);

	final void finishWithResult() {
		Bundle bundle = new Bundle();
		bundle.putInt("gold", this.gold);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// -1 is Activity.RESULT_OK; the caller reads the score under the "gold" key.
		setResult(-1, intent);
		finish();
	}

	/**
	 * Each timer is created only when null, so repeated focus gains never stack timers; once
	 * finished is set, no timers start. The first frame tick comes after 20 ms and the first
	 * countdown tick after 1 s.
	 */
	private void startTimers() {
		this.paused = false;
		this.countdownPaused = false;

		if (!this.finished) {
			if (this.frameTimer == null) {
				FrameTask frameTask = new FrameTask(this);
				this.frameTimer = new Timer(true);
				this.frameTimer.schedule(frameTask, 20L, 20L);
			}
			if (this.timeTimer == null) {
				TimeTask timeTask = new TimeTask(this);
				this.timeTimer = new Timer(true);
				this.timeTimer.schedule(timeTask, 1000L, 1000L);
			}
		}
	}

	@Override
	protected final void finishActivity() {
		finishWithResult();
	}
	
	final void endGame() {
		// The finished guard makes later calls return at once; it assumes startTimers has already
		// created both timers.
		if (!this.finished) {
			this.finished = true;
			this.frameTimer.cancel();
			this.timeTimer.cancel();
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitleText(getString(Strings.result_title));
			builder.setMessage(getString(Strings.gold_msg) + this.gold
					+ getString(Strings.gold));
			builder.disableCancel();
			builder.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultClickListener(this));
			builder.create().show();
		}
	}

	@Override
	protected final void onExitCancelled() {
		super.onExitCancelled();
		this.countdownPaused = false;
		this.paused = false;
	}

	/**
	 * Cancelling and nulling the timers stops further ticks, and setting finished turns later
	 * endGame and startTimers calls into no-ops.
	 */
	@Override
	public void finish() {
		if (this.frameTimer != null) {
			this.frameTimer.cancel();
			this.frameTimer = null;
		}
		if (this.timeTimer != null) {
			this.timeTimer.cancel();
			this.timeTimer = null;
		}
		this.finished = true;
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Both handlers drop ticks while the exit dialog is up; onExitCancelled clears the flags
		// so play resumes on the still-running timers.
		this.countdownPaused = true;
		this.paused = true;
		showExitDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.glass);

		this.stage = ((Stage) findViewById(Id.stage));
		this.rootLayout = ((RelativeLayout) findViewById(Id.layout));
		this.timerText = ((TextView) findViewById(Id.txtMiniGameTimer));
		this.pointText = ((TextView) findViewById(Id.txtMiniGamePoint));
		this.timeGageBg = ((ImageView) findViewById(Id.imgMiniGameTimeGageBg));
		this.timeGage = ((ImageView) findViewById(Id.imgMiniGameTimeGage));

		this.timerText.setText(String.valueOf(this.timeLeft));
		this.pointText.setText(String.valueOf(this.gold));

		// The loop runs while the size is at most 5, adding 6 centred overlay views that the
		// handlers use in turn for hit and miss effects.
		while (this.effectViews.size() <= 5) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(layoutParams);
			this.rootLayout.addView(imageView);
			this.effectViews.add(imageView);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.getInstance().stopBgm();
		// Timers keep firing while paused, but both handlers ignore their messages until the flags
		// clear.
		this.countdownPaused = true;
		this.paused = true;
		this.stage.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.getInstance().playBgm(this, Raw.glass_bg);
		// On first launch no timers exist yet; onWindowFocusChanged decides when play actually
		// starts.
		this.countdownPaused = false;
		this.paused = false;
		this.stage.setEnabled(true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if ((hasFocus) && (!this.finished)) {
			// Play stays frozen on first focus; indexOf returning -1 means "glass" has not been
			// recorded, so the guide is shown first.
			if (this.firstFocus) {
				this.firstFocus = false;
				this.paused = true;
				this.countdownPaused = true;
				if (MiniGamePlays.indexOf(this, "glass") == -1) {
					LinearLayout linearLayout = new LinearLayout(this);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					ImageView imageView = new ImageView(this);
					imageView.setImageResource(Drawables.howtoplay_glass);
					linearLayout.addView(imageView);
					TextView textView = new TextView(this);
					textView.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText("\r\n" + getString(Strings.howtoplay_msg) + "\r\n");
					linearLayout
							.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					ScrollView scrollView = new ScrollView(this);
					scrollView.addView(linearLayout);
					AlertDialogBuilder builder = new AlertDialogBuilder(this);
					builder.setTitleText(getString(Strings.howtoplay_title));
					builder.setCustomView(scrollView);
					builder.setPositiveButton(Drawables.style_subpage_btn_yes,
							new StartClickListener(this));
					builder.setNegativeButton(Drawables.style_subpage_btn_no,
							new NoClickListener(this));
					builder.create().show();
				} else {
					startTimers();
				}
			} else {
				// Focus returns after a dialog closes or after the user comes back, which starts
				// any missing timers and clears the pause flags.
				startTimers();
			}
		}
	}
}
