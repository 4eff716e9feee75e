package com.elrelia.shezpet.s1.base;

import android.os.Message;

import java.util.TimerTask;

final class ReadyTimerTask extends TimerTask {
    final MainActivity activity;

    ReadyTimerTask(MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Posts arg1 1 through logoHandler so the work happens on the handler's thread, not the timer
     * thread.
     */
    public final void run() {
        Message message = Message.obtain();
        message.arg1 = 1;
        activity.logoHandler.sendMessage(message);
    }
}
