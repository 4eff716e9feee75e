/*
 * Touch handler that checks the holder's first option and unchecks the second one, if any, so the
 * pair acts as an exclusive choice.
 */
package com.kt.olleh.inapp.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * On item select
 * 
 */
final class FirstOptionTouchListener implements View.OnTouchListener {

	/** Holder */
	final OptionGroup holder;

	/**
	 * Constructor
	 * 
	 * @param holder OptionGroup
	 */
	FirstOptionTouchListener(OptionGroup holder) {
		this.holder = holder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
   	holder.firstOption.setChecked(true);
		if(holder.secondOption != null) {
			holder.secondOption.setChecked(false);
		}
		// Returning true consumes the touch, so no later click handling on this view receives it.
		return true;
	}
}
