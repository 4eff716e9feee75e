/*
 * Custom ImageView that runs the balloon game. spawnBalloon adds sprites, and each onDraw moves
 * them by elapsed time, draws them and drops those past the top. A touch-down pops the first
 * balloon whose box holds the touch and leaves a fading flash where it was. Pops and misses are
 * kept as a flag and a count that a caller drains with consumePopped and takeMissed.
 */
package com.dalmera.pet.s1_5.minigame.balloon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1_5.minigame.balloon.sprite.BalloonSprite;

import java.util.ArrayList;

public class Stage extends ImageView
{
	private boolean popped;
	private ArrayList balloons;
	private Paint balloonPaint;
	private Matrix balloonMatrix;
	private Paint flashPaint;
	private Bitmap flashBitmap;
	private Matrix flashMatrix;
	private long lastFrameTime;
	/**
	 * Balloons that reached the top since the last takeMissed call.
	 */
	private int missed;
	private int bonus;
	private BalloonPopListener listener;

	public Stage(Context context, AttributeSet attrs) {

		super(context, attrs);

		popped = false;
		missed = 0;
		balloonMatrix = null;
		balloonPaint = null;
		balloons = new ArrayList();
		flashBitmap = null;
		flashPaint = null;
		flashMatrix = null;
		bonus = 0;

		initialize();
	}
	
	public Stage(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		
		popped = false;
		missed = 0;
		balloonMatrix = null;
		balloonPaint = null;
		balloons = new ArrayList();
		flashBitmap = null;
		flashPaint = null;
		flashMatrix = null;
		bonus = 0;
		
		initialize();
	}

	private void initialize() {

		balloonMatrix = new Matrix();
		flashMatrix = new Matrix();

		balloonPaint = new Paint();
		flashPaint = new Paint();
		flashPaint.setAlpha(0);

		Drawable flash = getResources().getDrawable(Drawables.balloon_0); // We use balloon 0 for flash image
		flashBitmap = Bitmap.createBitmap(flash.getMinimumWidth(), flash.getMinimumHeight(), Bitmap.Config.ARGB_8888);
		Canvas temp = new Canvas(flashBitmap);
		flash.setBounds(0, 0, flash.getMinimumWidth(), flash.getMinimumHeight());
		flash.draw(temp);

		lastFrameTime = System.currentTimeMillis();
	}

	public final void addBonus() {

		// Each call raises the speed of later spawns by 70; balloons already spawned keep theirs.
		bonus += 70;
	}

	public final void setListener(BalloonPopListener listener) {

		this.listener = listener;
	}

	public final void spawnBalloon() {

		// i is 1..100: the 50 even values give speed 200, the 25 odd values below 50 give 300, odd
		// 51..83 (17) give 450, and odd 85..99 (8) give 900, each plus bonus.
		int i = (int) (Math.random() * 100.0d);
		i += 1;

		int blackAvoidHead = 0;
		int blackAvoidTail = 0;

		// originX is the sum of two halves of random values in [0, width-100), so it stays in that
		// range and clusters toward its middle.
		blackAvoidHead = (int) (Math.random() * (getWidth() - 100));
		blackAvoidHead /= 2;
		blackAvoidTail = (int) (Math.random() * (getWidth() - 100));
		blackAvoidTail /= 2;

		BalloonSprite sprite;
		if (i % 2 == 0) {

			sprite = new BalloonSprite(200 + bonus, blackAvoidHead + blackAvoidTail, getResources().getDrawable(Drawables.balloon_20));
		}
		else if (i < 50) {

			sprite = new BalloonSprite(300 + bonus, blackAvoidHead + blackAvoidTail, getResources().getDrawable(Drawables.balloon_30));
		}
		else if (i < 85) {

			sprite = new BalloonSprite(450 + bonus, blackAvoidHead + blackAvoidTail, getResources().getDrawable(Drawables.balloon_15));
		}
		else {

			sprite = new BalloonSprite(900 + bonus, blackAvoidHead + blackAvoidTail, getResources().getDrawable(Drawables.balloon_10));
		}

		balloons.add(sprite);
	}

