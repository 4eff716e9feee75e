/*
 * Android drawable resource IDs held as static final ints. Java inlines these into every class
 * that reads them, so a changed value takes effect there only after recompiling.
 */
package com.example.android.trivialdrivesample;

public final class Drawables {
	public Drawables() {
	}

	public static final int buy_gas = 2130837571;
	public static final int drive = 2130837619;
	public static final int free = 2130837642;
	/**
	 * gas0 to gas4 hold consecutive values.
	 */
	public static final int gas0 = 2130837653;
	public static final int gas1 = 2130837654;
	public static final int gas2 = 2130837655;
	public static final int gas3 = 2130837656;
	public static final int gas4 = 2130837657;
	public static final int ic_action_search = 2130837696;
	public static final int ic_launcher = 2130837697;
	public static final int premium = 2130837920;
	public static final int title = 2130838084;
	public static final int upgrade_app = 2130838086;
	public static final int wait = 2130838087;

}
