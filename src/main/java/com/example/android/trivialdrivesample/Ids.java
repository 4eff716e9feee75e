/*
 * View and menu resource IDs as static final ints, which Java inlines into every class that reads
 * them.
 */
package com.example.android.trivialdrivesample;

public final class Ids {
	public Ids() {
	}

	public static final int free_or_premium = 2131492871;
	public static final int gas_gauge = 2131492872;
	public static final int menu_settings = 2131493027;
	public static final int screen_main = 2131492870;
	public static final int screen_wait = 2131492869;
	public static final int upgrade_button = 2131492873;
}
