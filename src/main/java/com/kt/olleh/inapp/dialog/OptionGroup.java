package com.kt.olleh.inapp.dialog;

import android.widget.CompoundButton;

/**
 * Two options of which a touch checks one and clears the other, as radio buttons do.
 */
final class OptionGroup {
	CompoundButton firstOption;
	CompoundButton secondOption;

	OptionGroup(CompoundButton firstOption, CompoundButton secondOption) {
		this.firstOption = firstOption;
		this.secondOption = secondOption;
		// Touch listeners, not click listeners, are set here. Each one is given the whole group,
		// so it can reach both options.
		firstOption.setOnTouchListener(new FirstOptionTouchListener(this));
		secondOption.setOnTouchListener(new SecondOptionTouchListener(this));
	}
}
