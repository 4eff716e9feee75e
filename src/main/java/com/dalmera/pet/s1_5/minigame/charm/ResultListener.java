/*
 * Settles a round when the last countdown fade ends: compares the toggle choice with a pick from
 * 0..2, seeks the video to the matching segment, updates points and the effect image, then
 * restarts playback and polling.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.view.View;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dalmera.pet.s1.resources.Drawables;

final class ResultListener implements Animation.AnimationListener {

    final CharmActivity activity;

    ResultListener(CharmActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        activity.setControlsEnabled(false);
        activity.playing = false;
		int random = (int) (Math.random() * 3);

		Log.v("ROOEX", "random : " + random);
		Log.v("ROOEX", "choice : " + activity.choice);

		// After a round through the first branch, a made choice replaces the pick, so the two are
		// equal and the second branch runs.
		if (activity.lastWasWin && activity.choice != -1) {
			
			random = activity.choice;
		}
		
		// With no choice (-1) this is always true, since the pick is 0, 1 or 2.
		if (activity.choice != random) {

			Log.e("ROOEX", "WIN : " + activity.loseSeekTimes[random]);
			activity.gameVideo.seekTo(activity.winSeekTimes[random]);
			activity.nextStop = activity.winStopTimes[random];
			activity.points += 0;
			activity.effectView.setBackgroundResource(Drawables.charm_etf_lose);
			activity.lastWasWin = true;
		}
		else {
			
			Log.w("ROOEX", "LOSE : " + activity.loseSeekTimes[random]);
			activity.gameVideo.seekTo(activity.loseSeekTimes[random]);
			activity.nextStop = activity.loseStopTimes[random];
			// Only this branch adds points, 5 per round.
			activity.points += 5;

			activity.effectView.setBackgroundResource(Drawables.charm_etf_win);
			activity.lastWasWin = false;
		}

        activity.choice = -1;

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // The effect image fades in after 2 s, over 1 s.
        fadeIn.setStartOffset(2000);
        fadeIn.setDuration(1000);
        activity.effectView.setAnimation(fadeIn);
        activity.effectView.setVisibility(View.VISIBLE);
        
        if(activity.points <= 0)
        	activity.points = 0;
        
        activity.pointsText.setText(String.valueOf(activity.points));
        activity.gameVideo.start();

        if (!activity.finished) {

            activity.handler.sendEmptyMessageDelayed(0, 200);
        }
    }

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
