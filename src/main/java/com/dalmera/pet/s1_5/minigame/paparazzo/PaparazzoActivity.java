/*
 * Timed photo mini-game. On first focus it shows a photo on the stage view, and once the how-to
 * step is settled it starts two daemon timers. A 20 ms frame timer redraws the stage, and a 1 s
 * countdown ticks the 60-second round and the 8-second per-photo clock. A tap scores the stage's
 * distance value and locks input, and one second later StageHandler restores play; the shared
 * flags finished, inputLocked and inBackground gate each step. At round end the score is returned
 * to the caller under "gold".
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.util.ViewUnbinder;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1.resources.Layout;
import com.dalmera.pet.s1.resources.Strings;
import com.dalmera.pet.s1_5.minigame.BaseActivity;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;
import com.dalmera.pet.s1_5.minigame.paparazzo.view.Stage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PaparazzoActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Added when the shot value is below 20; otherwise failPenalty applies, and the score is kept
	 * at 0 or above.
	 */
	private final int successBonus=80;

	private final int failPenalty=-40;
	
	private final int roundTime=60;
	private final int stageTime=8;
	
	int score=0;
	/**
	 * Counts shots under 20; every third one raises the stage level and the count starts again.
	 */
	private int misses=0;
	
	Timer countdownTimer=null;
	Timer frameTimer=null;
	
	int remainingTime=roundTime;
	int stageTimeLeft=stageTime;

	/**
	 * Index into backgroundIds of the photo on screen; -1 tells nextPhoto to choose a new one.
	 */
	private int currentPhoto=-1;
	/**
	 * Makes the setup in onWindowFocusChanged run once, although focus can be regained many times.
	 */
	private boolean firstResume=true;
	
	boolean finished=false;
	/**
	 * While true, the per-photo countdown and the redraw ticks pause.
	 */
	boolean inputLocked=false;
	/**
	 * While true, the round countdown pauses and StageHandler skips its step.
	 */
	boolean inBackground=false;
	
	Stage stage=null;
	TextView timerText=null;
	private TextView scoreText=null;
	TextView stageTimerText=null;
	private ImageView shutterFlash=null;
	private ImageView effectView=null;
	
	ImageView timeGageBg = null;
	ImageView timeGage = null;
	
	private List<Integer> backgroundIds=new ArrayList<Integer>();
	
	/**
	 * Each handler binds to the thread that creates the activity, so messages posted from the
	 * timer threads are handled there.
	 */
	CountdownHandler countdownHandler=new CountdownHandler(this);
	RedrawHandler redrawHandler=new RedrawHandler(this);
	StageHandler stageHandler=new StageHandler(this);
	
	@Override
	public void onBackPressed(){
		// Both flags pause the clocks and redraws while the exit dialog is up; onExitCancelled
		// clears them again.
		inBackground=true;
		inputLocked=true;
		
		showExitDialog();
	}
	
	@Override
	public void onClick(View v){
		if(v.getId()==Id.stage){
			SoundManager.getInstance().playSound(this, Raw.paparazzi_shutter);
			handleShot(stage.getDistance());
		}
	}

	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(Layout.paparazzo);
		
		stage=(Stage)findViewById(Id.stage);
		timerText=(TextView)findViewById(Id.txtMiniGameTimer);
		scoreText=(TextView)findViewById(Id.txtMiniGamePoint);
		stageTimerText=(TextView)findViewById(Id.txtMiniGameStageTimer);
		effectView=(ImageView)findViewById(Id.imgMiniGameEffect);
		shutterFlash=(ImageView)findViewById(Id.imgShutterBox);
		
		timeGageBg = (ImageView)findViewById(Id.imgMiniGameTimeGageBg);
		timeGage = (ImageView)findViewById(Id.imgMiniGameTimeGage);
		
		timerText.setText(String.valueOf(remainingTime));
		scoreText.setText(String.valueOf(score));
		stageTimerText.setText(String.valueOf(stageTimeLeft));
		effectView.setVisibility(View.GONE);
		shutterFlash.setVisibility(View.GONE);
		
		stage.setOnClickListener(this);

		// Relies on the background drawable ids being consecutive integers; bg_30 itself is
		// excluded, which leaves 29 entries if they are.
		for(int i=Drawables.paparazzo_bg_1;i<Drawables.paparazzo_bg_30;i++){
			backgroundIds.add(Integer.valueOf(i));
		}
	}
	
	@Override
	protected void onDestroy(){
		ViewUnbinder.unbind(getWindow().getDecorView());
		System.gc();
		super.onDestroy();
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		inBackground=true;
		SoundManager.getInstance().stopBgm();
		lockInput();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		SoundManager.getInstance().playBgm(this, Raw.paparazzi_bg);
		
		inBackground=false;
		inputLocked=false;
		stage.setEnabled(true);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		
		// Only the first focus gain before the game ends sets up play. A returning player starts
		// at once, while a new player sees the how-to dialog, whose listeners start the timers.
		if(hasFocus && !finished && firstResume){
			nextPhoto();
			inputLocked=true;
			if(MiniGamePlays.indexOf(this, "paparazzi")!=-1){
				inputLocked=false;
				startTimers();
			}else{
				LinearLayout layout=new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				
				ImageView imageView=new ImageView(this);
				imageView.setImageResource(Drawables.howtoplay_papa);
				layout.addView(imageView);
				
				TextView textView=new TextView(this);
				textView.setGravity(Gravity.CENTER_HORIZONTAL);
				textView.setText("\r\n"+getString(Strings.howtoplay_msg)+"\r\n");
				layout.addView(textView,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				
				ScrollView scrollView=new ScrollView(this);
				scrollView.addView(layout);
				
				AlertDialogBuilder builder=new AlertDialogBuilder(this);
				builder.setTitleText(getString(Strings.howtoplay_title));
				builder.setCustomView(scrollView);
				builder.setPositiveButton(Drawables.style_subpage_btn_yes,new ConfirmListener(this));
				builder.setNegativeButton(Drawables.style_subpage_btn_no,new CancelListener(this));
				
				builder.create().show();
			}
			firstResume=false;
		}
	}
	
	@Override
	public void finish(){
		if(frameTimer != null){
			frameTimer.cancel();
		}
		if(countdownTimer != null){
			countdownTimer.cancel();
		}
		// Drops a pending StageHandler step so nextPhoto does not run after finishing; finished
		// stops startTimers from creating the timers again.
		stageHandler.removeMessages(0);
		finished=true;
		
		super.finish();
	}

	@Override
	protected final void finishActivity(){
		sendResult();
	}
	
	@Override
	protected final void onExitCancelled(){
		super.onExitCancelled();
		inBackground=false;
		inputLocked=false;
	}

	/**
	 * value comes from stage.getDistance, or is Integer.MAX_VALUE on a timeout. 10 or less is a
	 * great shot that also removes the photo from the pool, below 20 is a success worth 80, and
	 * anything else is a failure worth −40. Input stays locked until StageHandler runs a second
	 * later.
	 */
	final void handleShot(int value){
		lockInput();
		Log.i("DEVUSER", "value : " + value);

		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setDuration(500);
		anim.setFillAfter(true);
		shutterFlash.setVisibility(View.VISIBLE);
		shutterFlash.startAnimation(anim);
		
		if(value<20){
			misses++;
			if(misses>=3){
				stage.increaseLevel();
				misses=0;
			}
		
			if(value<=10){
				effectView.setBackgroundResource(Drawables.paparazzo_great);
				stage.recycleBitmap();
				// Removes by position, since currentPhoto is an int, so this photo does not come
				// back; resetting to -1 makes nextPhoto choose another.
				backgroundIds.remove(currentPhoto);
				currentPhoto=-1;
				nextPhoto();
				// nextPhoto unlocked input; it stays locked through the result pause.
				lockInput();
			}else{
				effectView.setBackgroundResource(Drawables.paparazzo_success);
			}
			score+=successBonus;
		}else{
			score+=failPenalty;
			if(score<0){
				score=0;
			}
			effectView.setBackgroundResource(Drawables.paparazzo_failed);
		}
		
		scoreText.setText(String.valueOf(score));
		effectView.setVisibility(View.VISIBLE);
		
		// One second later StageHandler calls nextPhoto and startTimers. After a great shot the
		// photo has already changed, so that call only resets the clock and unlocks input.
		stageHandler.sendEmptyMessageDelayed(0, 1000);
	}
	
	final void nextPhoto(){
		inputLocked=false;
		effectView.setVisibility(View.GONE);
		
		stageTimeLeft=stageTime;
		stageTimerText.setText(String.valueOf(stageTimeLeft));
		
		if(currentPhoto==-1){
			int next=-1;
			do{
				// next runs from 1 to size, and the modulo wraps size back to 0: with 29 photos,
				// 29 becomes 0. The loop compares against currentPhoto, which is -1 here, so it
				// runs once.
				next=(int)(Math.random()*backgroundIds.size())+1;
			}while(next==currentPhoto);
			currentPhoto=next%backgroundIds.size();
			stage.setImageResource(backgroundIds.get(currentPhoto));
		}
		stage.setEnabled(true);
	}
	
	private void lockInput(){
		inputLocked=true;
		stage.setEnabled(false);
	}

	final void sendResult(){
		Bundle bundle=new Bundle();
		bundle.putInt("gold", score);
		
    	Intent intent=new Intent();
    	intent.putExtras(bundle);
    	setResult(RESULT_OK, intent);
		
		finish();
	}

	/**
	 * Each timer is created only while its field is null, so repeated calls from listeners and
	 * StageHandler leave running timers alone; nothing starts after finished is set.
	 */
	final void startTimers(){
		if(!finished){
			if(frameTimer == null){
				FrameTask frameTask=new FrameTask(this);
				frameTimer=new Timer(true);
				// Both timers run on daemon threads, so they do not keep the process alive.
				frameTimer.schedule(frameTask, 20, 20);
			}
			if(countdownTimer == null){
				CountdownTask countdownTask=new CountdownTask(this);
				countdownTimer=new Timer(true);
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
		}
	}
}
