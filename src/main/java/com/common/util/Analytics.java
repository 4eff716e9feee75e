/*
 * Static wrappers around EasyTracker. trackScreen, trackPage and sendEvent do nothing while
 * enabled is false, and otherwise set the tracker's context before each send; trackScreen and
 * trackPage send the same view.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

public final class Analytics {
	public static boolean enabled = true;

	/**
	 * Ignores enabled, so activity start and stop reach EasyTracker even when sends are switched
	 * off.
	 */
	public static void activityStart(final Activity activity) {
		EasyTracker.getInstance().activityStart(activity);
	}

	public static void trackScreen(final Context context, final String screenName) {
		if (enabled) {
			EasyTracker.getInstance().setContext(context);
			EasyTracker.getTracker().sendView(screenName);
		}
	}

	public static void sendEvent(final Context context, final String category, final String action, final String label) {
		if (enabled) {
			EasyTracker.getInstance().setContext(context);
			EasyTracker.getTracker().sendEvent(category, action, label);
		}
	}

	public static void activityStop(final Activity activity) {
		EasyTracker.getInstance().activityStop(activity);
	}

	public static void trackPage(final Context context, final String screenName) {
		if (enabled) {
			EasyTracker.getInstance().setContext(context);
			EasyTracker.getTracker().sendView(screenName);
		}
	}
}
