/*
 * OK handler of the result dialog: it closes the dialog, then has the activity return the score as
 * its result and finish.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.content.DialogInterface;

final class ResultListener implements android.content.DialogInterface.OnClickListener{
	final PaparazzoActivity activity;
	
	ResultListener(PaparazzoActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
		activity.sendResult();
	}
}
