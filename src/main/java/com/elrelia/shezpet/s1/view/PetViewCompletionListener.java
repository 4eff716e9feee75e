/*
 * Re-enables the pet view buttons once the media player reaches the end of playback, so input is
 * allowed again after a clip.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;

final class PetViewCompletionListener implements MediaPlayer.OnCompletionListener {
    final PetViewActivity activity;

    PetViewCompletionListener(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(final MediaPlayer player) {
        this.activity.setButtonsEnabled(true);
    }
}
