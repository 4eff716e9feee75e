/*
 * Dialog button handler that closes the dialog, unlocks input and starts the game timers; unlike
 * the confirm handler, it does not append the play key.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener{
	final PaparazzoActivity activity;
	
	CancelListener(PaparazzoActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		activity.inputLocked=false;
		
		activity.startTimers();
	}
}
