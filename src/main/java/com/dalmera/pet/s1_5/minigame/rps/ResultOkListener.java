package com.dalmera.pet.s1_5.minigame.rps;

import android.content.DialogInterface;

/**
 * Closes the result dialog and returns the exp score to the caller.
 */
final class ResultOkListener
  implements DialogInterface.OnClickListener
{
  final RPSActivity activity;
  
  ResultOkListener(RPSActivity paramRPSActivity)
  {
    this.activity = paramRPSActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.finishWithResult();
  }
}
