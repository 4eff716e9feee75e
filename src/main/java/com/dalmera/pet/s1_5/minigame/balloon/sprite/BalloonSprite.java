/*
 * Holds one rising balloon: its drawable is drawn once into a bitmap of the drawable's minimum
 * size, and its altitude grows with each advance call.
 */
package com.dalmera.pet.s1_5.minigame.balloon.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BalloonSprite
{
	private Bitmap bitmap;
	private float altitude;
	private int speed;
	private int originX;

	public BalloonSprite(int speed, int originX, Drawable balloon) {

		bitmap = null;
		altitude = 100.0f;
		this.speed = -1;
		this.originX = -1;

		this.speed = speed;
		this.originX = originX;

		bitmap = Bitmap.createBitmap(balloon.getMinimumWidth(), balloon.getMinimumHeight(), Bitmap.Config.ARGB_8888);
		Canvas temp = new Canvas(bitmap);
		balloon.setBounds(0, 0, balloon.getMinimumWidth(), balloon.getMinimumHeight());
		balloon.draw(temp);
	}

	/**
	 * Adds speed*delta/1000 and returns the new altitude; with speed 200 and delta 50 the altitude
	 * rises by 10 from its start of 100.
	 */
	public final float advance(float delta) {

		altitude += (speed * delta * 0.001f);
		return altitude;
	}

	public final Bitmap getBitmap() {

		return bitmap;
	}

	public final int getOriginX() {

		return originX;
	}

	public final float getAltitude() {

		return altitude;
	}
}
