/*
 * Pet-mode selection screen with a cat mode and a sport mode. onCreate loads which modes are
 * unlocked, labels them and wires the three buttons. An unlocked mode opens PetViewActivity and
 * closes this screen; a locked one shows a purchase dialog whose buttons go to separate listener
 * classes. Leaving the screen in onStop, or gaining focus on a blocked device, also closes it.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.view.PetViewActivity;

public class PetSelectActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Type codes passed to the purchase listener to say which mode is being bought.
	 */
	private final int catType = 1;
	private final int sportType = 2;
	private AlertDialogBuilder dialog = null;
	
	/**
	 * Unlock flags for each mode, filled by loadPurchaseState.
	 */
	private boolean hasCat = false;
	private boolean hasSport = false;
	
	//TODO ** 구매에 따른 가격 설정
	private final int catPrice = 110;
	/**
	 * Price shown in the buy dialog and passed on to the purchase listener.
	 */
	private final int sportPrice = 180;
	
	/**
	 * A mode counts as unlocked when it is already stored or when the level reaches the threshold;
	 * at level 100 the cat mode is saved as unlocked and the sport mode stays locked. The stored
	 * flag is written back even when still false.
	 */
	final void loadPurchaseState() {
		this.hasCat = MenuLockStore.isPetCat(this);
		this.hasSport = MenuLockStore.isPetSport(this);
		
		if(!this.hasCat) {
			this.hasCat = LevelStore.getLevel(this) >= 90;
			MenuLockStore.setPetCat(this, this.hasCat);
		}
		
		if(!this.hasSport) {
			this.hasSport = LevelStore.getLevel(this) >= 120;
			MenuLockStore.setPetSport(this, this.hasSport);
		}
	}

	/**
	 * The same dialog serves both modes; only the type code and the price in the message change.
	 */
	private void showBuyDialog(final int petType, final int gold) {
		dialog = new AlertDialogBuilder(this);
		dialog.setTitleText(this.getString(R.string.buy_msg_title));
		
		StringBuilder sb = new StringBuilder();
		sb.append(this.getString(R.string.petmode_title));
		sb.append(this.getString(R.string.buy_msg_front));
		sb.append(gold);
		sb.append(this.getString(R.string.cash));
		sb.append(this.getString(R.string.buy_msg_back));
		
		// Html.fromHtml followed by toString turns the HTML text into plain text without markup.
		dialog.setMessage(Html.fromHtml(sb.toString()).toString());
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new PetSelectPurchaseListener(this, gold, petType));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new PetSelectBuyCancelListener(this));
		dialog.create().show();
	}
	
	/**
	 * The notice offers to open the cash store or dismiss, and an ad option is added only where
	 * RegionFlags allows it.
	 */
	final void showNoticeDialog() {
		AlertDialogBuilder notice = new AlertDialogBuilder(this);
		notice.setTitleText(this.getString(R.string.msg_50));
		notice.setMessage(Html.fromHtml(this.getString(R.string.msg_48)).toString());
		notice.setPositiveButton(R.drawable.style_subpage_btn_yes, new PetSelectCashStoreListener(this));
		notice.setNegativeButton(R.drawable.style_subpage_btn_no, new PetSelectNoticeDismissListener(this));
		if(RegionFlags.isAllowedRegion()) {
			notice.setNeutralButton(new PetSelectAdDismissListener(this));
		}
		notice.create().show();
	}
	
	/**
	 * Labels come from the flags, so this must run after loadPurchaseState to show the stored
	 * state.
	 */
	final void refreshLabels() {
		((TextView)findViewById(R.id.txtTitle)).setText(this.getString(R.string.petmode_title));
		if(hasCat) {
			StringBuilder sb = new StringBuilder();
			sb.append(this.getString(R.string.pet_cat_title));
			sb.append(this.getString(R.string.pet_have));
			((TextView)findViewById(R.id.txtPet)).setText(Html.fromHtml(sb.toString()));
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(this.getString(R.string.pet_cat_title));
			sb.append(this.getString(R.string.pet_cat_note));
			((TextView)findViewById(R.id.txtPet)).setText(Html.fromHtml(sb.toString()));
		}
		
		if(hasSport) {
			StringBuilder sb = new StringBuilder();
			sb.append(this.getString(R.string.pet_sport_title));
			sb.append(this.getString(R.string.pet_have));
			((TextView)findViewById(R.id.txtSport)).setText(Html.fromHtml(sb.toString()));
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(this.getString(R.string.pet_sport_title));
			sb.append(this.getString(R.string.pet_sport_note));
			((TextView)findViewById(R.id.txtSport)).setText(Html.fromHtml(sb.toString()));
		}
	}
	
	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(this, R.raw.click);
		switch(v.getId()) {
		case R.id.btnExit:
			finish();
		break;
		
		case R.id.btnCat:
			// Owned: the mode opens with its movie name and a gold extra of -150 for cat and -300
			// for sport, which differ from the purchase prices.
			if(hasCat) {
				Intent intent = new Intent(PetSelectActivity.this, PetViewActivity.class);
				intent.putExtra("movie", "m_mode_pet");
				intent.putExtra("gold", -150);
				this.startActivity(intent);
				this.finish();
			}else {showBuyDialog(catType, catPrice);}
		break;
		
		case R.id.btnSport:
			if(hasSport) {
				Intent intent = new Intent(PetSelectActivity.this, PetViewActivity.class);
				intent.putExtra("movie", "m_mode_sports");
				intent.putExtra("gold", -300);
				this.startActivity(intent);
				this.finish();
			}else {showBuyDialog(sportType, sportPrice);}
		break;
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.pet_select);
		
		// Loading must precede refreshLabels, or both modes would show as locked.
		loadPurchaseState();
		refreshLabels();
		
		((ImageButton)findViewById(R.id.btnExit)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.btnCat)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.btnSport)).setOnClickListener(this);
		
		Analytics.trackScreen(this, "MAIN/STAGE/PET");
	}

	
	/**
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}
	
	/**
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Analytics.activityStop(this);
		// Finishing on stop means returning to the app never comes back to this screen.
		finish();
	}
	
	/**
	 * 윈도우 포컷
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The check runs each time focus returns, so a blocked device shows the message and closes
		// the screen.
		if (hasFocus && DeviceChecker.isBlocked()) {
			Toast.makeText(this, this.getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
}
