/*
 * Builds a single-button alert over a translucent, title-less theme, with its content inflated
 * through ResourceHelper at show time. Callers set the title, message, and button text and
 * listener first, then call show, which copies those fields into the layout's views. dismiss drops
 * the stored button data and resets InAppState.dialogState to -1, while dismissDialog only closes
 * the window. Because dismiss nulls the button arrays, a later setButton does nothing and a later
 * show leaves the button text and listener unset.
 */
package com.kt.olleh.inapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kt.olleh.inapp.InAppState;
import com.kt.olleh.inapp.resource.ResourceHelper;

public final class CustomAlertDialog extends Dialog {

    private Context context;
    ResourceHelper resources;

    private int buttonCount;
    private String title = null;
    private String message = null;
    private String[] buttonTexts = null;
    private DialogButtonListener[] buttonListeners = null;

    public CustomAlertDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // The -1 is overwritten at once, so buttonCount is always 1 after construction and each
        // array gets exactly one slot.
        this.buttonCount = -1;
        this.context = context;
        this.buttonCount = 1;

        // With buttonCount fixed at 1 this branch always runs, so both arrays exist until dismiss
        // clears them.
        if (this.buttonCount > 0) {
            this.buttonTexts = new String[this.buttonCount];
            this.buttonListeners = new DialogButtonListener[this.buttonCount];
        }
    }

    // Closes the dialog without clearing the buttons or the shared dialog state
    public final void dismissDialog() {
        super.dismiss();
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only slot 0 is written, and each call overwrites the previous text and listener.
     */
    public final void setButton(String text, final DialogButtonListener listener) {

        if ((this.buttonTexts != null) && (this.buttonTexts.length > 0))
            this.buttonTexts[0] = text;

        if ((this.buttonListeners != null) && (this.buttonListeners.length > 0))
            this.buttonListeners[0] = listener;
    }

    /**
     * The arrays are cleared and InAppState.dialogState is reset to -1 before the window closes,
     * so the stored button data cannot be reused after this call.
     */
    public final void dismiss() {

        if (this.buttonTexts != null) {
            for (int i = 0; i < this.buttonTexts.length; i++) {
                this.buttonTexts[i] = null;
            }

            this.buttonTexts = null;
        }

        if (this.buttonListeners != null) {
            for (int i = 0; i < this.buttonListeners.length; i++) {
                this.buttonListeners[i] = null;
            }

            this.buttonListeners = null;
        }

        InAppState.dialogState = -1;
        super.dismiss();
    }

    /**
     * Returning false keeps the search key from starting a search while the alert is open.
     */
    public final boolean onSearchRequested() {
        return false;
    }

    /**
     * The cast needs a String, so any other CharSequence type throws ClassCastException. A null
     * title passes and later hides the title row.
     */
    public final void setTitle(CharSequence title) {
        this.title = ((String) title);
    }

    public final void show() {
        // The layout is inflated again on every show, replacing any earlier content view.
        resources = new ResourceHelper(context);
        setContentView(resources.inflateLayout("/layout/dialog_cancel.xml"));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LinearLayout layoutTitle = (LinearLayout) findViewById(resources.getId("dialog_Title"));
        TextView textTitle = (TextView) findViewById(resources.getId("dialogAlertTitleTextView"));
        textTitle.setText(this.title);

        // A null or empty title hides the whole title row, not just its text.
        if ((this.title == null) || (this.title.equals(""))) {
            layoutTitle.setVisibility(View.GONE);
        }

        TextView textMessage = (TextView) findViewById(resources.getId("dialog_MessageTextView"));

        // The message is parsed as HTML, so tags are rendered rather than shown literally. Without
        // a message the view keeps the layout's own text.
        if ((this.message != null) && (this.message != "")) {
            textMessage.setText(Html.fromHtml(this.message));
        }

        if (this.buttonCount > 0) {
            LinearLayout layoutButton = (LinearLayout) findViewById(resources.getId("Button_Layout"));
            layoutButton.setVisibility(View.VISIBLE);
            Button[] buttons = new Button[this.buttonCount];
            // With buttonCount at 1 only "Button_1" is looked up, and the two null entries are
            // never read.
            String[] buttonIds = { "Button_1", null, null };

            for (int i = 0; i < buttons.length; i++) {
                buttons[i] = ((Button) findViewById(resources.getId(buttonIds[i])));
            }

            // These arrays are null after dismiss, so on a re-show both loops are skipped.
            if (this.buttonTexts != null) {
                for (int i = 0; i < this.buttonCount; i++) {

                    Button button = buttons[i];
                    button.setVisibility(View.VISIBLE);
                    button.setText(this.buttonTexts[i]);
                }
            }

            if (this.buttonListeners != null) {
                for (int i = 0; i < this.buttonCount; i++) {
                    buttons[i].setOnClickListener(this.buttonListeners[i]);
                }
            }
        }

        super.show();
    }

}
