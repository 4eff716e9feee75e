/*
 * Dialog button handler on the pet view screen that dismisses the dialog and then calls the
 * activity's static ad SDK initialisation with that activity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class PetViewAdDismissListener implements DialogInterface.OnClickListener {
    final PetViewActivity activity;

    PetViewAdDismissListener(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        PetViewActivity.initAdSdk(this.activity);
    }
}
