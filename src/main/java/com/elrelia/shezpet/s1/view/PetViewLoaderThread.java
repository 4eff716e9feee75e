/*
 * Background thread that loads content for the activity's movie name. It then posts a task to the
 * activity's handler, so the video view is set up after loading.
 */
package com.elrelia.shezpet.s1.view;

import com.elrelia.shezpet.s1.http.ContentLoader;

final class PetViewLoaderThread extends Thread {
    final PetViewActivity activity;

    PetViewLoaderThread(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        super.run();
        // Blocks this worker thread; the post comes next, so initVideoView can run only after
        // loading has returned.
        ContentLoader.loadContent(this.activity.movieName, this.activity);
        this.activity.handler.post(new PetViewLoadDoneTask(this));
    }
}
