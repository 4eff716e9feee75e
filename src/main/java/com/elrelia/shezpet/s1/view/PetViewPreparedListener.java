/*
 * Prepared callback for the pet video. When the video is ready it hides the loading layout, starts
 * the stop timer, starts playback and initialises the views. It does none of this if the activity
 * is already finishing.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.view.View;

final class PetViewPreparedListener implements MediaPlayer.OnPreparedListener {
    final PetViewActivity activity;

    PetViewPreparedListener(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        // Bails out so a closing screen does not get its views changed or a timer started.
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.startStopTimer();
        if (null != mp) {
            mp.start();
        }
        this.activity.initViews();
    }
}
