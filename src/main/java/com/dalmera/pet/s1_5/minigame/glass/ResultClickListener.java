/*
 * Handler for the result dialog's OK button: it dismisses the dialog, then returns the gold total
 * and finishes the activity.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.content.DialogInterface;

final class ResultClickListener
  implements DialogInterface.OnClickListener
{
  final GlassActivity activity;

  ResultClickListener(GlassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.finishWithResult();
  }
}
