/*
 * Adapts a view click into a DialogInterface callback. Each click calls the wrapped listener with
 * the owning LandingDialog and BUTTON_NEGATIVE. The listener must be non-null, because onClick
 * calls it without a check.
 */
package com.elrelia.shezpet.s1.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final LandingDialog dialog;
    private final DialogInterface.OnClickListener listener;

    NegativeClickListener(final LandingDialog dialog, final DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
	public final void onClick(View view) {
        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
