/*
 * Tracks the selected dress room row: each selection clears the background of the previously
 * remembered view, then stores the new view in the activity's shared placeholderView field.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.widget.AdapterView;

final class DressRoomItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final DressRoomActivity activity;
	
	DressRoomItemSelectedListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
		// Null on the first selection, so there is nothing to clear yet.
		if (activity.placeholderView != null) { 
			activity.placeholderView.setBackgroundResource (android.R.color.transparent);
		}
		activity.placeholderView = view;
	}
	
	@Override
	public final void onNothingSelected (AdapterView<?> parent) {}
}
