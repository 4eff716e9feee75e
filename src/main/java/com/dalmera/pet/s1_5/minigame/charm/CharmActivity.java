/*
 * Runs a three-choice guessing game over one video: startGame plays it and GameHandler polls the
 * position every 200 ms. Near 8000 ms a countdown of three fading images (GameHandler,
 * CueTwoListener, CueOneListener) ends in ResultListener, which settles the toggle choice, seeks
 * to a result segment and resumes polling. When GameHandler sees that segment reach nextStop it
 * takes a heart and loops back to 4000 ms for the next choice, until hearts run out. The paused,
 * playing and finished flags are shared with those helpers.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

public class CharmActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * The video is read from this folder on external storage; onCreate appends the file name.
	 */
	private static final String dataPath = Environment.getExternalStorageDirectory().getPath() + "/data/com.elrelia.pocket/s1/";

	private final int loopStartMs = 4000;
	private final int endMs = 8000;
	/**
	 * Indexed by the resolved pick 0..2: ResultListener seeks to a seek time and GameHandler ends
	 * the segment once playback nears the matching stop time.
	 */
	final int[] winSeekTimes = { 18000, 31000, 44000 };
	final int[] winStopTimes = { 22000, 36000, 51000 };
	final int[] loseSeekTimes = { 11000, 23000, 36000 };
	final int[] loseStopTimes = { 16000, 30000, 43000 };

	private final int heartsPerRound = 5;
	private final int startPoints = 0;
	private final int maxRemaining = 5;

	int choice = -1; //-1 no choice, 0 left, 1 middle, 2 right
	int nextStop;

	int points = 0;
	/**
	 * Hearts left; GameHandler takes one at the end of each result segment and ends the game at
	 * zero.
	 */
	int remaining = 5;
	
	private boolean firstFocus = true;
	
	boolean finished;
	boolean paused; // will set false if start activity or focus
	/**
	 * True while the video runs toward the 8000 ms countdown point, false while a result segment
	 * plays.
	 */
	boolean playing;
	/**
	 * Set by the branch ResultListener took; when true and a choice was made, the next round's
	 * random pick is replaced by that choice.
	 */
	boolean lastWasWin;

	VideoView gameVideo = null;
	private TextView timerText = null;
	TextView pointsText = null;

	private ToggleButton leftButton = null;
	private ToggleButton middleButton = null;
	private ToggleButton rightButton = null;

	ImageView effectView = null;

    GameHandler handler = new GameHandler(this);
    Animation.AnimationListener cueTwoListener = new CueTwoListener(this);

    Animation.AnimationListener cueOneListener = new CueOneListener(this);
    Animation.AnimationListener resultListener = new ResultListener(this);

    /**
     * Enabling also unchecks all three toggles so a new round shows no selection.
     */
    final void setControlsEnabled(boolean state) {

		leftButton.setEnabled(state);
		middleButton.setEnabled(state);
		rightButton.setEnabled(state);

		if (state) {

			leftButton.setChecked(false);
			middleButton.setChecked(false);
			rightButton.setChecked(false);
		}
	}

	/**
	 * Only plays the video and marks the playing phase; polling is posted by onWindowFocusChanged.
	 */
	final void startGame() {

        gameVideo.start();
		playing = true;
		nextStop = endMs;
	}

	final void updateHearts() {

		String hearts = "";
		for (int i = 0; i < remaining; ++i) {

			hearts += "\u2665";
		}

		timerText.setText(hearts);
	}

	@Override
	public void finish() {
        Log.e("ROOEX", "finish");
        // Drops pending polls and sets finished so no handler path posts another.
        if (handler != null) {

            handler.removeMessages(0);
        }
        
        finished = true;
        gameVideo.pause();
		super.finish();
	}

	@Override
	public void onBackPressed() {
	
		showExitDialog();
	}

	@Override
	public void onClick(View view) {

		// One choice per round: a toggle press records its index and disables all three until
		// GameHandler enables them again.
		if (view.getId() == Id.btnMiniGameLeft) {

			choice = 0;
		}
		else if (view.getId() == Id.btnMiniGameMiddle) {

			choice = 1;
		}
		else if (view.getId() == Id.btnMiniGameRight) {

			choice = 2;
		}

		setControlsEnabled(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(Layout.charm);

        Log.e("ROOEX", "onCreate");
		gameVideo = (VideoView) findViewById(Id.gameVideo);
		timerText = (TextView) findViewById(Id.txtMiniGameGameTimer);
		pointsText = (TextView) findViewById(Id.txtMiniGamePoint);
		leftButton = (ToggleButton) findViewById(Id.btnMiniGameLeft);
		middleButton = (ToggleButton) findViewById(Id.btnMiniGameMiddle);
		rightButton = (ToggleButton) findViewById(Id.btnMiniGameRight);
		effectView = (ImageView) findViewById(Id.imgMiniGameEffect);

        updateHearts();
		pointsText.setText(String.valueOf(points));
		effectView.setVisibility(android.view.View.GONE);

		leftButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

        gameVideo.setVideoPath(dataPath + "m_game_game_0004.mp4.rox");
	}

	@Override
	protected void onPause() {

		super.onPause();
		SoundManager.getInstance().stopBgm();
		// GameHandler neither acts nor reposts while paused, so the poll chain stops here and
		// restarts on the next focus gain.
		paused = true;
	}

	@Override
	protected void onResume() {

		super.onResume();
		paused = false;
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

		// Each focus gain while not finished posts a poll 200 ms later.
		if (hasFocus && !finished) {

			handler.sendEmptyMessageDelayed(0, 200);
		}
		
		if (firstFocus) {
			
			firstFocus = false;
			
			// Held paused so polls do nothing until the game starts, at once when MiniGamePlays
			// already lists "charm", otherwise from a button of the how-to-play dialog.
			paused = true;
			
			if (MiniGamePlays.indexOf(this, "charm") != -1) {

				paused = false;
				startGame();
			}
			else {
				
				// Help dialog: an image and message in a scroll view; both buttons start the game,
				// and only the positive one records "charm".
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				
				ImageView image = new ImageView(this);
				image.setImageResource(Drawables.howtoplay_charm);
				
				linearLayout.addView(image);
				
				TextView text = new TextView(this);
				text.setGravity(Gravity.CENTER_HORIZONTAL);
				text.setText("\n" + getString(Strings.howtoplay_msg) + "\n");
				linearLayout.addView(text, new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				ScrollView scrollView = new ScrollView(this);
				scrollView.addView(linearLayout);
				
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.setTitleText(getString(Strings.howtoplay_title));
				builder.setCustomView(scrollView);
				builder.useFixedCustomHeight();
				builder.setPositiveButton(Drawables.style_subpage_btn_yes, new PlayDialogListener(this));
				builder.setNegativeButton(Drawables.style_subpage_btn_no, new CancelDialogListener(this));
						
				builder.create().show();
			}
		}
    }
}
