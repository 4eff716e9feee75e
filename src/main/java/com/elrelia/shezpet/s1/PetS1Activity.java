/*
 * Configures the MainActivity screen: initViews sets the background image, and the two overrides
 * return a fixed page type and page count to MainActivity.
 */
package com.elrelia.shezpet.s1;

import android.widget.ImageView;

import com.elrelia.shezpet.s1.base.MainActivity;

public class PetS1Activity extends MainActivity {

	/**
	 * Sets the main screen background.
	 */
	@Override
	protected final void initViews() {
		((ImageView) findViewById(R.id.imgBg))
				.setBackgroundResource(R.drawable.main_bg_4);
	}

	@Override
	protected final int getPageType() {
		return 3000;
	}

	@Override
	protected final int getPageCount() {
		return 5;
	}
}
