/*
 * Handler for the how-to-play dialog's No button: it only dismisses the dialog, so "glass" stays
 * unrecorded and the guide is shown again on a later launch.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.content.DialogInterface;

final class NoClickListener
  implements DialogInterface.OnClickListener
{
  final GlassActivity activity;

  NoClickListener(GlassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
