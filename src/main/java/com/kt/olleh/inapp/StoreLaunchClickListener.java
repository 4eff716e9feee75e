/*
 * Click handler that opens the store app through an ACTION_VIEW intent with a custom MIME type and
 * an INAPP_URL extra. It then clears Logger.traceEnabled and stops TimerService. If the launch
 * fails, it shows a not-installed notice at step 1000.
 */
package com.kt.olleh.inapp;

import android.content.Intent;
import android.view.View;

import com.kt.olleh.inapp.log.Logger;

final class StoreLaunchClickListener implements View.OnClickListener {
    final InAppActivity flow;

    StoreLaunchClickListener(InAppActivity activity) {
        flow = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.kt.olleh.storefront/inapp.kt.olleh.storefront");
            // Logger.verbose picks which of the two INAPP_URL values is sent.
            if (Logger.verbose) {
                intent.putExtra("INAPP_URL", "http://203.0.113.10/hybrid2/appMy?tab=CERT");
            } else {
                intent.putExtra("INAPP_URL", "http://app-store.example/hybrid/appMy?tab=CERT");
            }
            flow.context.startActivity(intent);
            // These run only after startActivity returns, so a failed launch leaves traceEnabled
            // and the timer service as they were.
            Logger.traceEnabled = false;
            Intent timerService = new Intent(flow.context, TimerService.class);
            flow.context.stopService(timerService);
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
            flow.title = "안내";
            flow.message = "Nimbus마켓이 설치되지 않았습니다.\n설치 후 다시 시도해 주십시오.";
            flow.showStep(1000);
        }
    }
}
