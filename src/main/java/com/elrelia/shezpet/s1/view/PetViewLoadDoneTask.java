/*
 * Runnable posted by the pet view loader thread. It initialises the activity's video view on the
 * handler's thread after content loading returns.
 */
package com.elrelia.shezpet.s1.view;

final class PetViewLoadDoneTask implements Runnable {
    final PetViewLoaderThread thread;

    PetViewLoadDoneTask(final PetViewLoaderThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        this.thread.activity.initVideoView();
    }
}
