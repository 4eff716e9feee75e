package com.dalmera.pet.s1.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Lets a finished screen's views and pictures be collected: clears every background's callback
 * and empties every view group under the given view.
 */
public final class ViewUnbinder {
	/**
	 * view must not be null.
	 */
	public static void unbind(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are unbound before the group is emptied, because after removeAllViews they
			// could no longer be reached.
			for (int i = 0; i < group.getChildCount(); i++) {
				unbind(group.getChildAt(i));
			}
			// AdapterView throws UnsupportedOperationException on removeAllViews; its children
			// come from its adapter.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}
