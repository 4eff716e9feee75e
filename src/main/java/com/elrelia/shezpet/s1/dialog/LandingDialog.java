/*
 * Shows a banner as a dialog with a close button and a download button. The constructor builds the
 * background from a file path formed as the banner's dataSource, a slash, then its thumbFileName,
 * and falls back to the launcher icon if that step throws. Callers attach DialogInterface
 * listeners through the two setters, which wrap them so each button reports a fixed button
 * constant along with this dialog.
 */
package com.elrelia.shezpet.s1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.BannerInfo;

public final class LandingDialog extends Dialog {
    ImageButton closeButton, downloadButton;
    ImageView backgroundImage;

    public LandingDialog(final Context context, final BannerInfo bannerInfo) {
        super(context, R.style.Dialog);

        this.setContentView(R.layout.dialog_landing);

        closeButton = (ImageButton) this.findViewById(R.id.btnClose);
        downloadButton = (ImageButton) this.findViewById(R.id.btnDownloadIt);
        backgroundImage = (ImageView) this.findViewById(R.id.imgBg);

        // The catch covers exceptions thrown here, for example from a null bannerInfo. decodeFile
        // itself returns null rather than throwing for a file it cannot read.
        try {
            String filePath = bannerInfo.dataSource + "/" + bannerInfo.thumbFileName;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            backgroundImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();

            Log.e("PETAPP", "DialogLanding setBackgroundImage " + e.getMessage());
            backgroundImage.setImageResource(R.drawable.ic_launcher);
        }
    }

    // The close button reports BUTTON_POSITIVE, the download button BUTTON_NEGATIVE.
    public final void setCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(new PositiveClickListener(this, listener));
    }

    /**
     * Neither button gets a click handler from this class until its setter is called.
     */
    public final void setDownloadListener(OnClickListener listener) {
        downloadButton.setOnClickListener(new NegativeClickListener(this, listener));
    }
}
