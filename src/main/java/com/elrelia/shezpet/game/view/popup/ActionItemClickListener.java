/*
 * Handles a tap on an action icon, choosing the branch by the activity's current stage type and
 * the tapped position. Most branches charge the item's gold through GoldStore and queue two stat
 * effects, one plus and one minus, on the shared PendingQueue. They then start an in-screen
 * action, a study, or a minigame whose result comes back to ActionActivity. Rest instead records a
 * sleep period in SleepStore, opens SleepActivity and closes this screen.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dalmera.pet.s1_5.minigame.balloon.BalloonActivity;
import com.dalmera.pet.s1_5.minigame.charm.CharmActivity;
import com.dalmera.pet.s1_5.minigame.glass.GlassActivity;
import com.dalmera.pet.s1_5.minigame.order.OrderActivity;
import com.dalmera.pet.s1_5.minigame.paparazzo.PaparazzoActivity;
import com.dalmera.pet.s1_5.minigame.rps.RPSActivity;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;
import com.elrelia.shezpet.s1.view.SleepActivity;

import java.util.Date;

final class ActionItemClickListener implements AdapterView.OnItemClickListener {

	final ActionActivity activity;
	
	ActionItemClickListener(ActionActivity activity) {
		this.activity = activity;
	}
	
	
	/**
	 * 액션 아이콘 클릭
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click sound plays for every tap, even when the item cannot be afforded and nothing
		// else happens.
		SoundManager.getInstance().playSound(activity, R.raw.click);
		
		// stageType holds the id of the menu button that opened the screen, so each case is one
		// action menu.
		switch(activity.stageType) {
		case R.id.btnEat:
			// If canAfford fails, nothing is charged, queued or started.
			if (this.activity.canAfford(this.activity.items.get(position))) {
				
				// The price is negated so addGold removes it; an item with gold 30 adds -30.
				GoldStore.addGold(this.activity, this.activity.items.get(position).gold * -1);
				// Both effects are queued before the action starts, so they are already pending
				// when it runs.
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).plusCategory, this.activity.items.get(position).plusValue));
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).minusCategory, this.activity.items.get(position).minusValue));
				this.activity.startAction(this.activity.items.get(position).key);
			}
		break;
		
		case R.id.btnWash:
			if (this.activity.canAfford(this.activity.items.get(position))) {
				
				GoldStore.addGold(this.activity, this.activity.items.get(position).gold * -1);
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).plusCategory, this.activity.items.get(position).plusValue));
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).minusCategory, this.activity.items.get(position).minusValue));
				this.activity.startAction(this.activity.items.get(position).key);
			}
		break;
		
		case R.id.btnStudy:
			if (this.activity.canAfford(this.activity.items.get(position))) {
				
				GoldStore.addGold(this.activity, this.activity.items.get(position).gold * -1);
				// Study takes the whole item rather than its key, and queues no effects here.
				this.activity.startStudy(this.activity.items.get(position));
			}
		break;
		
		case R.id.btnWork:
			// Work is charged and its effects queued without a canAfford check.
			GoldStore.addGold(this.activity, this.activity.items.get(position).gold * -1);
			PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).plusCategory, this.activity.items.get(position).plusValue));
			PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).minusCategory, this.activity.items.get(position).minusValue));
			// Positions 0, 1 and 2 each open a minigame with request code 1; any other position
			// only applies the charge and effects.
			switch(position) {
			case 0: activity.startActivityForResult(new Intent(activity, OrderActivity.class), 1); break;
			case 1: activity.startActivityForResult(new Intent(activity, PaparazzoActivity.class), 1); break;
			case 2: activity.startActivityForResult(new Intent(activity, GlassActivity.class), 1); break;
			}
		break;
		
		case R.id.btnPlay:
			if (this.activity.canAfford(this.activity.items.get(position))) {
				
				GoldStore.addGold(this.activity, this.activity.items.get(position).gold * -1);
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).plusCategory, this.activity.items.get(position).plusValue));
				PendingQueue.getInstance().add(this.activity.buildEffect(this.activity.items.get(position).minusCategory, this.activity.items.get(position).minusValue));
				switch(position) {
				// Default comes first but still matches position 0 and any position other than 1
				// or 2.
				default: activity.startActivityForResult(new Intent(activity, CharmActivity.class), 1); break;
				case 1: activity.startActivityForResult(new Intent(activity, RPSActivity.class), 1); break;
				case 2: activity.startActivityForResult(new Intent(activity, BalloonActivity.class), 1); break;
				}
			}
		break;
		
		case R.id.btnRest:
			// For rest, plusValue and minusValue are stored as the sleep's hunger and tried values
			// rather than queued as effects.
			SleepStore.setHunger(this.activity, this.activity.items.get(position).plusValue);
			SleepStore.setTried(this.activity, this.activity.items.get(position).minusValue);
			
			long now = new Date().getTime();
			// time is in minutes; 30 gives 30 * 60 * 1000 = 1,800,000 ms added to now.
			long end = now + (this.activity.items.get(position).time * 60 * 1000);
			
			Log.d("ActionActivity", "start: "+now);
			Log.d("ActionActivity", "end: "+end);
			
			// The position is saved as the sleep type, then the start and end instants.
			SleepStore.setType(this.activity, position);
			SleepStore.startSleep(this.activity, now);
			SleepStore.setEnd(this.activity, end);
			Intent intent = new Intent(this.activity, SleepActivity.class);
			this.activity.startActivity(intent);
			// Finishing here keeps back navigation from returning to the action screen while the
			// pet sleeps.
			this.activity.finish();
		break;
		}
	}
	
}
