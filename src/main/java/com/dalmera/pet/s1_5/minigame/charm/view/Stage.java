/*
 * Animated charm view that flips through PNG frames read from external storage, switching to the
 * next frame on every 15th call to onDraw, so its speed depends on how often the view is redrawn.
 * It first plays the nine-frame charm sequence. After that it plays one randomly chosen two-frame
 * set (left, middle or right), then returns to the charm sequence. The state machine lives in
 * frameIndex and setIndex: setIndex -1 selects the charm sequence (or the frames array when it is
 * set), and 0..2 selects an entry of frameSets.
 */
package com.dalmera.pet.s1_5.minigame.charm.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.util.FileUtils;

import java.io.IOException;

public class Stage extends ImageView {

	/**
	 * Every frame path is built from the external storage root plus a fixed subdirectory, resolved
	 * once when the class loads.
	 */
	final static private String dataDir = Environment.getExternalStorageDirectory().getPath() +
			"/data/com.elrelia.pocket/s1/";
	
	@SuppressWarnings("unused")
	private Matrix matrix = null;

	private final String[] charmFrames = {
			dataDir + "charm_1.png",
			dataDir + "charm_2.png",
			dataDir + "charm_3.png",
			dataDir + "charm_4.png",
			dataDir + "charm_5.png",
			dataDir + "charm_6.png",
			dataDir + "charm_7.png",
			dataDir + "charm_8.png",
			dataDir + "charm_9.png"
	};
	
	private final String[] evenFrames = {
			dataDir + "charm_2.png",
			dataDir + "charm_4.png",
			dataDir + "charm_6.png",
			dataDir + "charm_8.png",
			dataDir + "charm_2.png",
			dataDir + "charm_4.png",
			dataDir + "charm_6.png",
			dataDir + "charm_8.png"
	};
	
	private final String[] oddFrames = {
			dataDir + "charm_1.png",
			dataDir + "charm_3.png",
			dataDir + "charm_5.png",
			dataDir + "charm_7.png",
			dataDir + "charm_1.png",
			dataDir + "charm_3.png",
			dataDir + "charm_5.png",
			dataDir + "charm_7.png"
	};
	
	private final String[] leftFrames = {
			dataDir + "charm_left_1.png",
			dataDir + "charm_left_2.png"
	};
	
	private final String[] middleFrames = {
			dataDir + "charm_middle_1.png",
			dataDir + "charm_middle_2.png"
	};
	
	private final String[] rightFrames = {
			dataDir + "charm_right_1.png",
			dataDir + "charm_right_2.png"
	};
	
	/**
	 * The three two-frame arrays are stored as Object and cast back to String[] when used; onDraw
	 * chooses the index at random.
	 */
	private final Object[] frameSets = {
			leftFrames,
			middleFrames,
			rightFrames
	};
	
	/**
	 * tick counts onDraw calls, frameIndex is the last frame shown in the current array, setIndex
	 * -1 means the charm sequence, and done is set once the frames array has finished.
	 */
	private int tick = 0;
	private int frameIndex = 0;
	private int setIndex = -1;
	private boolean done = false;
	private String[] frames;
	
	public Stage(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(matrix == null) {
			matrix = new Matrix();
		}
	}
	public Stage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(matrix == null) {
			matrix = new Matrix();
		}
	}
	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Resetting before the increment keeps tick from overflowing to a negative value, which
		// would break the tick%15 check.
		if(tick == Integer.MAX_VALUE) {
			tick = 0;
		}
		tick++;
		if(tick%15 == 0) {
		  frameIndex++;
		  if(setIndex == -1) {
		  	if(frames != null) {
		  		try {
			  		byte[] frame = FileUtils.readBytes(frames[frameIndex]);
			  		setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length));
			  	} catch (IOException e) {
			  		e.printStackTrace();
			  	}
			  	if(frameIndex == frames.length-1) {
			  		// -1 makes the next increment land on index 0; clearing frames hands control
			  		// back to the charm sequence.
			  		frameIndex = -1;
			  		done = true;
			  		frames = null;
			  	}
		  	}
		  	else {
			  	try {
			  		byte[] frame = FileUtils.readBytes(charmFrames[frameIndex]);
			  		setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length));
			  	} catch (IOException e) {
			  		e.printStackTrace();
			  	}
			  	if(frameIndex == charmFrames.length-1) {
			  		frameIndex = -1;
			  		// Math.random()*3 lies in [0,3), so the cast gives 0, 1 or 2; for example
			  		// 0.7*3 = 2.1 gives 2, which selects rightFrames.
			  		setIndex = (int)(Math.random()*3);
			  	}
		  	}
		  }
		  else {
			  String[] curSet = null;
			  try {
				  // curSet is assigned before the read, so it is already set when a failed read
				  // throws, and the end-of-set check below still works.
				  curSet = (String[]) frameSets[setIndex];
				  byte[] frame = FileUtils.readBytes(curSet[frameIndex]);
				  setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length));
			  } catch (IOException e) {
				  e.printStackTrace();
			  }
			  if(frameIndex == curSet.length-1) {
				  frameIndex = -1;
				  // After the last frame of a set, both indexes reset, so the next switch starts
				  // the charm sequence again at index 0.
				  setIndex = -1;
			  }
		  }
		}
		canvas.restore();
	}
}
