package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

/**
 * "Yes" on the download question: closes it and starts the download.
 */
final class DismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseActivity.startDownload(activity);
    }
}
