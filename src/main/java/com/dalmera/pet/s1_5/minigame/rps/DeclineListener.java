/*
 * Handles the no button of the how-to-play dialog: it closes the dialog and starts the game
 * without recording it with MiniGamePlays.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.content.DialogInterface;

final class DeclineListener
  implements DialogInterface.OnClickListener
{
  final RPSActivity activity;
  
  DeclineListener(RPSActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.startGame();
  }
}
