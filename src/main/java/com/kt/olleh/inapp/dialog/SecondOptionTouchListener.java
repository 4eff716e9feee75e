/*
 * Touch handler that checks the holder's second option and unchecks the first one, if present,
 * keeping only one of the two options checked.
 */
package com.kt.olleh.inapp.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Second Option on touch listener
 *
 */
final class SecondOptionTouchListener implements View.OnTouchListener {
	/** Holder */
	final OptionGroup holder;


	/**
	 * Constructor
	 * 
	 * @param holder OptionGroup
	 */

	SecondOptionTouchListener(OptionGroup holder) {
		this.holder = holder;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event) {
			// The second option is used without a null check, so it must be set before touches
			// arrive.
			holder.secondOption.setChecked(true);
			if(holder.firstOption != null) {
				holder.firstOption.setChecked(false);
			  }
		// Returning true consumes the event.
		return true;
	}

}
