package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.data.BannerInfo;

final class RecommendClickListener implements 
		DialogInterface.OnClickListener {
    final MainActivity activity;
    private final BannerInfo result;


    RecommendClickListener(MainActivity mainActivity, BannerInfo msgresult) {
        activity = mainActivity;
        result = msgresult;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null banner or null url closes the dialog without opening anything.
        if (result != null && result.url != null)
            activity.openUrl(result.url);
    }
}
