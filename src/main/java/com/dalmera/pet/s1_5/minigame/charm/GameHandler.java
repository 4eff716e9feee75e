/*
 * Drives the game from one repeating message: each poll reads the video position and either starts
 * the countdown or ends a result segment. It holds the activity weakly and does nothing when the
 * activity is gone or paused, and in that case posts no further message, so the chain stops until
 * someone posts again.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Strings;

import java.lang.ref.WeakReference;

final class GameHandler extends Handler {

	WeakReference<CharmActivity> activityRef;

	GameHandler(CharmActivity activity) {

		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {

		CharmActivity activity = activityRef.get();

		if (activity != null && !activity.paused) {

			Log.d("ROOEX", "video : " + activity.gameVideo.getCurrentPosition());

			if (activity.playing) {

				// The 300 ms lead fires each check once playback is within 300 ms of the target.
				int now = activity.gameVideo.getCurrentPosition() + 300; // Current position plus 300 ms
				
				// 8000 matches endMs; nothing is reposted here, since ResultListener posts the
				// next poll after the countdown.
				if (now >= 8000) {

					SoundManager.getInstance().playBgm(activity.getApplicationContext(), Raw.charm_bg);
					activity.gameVideo.pause();

					final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
					fadeOut.setDuration(1000);
					fadeOut.setAnimationListener(activity.cueTwoListener);

					activity.effectView.setBackgroundResource(Drawables.charm_time_3);
					activity.effectView.startAnimation(fadeOut);
					activity.effectView.setVisibility(View.VISIBLE);
				}
				else if (!activity.finished)
					activity.handler.sendEmptyMessageDelayed(0, 200);
			}
			else {

				int now = activity.gameVideo.getCurrentPosition() + 300; // Current position plus 300 ms
				
				if (now >= activity.nextStop) {
					
					// Segment over: the playing phase resumes and a heart is spent for the round.
					activity.playing = true;
					activity.effectView.setVisibility(View.GONE);
					activity.remaining--;
					activity.updateHearts();
					
					// Game over once the last heart goes; finished stops all further polls.
					if (activity.remaining <= 0) {
						
						activity.finished = true;
						
						AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
						dialog.setTitleText(activity.getString(Strings.result_title));
						dialog.setMessage(activity.getString(Strings.exp_msg) + activity.points + "點");
						dialog.disableCancel();
						dialog.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultDialogListener(activity));
						
						dialog.create().show();
						activity.gameVideo.pause();
					}
					else {

						activity.setControlsEnabled(true);
						// Seeking back to 4000 ms replays the 4000 to 8000 ms stretch as the
						// choosing window while the toggles are enabled.
						activity.gameVideo.seekTo(4000);
					}
				}

				if (!activity.finished)
					activity.handler.sendEmptyMessageDelayed(0, 200);
			}
		}

		super.handleMessage(message);
	}
}
