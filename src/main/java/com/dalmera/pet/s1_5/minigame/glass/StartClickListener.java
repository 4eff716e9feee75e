/*
 * Handler for the how-to-play dialog's Yes button: it records "glass" in MiniGamePlays so later
 * launches skip the guide, and play starts once the window regains focus.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class StartClickListener
  implements DialogInterface.OnClickListener
{
  final GlassActivity activity;

  StartClickListener(GlassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    MiniGamePlays.append(this.activity, "glass");
  }
}
