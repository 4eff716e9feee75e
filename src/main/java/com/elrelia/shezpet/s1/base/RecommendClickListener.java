/*
 * Dialog button listener that dismisses the dialog and opens the given banner's url; if the banner
 * or its url is null, it only dismisses.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.data.BannerInfo;

final class RecommendClickListener implements 
		DialogInterface.OnClickListener {
    final MainActivity activity;
    private final BannerInfo banner;


    RecommendClickListener(MainActivity activity, BannerInfo banner) {
        this.activity = activity;
        this.banner = banner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (banner != null && banner.url != null)
            activity.openUrl(banner.url);
    }
}
