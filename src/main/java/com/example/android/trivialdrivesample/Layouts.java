/*
 * Holds the single layout resource ID as an inlined constant.
 */
package com.example.android.trivialdrivesample;

public final class Layouts {
	public Layouts() {
	}

	public static final int activity_main = 2130903041;
}
