/*
 * Handles OK on the final result dialog: it closes the dialog and ends the activity, returning the
 * earned points as its result.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.content.DialogInterface;

final class ResultOkListener
  implements DialogInterface.OnClickListener
{
  final RPSActivity activity;
  
  ResultOkListener(RPSActivity activity)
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
