/*
 * Wraps an AlertDialog whose custom view is a spinner beside a centred message, with the screen
 * behind dimmed to 0.7. The dialog is built entirely in the constructor, and the other methods
 * only forward to it. show and dismiss print and swallow any exception instead of passing it to
 * the caller.
 */
package com.kt.olleh.inapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingDialog {

    private Dialog dialog = null;

    public LoadingDialog(Context context, String msg) {

        // Despite its name this value is used as the text colour, so the message is drawn in
        // white.
        int backGroundColor = Color.WHITE;
        int txtSize = 16;
        // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values. The text wraps its
        // width and fills its height, and the parent wraps both.
        int height = -1;
        int parentWidth = -2;
        int parentHeight = -2;
        int wight = -2;
        int padding = 10;

        AlertDialog.Builder myLoadingDialog = new AlertDialog.Builder(context);
        ViewGroup.LayoutParams parentParams = null;
        LinearLayout.LayoutParams layoutParam = null;

        // A LinearLayout is horizontal by default, so the progress bar sits to the left of the
        // text.
        LinearLayout parentLayout = new LinearLayout(context);
        parentParams = new ViewGroup.LayoutParams(parentWidth, parentHeight);
        parentLayout.setLayoutParams(parentParams);
        ProgressBar progressBar = new ProgressBar(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        layoutParam = new LinearLayout.LayoutParams(wight, height);
        text.setLayoutParams(layoutParam);
        text.setTextColor(backGroundColor);
        text.setTextSize(txtSize);
        text.setPadding(padding, padding, padding, padding);
        text.setText(msg);
        progressBar.setPadding(padding, padding, padding, padding);
        parentLayout.addView(progressBar);
        parentLayout.addView(text);
        myLoadingDialog.setView(parentLayout);
        dialog = myLoadingDialog.create();

        // The window is adjusted only after create(), once the dialog object exists.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    public final void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A listener that returns true consumes the key before the dialog's own key handling runs.
     */
    public final void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        dialog.setOnKeyListener(keyListener);
    }

    public final void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
