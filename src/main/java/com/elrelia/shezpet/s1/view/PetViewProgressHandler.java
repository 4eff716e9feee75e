/*
 * Called on each message, it checks how far the pet video has played. Once playback is near the
 * clip's stop time, it pauses and re-enables the buttons.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;

final class PetViewProgressHandler extends Handler {
    final PetViewActivity activity;

    PetViewProgressHandler(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Stop playback once within 400 ms of the clip's stop time.
        if (this.activity.videoView.getCurrentPosition() + 400 >= this.activity.stopTime) {
            // Example: with stopTime 5000, a position of 4600 or more pauses while 4599 keeps
            // playing. Later messages re-apply the pause.
            this.activity.videoView.pause();
            this.activity.setButtonsEnabled(true);
        }
    }
}
