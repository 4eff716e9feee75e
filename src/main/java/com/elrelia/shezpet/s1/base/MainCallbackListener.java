package com.elrelia.shezpet.s1.base;

import com.elrelia.shezpet.s1.patch.PatchCallback;

final class MainCallbackListener implements PatchCallback {
    final MainActivity activity;

    MainCallbackListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Ready and failed take the same path, so a patch failure never blocks startup.
     */
    public final void onPatchReady() {
        MainActivity.access$1400(activity);
    }

    public final void onPatchFailed() {
        MainActivity.access$1400(activity);
    }
}
