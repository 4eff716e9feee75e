package com.elrelia.shezpet.s1.base;

final class InitMainRunnable implements Runnable {
	 final MainActivity activity;

    InitMainRunnable(MainActivity mainactivity) {
       activity = mainactivity;
    }
    
    public final void run() {
        // Runs the two MainActivity steps in this order using the activity's current tapPoints.
        MainActivity.access$100(activity, activity.tapPoints);
        MainActivity.access$500(activity);
    }
}
