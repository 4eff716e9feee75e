package com.common.util;

import android.content.Context;

/**
 * Turns a size in density-independent pixels into pixels of this screen.
 */
public final class LayoutScaler {
	/**
	 * Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For example, 3
	 * dp at density 1.5 is 4.5, plus 0.5 is 5.0, which gives 5 px.
	 */
	public static int scale(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
