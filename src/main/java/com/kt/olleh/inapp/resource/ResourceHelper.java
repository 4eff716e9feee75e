package com.kt.olleh.inapp.resource;

import android.content.Context;

/**
 * Finds the SDK's layout and views in the app's resources by name: a layout given by its path
 * (such as "/layout/dialog_cancel.xml") and a view id given by its name.
 */
public final class ResourceHelper {
	private final Context context;

	public ResourceHelper(Context context) {
		this.context = context;
	}

	public int inflateLayout(String path) {
		// "/layout/dialog_cancel.xml" gives "dialog_cancel". The last part needs a '.', or indexOf
		// returns -1 and substring throws.
		String name = path.substring(path.lastIndexOf('/') + 1);
		// Returns the id rather than a view, or 0 if the app has no such layout.
		return context.getResources().getIdentifier(name.substring(0, name.indexOf('.')), "layout", context.getPackageName());
	}

	public int getLayout(String path) {
		return inflateLayout(path);
	}

	public int getId(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
