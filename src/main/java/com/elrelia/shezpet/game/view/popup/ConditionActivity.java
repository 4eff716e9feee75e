/*
 * Displays the pet's four needs as value/max text and bars and its four traits as formatted
 * numbers and bars, with exit and store buttons. All view setup happens in onWindowFocusChanged on
 * focus gain rather than in onCreate, because the background bar's getWidth() is zero until layout
 * has run and every bar width is scaled from it. onStop finishes the activity, so it closes
 * whenever it stops being visible.
 */
package com.elrelia.shezpet.game.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.view.StoreActivity;

public class ConditionActivity extends Activity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.condition);
		Analytics.trackScreen(this, "MAIN/STAGE/CONDITION");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Analytics.activityStop(this);
		
		this.finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs again on every focus gain, so listeners are set again and values re-read each time
		// the screen comes back to the front.
		if (hasFocus) {
            ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.condition_title));
			((ImageButton)findViewById(R.id.btnExit)).setOnClickListener(this);
			((ImageButton)findViewById(R.id.btnStore)).setOnClickListener(this);

			// This one background width serves as the full length for all eight bars.
			int barWidth = ((ImageView)findViewById(R.id.imgTriedBg)).getWidth();

			int tried = ConditionStore.getTried(this);
			int hunger = ConditionStore.getHunger(this);
			int boring = ConditionStore.getBoring(this);
			int dirty = ConditionStore.getDirty(this);
			int triedMax = ConditionStore.getTriedMax(this);
			int hungerMax = ConditionStore.getHungerMax(this);
			int boringMax = ConditionStore.getBoringMax(this);
			int dirtyMax = ConditionStore.getDirtyMax(this);
			int smart = ConditionStore.getSmart(this);
			int sexy = ConditionStore.getSexy(this);
			int pure = ConditionStore.getPure(this);
			int cute = ConditionStore.getCute(this);

			// The texts below show the values read before refresh runs.
			ConditionStore.refresh(this);

			((TextView)this.findViewById(R.id.txtTried)).setText(tried + "/" + triedMax);
			((TextView)this.findViewById(R.id.txtHunger)).setText(hunger + "/" + hungerMax);
			((TextView)this.findViewById(R.id.txtBoring)).setText(boring + "/" + boringMax);
			((TextView)this.findViewById(R.id.txtDirty)).setText(dirty + "/" + dirtyMax);
			((TextView)this.findViewById(R.id.txtSmart)).setText(NumberFormatter.format(smart));
			((TextView)this.findViewById(R.id.txtSexy)).setText(NumberFormatter.format(sexy));
			((TextView)this.findViewById(R.id.txtPure)).setText(NumberFormatter.format(pure));
			((TextView)this.findViewById(R.id.txtCute)).setText(NumberFormatter.format(cute));

			// Needs are floored at a tenth of their max so a bar never vanishes: with triedMax
			// 100, a tried of 3 becomes 10 and draws at 10% of barWidth. Only the bars use the
			// clamped values; the texts were already set.
			if (tried <= triedMax / 10)
				tried = triedMax / 10;
			if (hunger <= hungerMax / 10)
				hunger = hungerMax / 10;
			if (boring <= boringMax / 10)
				boring = boringMax / 10;
			if (dirty <= dirtyMax / 10)
				dirty = dirtyMax / 10;
			// Traits are clamped to 50 through 500 and drawn against 500: a smart of 30 draws at
			// 10% of barWidth, and 800 draws full width.
			if (smart <= 50)
				smart = 50;
			if (sexy <= 50)
				sexy = 50;
			if (pure <= 50)
				pure = 50;
			if (cute <= 50)
				cute = 50;
			if (smart >= 500)
				smart = 500;
			if (sexy >= 500)
				sexy = 500;
			if (pure >= 500)
				pure = 500;
			if (cute >= 500)
				cute = 500;

			((ImageView)findViewById(R.id.imgTried)).getLayoutParams().width =
				(int) (((float)tried / (float)ConditionStore.getTriedMax(this)) * (float)barWidth);

			((ImageView)findViewById(R.id.imgHunger)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)hunger / (float)ConditionStore.getHungerMax(this)));

			((ImageView)findViewById(R.id.imgBoring)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)boring / (float)ConditionStore.getBoringMax(this)));

			((ImageView)findViewById(R.id.imgDirty)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)dirty / (float)ConditionStore.getDirtyMax(this)));

			((ImageView)findViewById(R.id.imgSmart)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)smart / 500.0f));

			((ImageView)findViewById(R.id.imgSexy)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)sexy / 500.0f));

			((ImageView)findViewById(R.id.imgPure)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)pure / 500.0f));

			((ImageView)findViewById(R.id.imgCute)).getLayoutParams().width = (int) (
				(float)barWidth * ((float)cute / 500.0f));

			// The blocked check runs after drawing, on each focus gain; a blocked device gets a
			// toast and the screen closes.
			if (DeviceChecker.isBlocked()) {
				Toast.makeText(this, this.getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
			    finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		
		SoundManager.getInstance().playSound(this, R.raw.click);

		switch (view.getId()) {
		case R.id.btnExit: {
			finish();
			break;
		}
		case R.id.btnStore: {
			// Opens the store with its "tab" extra set to R.id.txtCondition, then closes this
			// screen.
			Intent store = new Intent(ConditionActivity.this, StoreActivity.class);
			store.putExtra("tab", R.id.txtCondition);
			ConditionActivity.this.startActivity(store);
			this.finish();
			break;
		}
		}
	}


}
