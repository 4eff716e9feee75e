/*
 * On touch-down, paints the selector colour onto the view the activity holds in placeholderView,
 * which the item-selected listener sets.
 */
package com.elrelia.shezpet.s1.view;

import android.view.MotionEvent;
import android.view.View;

import com.elrelia.shezpet.s1.R;

final class DressRoomTouchListener implements View.OnTouchListener {
	final DressRoomActivity activity;
	
	DressRoomTouchListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch (View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.placeholderView != null) {
				activity.placeholderView.setBackgroundResource (R.color.selector);
			}
		} 
		// Returning false leaves the event unconsumed, so the view's normal touch and selection
		// handling still runs.
		return false;
	}
}
