/*
 * Runnable that binds the menu buttons to the activity's tapPoints and then calls initViews, in
 * that order.
 */
package com.elrelia.shezpet.s1.base;

final class InitMainRunnable implements Runnable {
	 final MainActivity activity;

    InitMainRunnable(MainActivity activity) {
       this.activity = activity;
    }
    
    public final void run() {
        MainActivity.bindMenuButtons(activity, activity.tapPoints);
        activity.initViews();
    }
}
