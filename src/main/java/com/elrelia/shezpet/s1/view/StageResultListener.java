/*
 * Dispatches a result dialog's button on the Promotion's height code, dismissing the dialog first.
 * Code 900 sends giftCode to the server through StageActivity. Other known codes open a screen,
 * and codes 600 to 650 each select one ActionActivity action.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.Promotion;
import com.elrelia.shezpet.game.view.popup.ActionActivity;

final class StageResultListener implements DialogInterface.OnClickListener {
	final StageActivity activity;
	private final Promotion item;
	
	StageResultListener(StageActivity activity, Promotion item) {
		super();
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Code 900 never builds an intent; a Promotion with height 900 only triggers
		// sendServerRequest.
		if (this.item.height == 900) {
			this.activity.sendServerRequest(this.item.giftCode);
		} else {
			Intent intent = null;
			// 100, 200, 300 and 500 open dress room, items (with the btnPresent type), movie and
			// store. 600 to 650, in steps of 10, map to play, study, wash, eat, work and rest.
			switch (this.item.height) {
			case 100:
				intent = new Intent(this.activity, DressRoomActivity.class);
				break;
			case 200:
				intent = new Intent(this.activity, ItemsActivity.class);
				intent.putExtra("type", R.id.btnPresent);
				break;
			case 300:
				intent = new Intent(this.activity, MovieActivity.class);
				break;
			case 500:
				intent = new Intent(this.activity, StoreActivity.class);
				break;
			case 600:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnPlay);
				break;
			case 610:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnStudy);
				break;
			case 620:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnWash);
				break;
			case 630:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnEat);
				break;
			case 640:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnWork);
				break;
			case 650:
				intent = new Intent(this.activity, ActionActivity.class);
				intent.putExtra("type", R.id.btnRest);
				break;
			}
			// Any other code, such as 400, leaves intent null, so the dialog just closes.
			if (intent != null) {
				this.activity.startActivity(intent);
			}
		}
	}
}
