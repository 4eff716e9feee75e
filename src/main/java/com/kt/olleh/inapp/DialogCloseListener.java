/*
 * Button listener that closes the owning activity's exit dialog, runs the base click handling,
 * then finishes the activity.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class DialogCloseListener extends DialogButtonListener {

    DialogCloseListener(final InAppActivity owner, final Dialog dialog) {
        super(dialog);

        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.exitDialog.dismiss();
        super.onClick(view);
        // Runs after the base handler, so the activity finishes only once the click itself has
        // been handled.
        owner.finishWithCode(1010);
    }

    final InAppActivity owner;
}
