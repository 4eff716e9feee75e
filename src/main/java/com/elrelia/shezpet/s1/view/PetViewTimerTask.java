/*
 * Timer task that, on each run on the timer's thread, sends an empty message to the activity's
 * uiHandler, so the work happens on that handler's thread.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class PetViewTimerTask extends TimerTask {
    final PetViewActivity activity;

    PetViewTimerTask(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.uiHandler.sendMessage(Message.obtain());
    }
}
