/*
 * Handles the yes button of the how-to-play dialog. It closes the dialog, records "rps" with
 * MiniGamePlays (the record onWindowFocusChanged checks before showing the dialog) and starts the
 * game.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class StartGameListener
  implements DialogInterface.OnClickListener
{
  final RPSActivity activity;
  
  StartGameListener(RPSActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    MiniGamePlays.append(this.activity, "rps");
    this.activity.startGame();
  }
}
