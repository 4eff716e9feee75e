/*
 * Handler that drives the logo sequence from arg1: a value of 2 hides imgLogo and requests
 * registration, while any other value switches the logo image to logo_c9 and starts the patch
 * check.
 */
package com.elrelia.shezpet.s1.base;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.elrelia.shezpet.s1.R;

import java.lang.ref.WeakReference;

final class MainLogoHandler extends Handler {
    WeakReference<MainActivity> activityRef;

    MainLogoHandler(MainActivity mainActivity) {
        activityRef = new WeakReference<>(mainActivity);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainActivity mainActivity = activityRef.get();
        // arg1 is checked before the weak reference, but each branch still does nothing once the
        // activity is gone.
        if (msg.arg1 == 2) {
            if (mainActivity != null) {
                ((ImageView) mainActivity.findViewById(R.id.imgLogo))
                        .setVisibility(View.GONE);
                mainActivity.requestRegister();
            }
        } else if (mainActivity != null) {
            ((ImageView) mainActivity.findViewById(R.id.imgLogo))
                    .setBackgroundResource(R.drawable.logo_c9);
            MainActivity.startPatchCheck(mainActivity);
        }
    }
}
