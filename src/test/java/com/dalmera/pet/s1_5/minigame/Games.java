package com.dalmera.pet.s1_5.minigame;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What a device does for the mini-games, shared by their tests: the game is started as the
 * action popup starts it and given the window; its clock ticks are the messages its timers post,
 * handed to its handler at once instead of waiting out real time; frames are drawn when a view
 * moves in onDraw; the looping music plays for a long time.
 */
public final class Games {
	private Games() {
	}

	/** A game started as ActionActivity starts it, its how-to-play seen before (tag) or not (null). */
	public static <T extends Activity> T start(Class<T> game, String seenTag) {
		// A fixed ANDROID_ID gives every run the same device id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "games-test");
		// Every media file reports 86,400,000 ms, a day, so the music never reaches its end within
		// a test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
		if (seenTag != null) {
			// Recording the tag marks the how-to-play as seen, so no dialog covers the game.
			MiniGamePlays.append(RuntimeEnvironment.getApplication(), seenTag);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game);
		return Robolectric.buildActivity(game, intent).setup().windowFocusChanged(true).get();
	}

	/** n ticks of a game's clock, as its timer task would post them. */
	public static void tick(Handler clock, int n) {
		for (int i = 0; i < n; i++) {
			// Each tick is an empty message (what 0) handled at once on the calling thread, with
			// nothing queued.
			clock.handleMessage(Message.obtain());
		}
	}

	/** n frames of a view, as a device draws them. */
	public static void draw(View view, int frames) {
		// createBitmap rejects a size of 0, which a view not yet laid out has, so the bitmap is at
		// least 1×1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < frames; i++) {
			// Each frame draws on a fresh Canvas over the same bitmap.
			view.draw(new Canvas(bitmap));
		}
	}

	/** A finger put down or lifted at (x, y) in the view. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// x and y are relative to the view. Down time and event time are both now.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public static String dialogText() {
		return ((TextView) openDialog().findViewById(Id.txtMessage)).getText().toString();
	}

	/** Taps OK on the result dialog and returns what the game hands back to the action popup. */
	public static int result(Activity game, String key) {
		openDialog().findViewById(Id.btnPositive).performClick();
		// Idling runs what the click posted before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// -1 when the game set no such extra.
		return shadowOf(game).getResultIntent().getIntExtra(key, -1);
	}
}