	public final void clearBalloons() {

		balloons.clear();
	}

	/**
	 * Returns true once after a pop and clears the flag; several pops before a call count as one.
	 */
	public final boolean consumePopped() {

		if (popped) {

			popped = false;
			return true;
		}

		return false;
	}

	public final int takeMissed() {

		if (missed != 0) {

			int value = missed;
			missed = 0;
			return value;
		}

		return 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		float timeDelta = (System.currentTimeMillis() - lastFrameTime) / 1000.0f;
		lastFrameTime = System.currentTimeMillis();

		// Capping at 0.1 s keeps a long gap between frames from moving balloons far in one step.
		if (timeDelta > 0.1f) { // Not allow timeDelta over a certain threshold

			timeDelta = 0.1f;
		}

		canvas.save();
		int count = balloons.size();
		ArrayList removeList = new ArrayList();
		float h = getHeight();
		float y = 0.0f;

		for (int i = 0; i < count; ++i) {

			// advance gets h*timeDelta, so a balloon rises speed*h*timeDelta/1000 pixels; with
			// speed 200, h 1000 and 0.05 s that is 10 pixels, drawn with its top at h minus its
			// altitude.
			y = h - ((BalloonSprite) balloons.get(i)).advance(h * timeDelta);

			if (y > 0.0f) { // If it is still on screen, draw it.

				balloonMatrix.setTranslate(((BalloonSprite) balloons.get(i)).getOriginX(), y);
				canvas.drawBitmap(((BalloonSprite) balloons.get(i)).getBitmap(), balloonMatrix, balloonPaint);
			}
			else { // Else add it to the remove list.

				// A balloon whose altitude reaches the view height counts as missed.
				missed += 1;
				removeList.add((BalloonSprite) balloons.get(i));
			}
		}

		// Removal after the drawing loop
		count = removeList.size();
		// Removing inside the first loop would shift indexes while i and count still walk the old
		// list.
		for (int i = 0; i < count; ++i) {

			balloons.remove(removeList.get(i));
		}

		// Flash image, fading out
		if (flashPaint.getAlpha() > 20) {

			// A pop sets alpha to 255; each frame drops it by 20 while above 20, so the flash is
			// drawn 12 times, at 235 down to 15.
			flashPaint.setAlpha(flashPaint.getAlpha() - 20);
			canvas.drawBitmap(flashBitmap, flashMatrix, flashPaint);
		}

		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) { // We look for touch down event

			int count = balloons.size();
			int h = getHeight();

			for (int i = 0; i < count; ++i) { // Bounding box check, with mathematical judgment for balloons

				float x = event.getX();
				// y is measured up from the bottom so it can be compared with altitude.
				float y = h - event.getY();

				// The hit box is 200 by 200 pixels, centred 50 right of originX and 50 below the
				// altitude; list order decides which of several overlapping balloons pops.
				if (Math.abs(x - ((BalloonSprite) balloons.get(i)).getOriginX() - 50.0f) < 100.0f &&
					Math.abs(y - ((BalloonSprite) balloons.get(i)).getAltitude() + 50.0f) < 100.0f) {

					flashMatrix.setTranslate((((BalloonSprite) balloons.get(i)).getOriginX()), getHeight() - ((BalloonSprite) balloons.get(i)).getAltitude()); // Arrange for flash image
					flashPaint.setAlpha(255);
					// Returning right after remove keeps the loop from reading past the shortened
					// list.
					balloons.remove(i);
					popped = true;

					if (listener != null) {

						listener.onBalloonPopped();
					}

					return super.onTouchEvent(event);
				}
			}

			if (listener != null) {

				listener.onBalloonPopped();
			}
		}

		return super.onTouchEvent(event);
	}
}
