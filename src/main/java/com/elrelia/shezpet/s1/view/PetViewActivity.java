/*
 * Plays one downloaded movie split into five segments and charges gold for each segment the user
 * picks. onCreate reads the movie name and gold amount from the intent, sets up the five buttons
 * and passes the region's XML resource for list index 8 to checkDownloads; onNoDownloadNeeded
 * starts a loader thread. A button click seeks to its segment start and stores the segment end in
 * stopTime. It then either charges gold and starts playback or shows an insufficient-gold dialog.
 * A gold value of exactly -150 selects the pet tables and drawables, any other value the sport
 * ones, and the 20 ms timer is cancelled on finish and on destroy.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.xmldata.MovieListSource;
import com.elrelia.shezpet.s1.http.ContentLoader;

import java.util.Timer;

public class PetViewActivity extends BaseActivity implements View.OnClickListener {
	
	VideoView videoView = null;
	
	RelativeLayout loadingLayout = null;
	
	private ImageView loadingImage = null;
	
	private Button petButton1 = null;
	
	private Button petButton2 = null;
	
	private Button petButton3 = null;
	
	private Button petButton4 = null;
	
	private Button petButton5 = null;
	
	Handler handler = new Handler();
	
	String movieName = null;
	
	/**
	 * Gold change per segment, read from the intent with 0 when absent; a negative value is
	 * charged on each click.
	 */
	private int gold = 0;
	
	Timer timer = null;
	
	/**
	 * End in ms of the current segment, paired with the start passed to seekTo; 1000 until a
	 * button is pressed.
	 */
	int stopTime = 1000;
	
	/**
	 * Start positions in ms for buttons 1 to 5 in pet mode, each paired with petStopTimes at the
	 * same index; for example, button 2 plays from 12000 to 22000.
	 */
	private final int[] petSeekTimes = new int[]{
			0,
			12000,
			24000,
			36000,
			42000
	};
	
	private final int[] petStopTimes = new int[]{
			10000,
			22000,
			34000,
			40000,
			47000
	};
	
	/**
	 * Sport-mode equivalents; for example, button 4 plays from 72000 to 106000.
	 */
	private final int[] sportSeekTimes = new int[]{
			0,
			19000,
			48000,
			72000,
			108000
	};
	
	private final int[] sportStopTimes = new int[]{
			17000,
			46000,
			70000,
			106000,
			140000
	};
	
	private Animation.AnimationListener rotationListener = 
			new PetViewAnimationListener(this);
	Handler uiHandler = new PetViewProgressHandler(this);
	
	final void initViews() {
		
		loadingLayout = (RelativeLayout)findViewById(R.id.layoutLoading);
		loadingImage = (ImageView)findViewById(R.id.imgLoading);
		petButton1 = (Button)findViewById(R.id.btnPet1);
		petButton2 = (Button)findViewById(R.id.btnPet2);
		petButton3 = (Button)findViewById(R.id.btnPet3);
		petButton4 = (Button)findViewById(R.id.btnPet4);
		petButton5 = (Button)findViewById(R.id.btnPet5);
		
		if (gold == -150) {
		
			petButton1.setBackgroundResource(R.drawable.style_petmode_btn_pet_1);
			petButton2.setBackgroundResource(R.drawable.style_petmode_btn_pet_5);
			petButton3.setBackgroundResource(R.drawable.style_petmode_btn_pet_3);
			petButton4.setBackgroundResource(R.drawable.style_petmode_btn_pet_4);
			petButton5.setBackgroundResource(R.drawable.style_petmode_btn_pet_2);
		
		} else {
			
			petButton1.setBackgroundResource(R.drawable.style_petmode_btn_sport_1);
			petButton2.setBackgroundResource(R.drawable.style_petmode_btn_sport_4);
			petButton3.setBackgroundResource(R.drawable.style_petmode_btn_sport_2);
			petButton4.setBackgroundResource(R.drawable.style_petmode_btn_sport_3);
			petButton5.setBackgroundResource(R.drawable.style_petmode_btn_sport_5);
			
		}
		
		setupButton(petButton1);
		setupButton(petButton2);
		setupButton(petButton3);
		setupButton(petButton4);
		setupButton(petButton5);
				
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pet_view);
		
		// save extras
		
		movieName = getIntent().getStringExtra("movie");
		gold = getIntent().getIntExtra("gold", 0);
		
		// track for analytics
		
		Analytics.trackScreen(this, "MAIN/STAGE/PET/"+movieName);
		
		// get the views
		
		initViews();		
		
		int movie_idx = 8;
		
		MovieListSource mls = MovieListSource.forRegionCode(Region.getRegion());
		
		// The region's list source maps index 8 to an XML resource id, which checkDownloads
		// receives.
		int xml = mls.getXmlResId(movie_idx);
		
		checkDownloads(xml);
	}
	
	private void setupButton(final Button button) {
		
		button.setOnClickListener(this);		
		button.setVisibility(View.VISIBLE);
		
	}
	
	void setButtonsEnabled(final boolean enabled) {
		
		// Alpha 255 draws the backgrounds opaque and 100 dims them to show the disabled state.
		petButton1.setEnabled(enabled);
		petButton2.setEnabled(enabled);
		petButton3.setEnabled(enabled);
		petButton4.setEnabled(enabled);
		petButton5.setEnabled(enabled);
		
		if (enabled == true) {
			petButton1.getBackground().setAlpha(255);
			petButton2.getBackground().setAlpha(255);
			petButton3.getBackground().setAlpha(255);
			petButton4.getBackground().setAlpha(255);
			petButton5.getBackground().setAlpha(255);
		} else {
			petButton1.getBackground().setAlpha(100);
			petButton2.getBackground().setAlpha(100);
			petButton3.getBackground().setAlpha(100);
			petButton4.getBackground().setAlpha(100);
			petButton5.getBackground().setAlpha(100);
		}
		
	}
	
	final void startLoadingAnimation() {
		
		// The pivot is the image's centre in pixels; this runs from onWindowFocusChanged, after
		// layout, because getWidth and getHeight return 0 before the view is laid out.
		RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, loadingImage.getWidth()/2, loadingImage.getHeight()/2);				
		anim.setDuration(5000);

		anim.setAnimationListener(rotationListener);
		
		loadingImage.setAnimation(anim);
		
	}

	// binds the video view to the downloaded movie file
	void initVideoView() {
		
		videoView = (VideoView)findViewById(R.id.video);
		videoView.setOnCompletionListener(new PetViewCompletionListener(this));
		videoView.setOnPreparedListener(new PetViewPreparedListener(this));
		videoView.setVideoPath(ContentLoader.getMoviePath(movieName, this));
		
	}

	// polls the playback position every 20 ms
	void startStopTimer() {
		
		PetViewTimerTask task = new PetViewTimerTask(this);
		// Timer(true) runs on a daemon thread, so it does not keep the process alive; the task
		// first runs after 20 ms.
		timer = new Timer(true);
		timer.schedule(task, 20L, 20L);
		
	}
	
	@Override
	protected final void onNoDownloadNeeded() {
		
		// Loading runs on its own thread so the UI thread is not held up.
		Thread t = new PetViewLoaderThread(this);
		t.start();		
		
	}
	
	@Override
	public void finish() {
		
		// end the timer task
		
		if ((timer != null)) {
			// onDestroy cancels the timer as well; a second cancel on a Timer has no effect.
			timer.cancel();
		}
		
		super.finish();
	
	}

	@Override
	protected void onDestroy() {
		// A screen destroyed without finish (say, recreated) ends its timer task too.
		if ((timer != null)) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
				
		super.onBackPressed();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// send start for analytics
		
		Analytics.activityStart(this);		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// send stop for analytics
		
		Analytics.activityStop(this);
	}
		
	@Override
	public void onClick(View v) {
		
		// play click sound
		
		SoundManager.getInstance().playSound(this, R.raw.click);
		
		// Buttons are disabled before the seek, and only the insufficient-gold branch re-enables
		// them here.
		setButtonsEnabled(false);
		
		switch(v.getId()) {
		
			// navigate to given part
		
			case R.id.btnPet1:
				
				if (gold == -150) {
					videoView.seekTo(petSeekTimes[0]);	
					stopTime = petStopTimes[0];
				}
				else {					
					videoView.seekTo(sportSeekTimes[0]);
					stopTime = sportStopTimes[0];
				}
				
				break;
				
			case R.id.btnPet2:
				
				if (gold == -150) {
					videoView.seekTo(petSeekTimes[1]);
					stopTime = petStopTimes[1];
				}
				else {					
					videoView.seekTo(sportSeekTimes[1]);
					stopTime = sportStopTimes[1];
				}
				
				break;
				
			case R.id.btnPet3:
				
				if (gold == -150) {
					videoView.seekTo(petSeekTimes[2]);
					stopTime = petStopTimes[2];
				}
				else {					
					videoView.seekTo(sportSeekTimes[2]);
					stopTime = sportStopTimes[2];
				}
				
				break;
				
			case R.id.btnPet4:
				
				if (gold == -150) {
					videoView.seekTo(petSeekTimes[3]);
					stopTime = petStopTimes[3];
				}
				else {					
					videoView.seekTo(sportSeekTimes[3]);
					stopTime = sportStopTimes[3];
				}
				
				break;
				
			case R.id.btnPet5:
				
				if (gold == -150) {
					videoView.seekTo(petSeekTimes[4]);
					stopTime = petStopTimes[4];
				}
				else {					
					videoView.seekTo(sportSeekTimes[4]);
					stopTime = sportStopTimes[4];
				}
				
				break;
				
		}
		
		// check gold and spend
		
		int goldNeeded = gold*-1;
		// goldNeeded flips the sign: gold -150 needs 150. With 100 available the dialog is shown,
		// while with 200 addGold adds -150, leaving 50, and playback starts. With gold 0 nothing
		// is needed and the check always passes.
		int goldAvailable = GoldStore.getGold(this);
		
		if (goldAvailable < goldNeeded) {
			

			// The seek and the stopTime change above have already happened, so the video sits at
			// the new position without playing.
			setButtonsEnabled(true);

			// insufficient gold
			
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
	    	dialogBuilder.setTitleText(getString(R.string.msg_50));

	    	dialogBuilder.setMessage(Html.fromHtml(getString(R.string.msg_47)).toString());
	    	dialogBuilder.setPositiveButton(R.drawable.style_subpage_btn_yes, new PetViewGoldStoreListener(this));
	    	dialogBuilder.setNegativeButton(R.drawable.style_subpage_btn_no, new PetViewDismissListener(this));
	    	    	    	    		    	
	    	// The extra neutral button is offered only where RegionFlags allows it.
	    	if (RegionFlags.isAllowedRegion())
	    		dialogBuilder.setNeutralButton(new PetViewAdDismissListener(this));
	    	    
	    	dialogBuilder.create().show();
			
		} else {
			
			GoldStore.addGold(this, gold);
			
			videoView.start();
			
            // The toast shows the signed amount, for example -150G followed by the message text.
            Toast.makeText(this, "" + gold + "G" + getString(R.string.msg_1), Toast.LENGTH_SHORT).show();

		}
    	
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// A new rotation is set on every focus gain, not only the first.
		if (hasFocus) {
			
			// start loading animation
			
			startLoadingAnimation();
		    				
			// close on unsupported devices
			
			if (DeviceChecker.isBlocked()) {
				String text = getString(R.string.msg_45);
			    Toast.makeText(this,text, Toast.LENGTH_SHORT).show();
	            finish();							    	
			} 						
			
		}
				
	}

}
