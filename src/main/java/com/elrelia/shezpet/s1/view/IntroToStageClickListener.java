/*
 * Dialog button handler that leaves the intro for the stage screen. It stops background music,
 * plays a click sound and initialises level storage before starting the stage activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.LevelStore;

final class IntroToStageClickListener implements DialogInterface.OnClickListener {
    final IntroActivity activity;

    IntroToStageClickListener(final IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        SoundManager.getInstance().stopBgm();
        SoundManager.getInstance().playSound(this.activity, R.raw.click);
        // Runs before the stage activity is started, so whatever level state it prepares already
        // exists when that screen is created.
        LevelStore.init(this.activity);
        final Intent stageActivity = new Intent(this.activity, StageActivity.class);
        this.activity.startActivity(stageActivity);
        // Finishing the intro removes it from the back stack, so pressing Back on the stage screen
        // does not return here.
        this.activity.finish();
    }
}
