/*
 * Handles pop events from the stage and tracks the combo: each pop that consumePopped reports as
 * true adds one, and a false result resets the combo to zero.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1_5.minigame.balloon.view.BalloonPopListener;

final class StageCallback implements BalloonPopListener {
    final BalloonActivity activity;

    StageCallback(BalloonActivity balloonActivity) {
        this.activity = balloonActivity;
    }

    public final void onBalloonPopped() {
        boolean flag = activity.stage.consumePopped();
        if (flag) {
            SoundManager.getInstance().playSound(activity, Raw.balloon_pop);
            activity.combo = 1 + activity.combo;
            // Every fifth pop in a row gives a bonus.
            if (activity.combo >= 5) {
                // For example, five true pops in a row add 3 points, play the bonus sound, call
                // addBonus and set the combo back to zero. The effect fades in from 0, and
                // EffectEndListener hides it afterwards.
                activity.combo = 0;
                SoundManager.getInstance().playSound(activity, Raw.balloon_great);
                activity.showEffect(Drawables.paparazzo_success, 0.0F, new EffectEndListener(activity));
                activity.score = 3 + activity.score;
                activity.scoreView.setText(String.valueOf(activity.score));
                activity.stage.addBonus();
            }
        } else {
            activity.combo = 0;
        }
    }
}
