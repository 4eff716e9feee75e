/*
 * Dialog button handler that closes the dialog and appends the "paparazzi" key, which the activity
 * looks up before it offers the how-to dialog. It then unlocks input and starts the timers.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class ConfirmListener implements android.content.DialogInterface.OnClickListener{
	final PaparazzoActivity activity;
	
	ConfirmListener(PaparazzoActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();

		MiniGamePlays.append(activity, "paparazzi");
		activity.inputLocked=false;

		activity.startTimers();
	}
}
