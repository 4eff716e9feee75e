/*
 * Groups digits in threes, e.g. 1234567 becomes 1,234,567 in a comma-separator locale.
 */
package com.common.util;

import java.text.DecimalFormat;

public final class NumberFormatter {
	/**
	 * 3자리마다 , 찍기
	 */
	private static final DecimalFormat formatter = new DecimalFormat("###,###");

	public static String format(final int number) {
		return formatter.format(number);
	}
}
