/*
 * Patch check callback that ends the check through finishPatchCheck whether the patch became ready
 * or failed, so both outcomes continue the same way.
 */
package com.elrelia.shezpet.s1.base;

import com.elrelia.shezpet.s1.patch.PatchCallback;

final class MainCallbackListener implements PatchCallback {
    final MainActivity activity;

    MainCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPatchReady() {
        MainActivity.finishPatchCheck(activity);
    }

    public final void onPatchFailed() {
        MainActivity.finishPatchCheck(activity);
    }
}
