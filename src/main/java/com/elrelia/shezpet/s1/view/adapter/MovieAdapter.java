/*
 * List adapter that shows one thumbnail per MovieEntry, choosing between the plain resource and
 * its "_lock" variant. The choice reads the static MenuLockStore.locked flag and two settings the
 * caller pushes in before binding, setPurchaseMode and setUserLevel. Rows reuse an ItemViewHolder
 * kept in the view tag.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.MovieEntry;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;

import java.util.ArrayList;

public final class MovieAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<MovieEntry> items;
	/**
	 * Stays -1 until setUserLevel is called, so with purchase mode off every movie of level 0 or
	 * more shows locked.
	 */
	private int userLevel = -1;
	private boolean purchaseMode = false;
	
	public MovieAdapter (Activity activity, ArrayList<MovieEntry> items) {
		super (activity, R.layout.adapter_movie, items);
		this.activity = activity;
		this.items = items;
	}
	
	public final void setUserLevel (int userLevel) {
		this.userLevel = userLevel;
	}
	
	public final void setPurchaseMode (boolean purchaseMode) {
		this.purchaseMode = purchaseMode;
	}
	
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ItemViewHolder holder;
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_movie, null);
			
			holder = new ItemViewHolder (rowView);
			rowView.setTag (holder);
		} else {
			holder = (ItemViewHolder) rowView.getTag();
		} 
		
		MovieEntry movie = items.get(position);
		// While the global flag is set, every movie shows its plain thumbnail with no per-movie
		// check.
		if (MenuLockStore.locked) {
			holder.getThumbView().setImageResource (activity.getResources().getIdentifier (movie.thumb, null, activity.getPackageName()));
		} else {
			if (purchaseMode) {
				// In purchase mode, a movie is unlocked only when its movie code is found in the
				// stored ending codes.
				int index = MenuLockStore.indexOfEndingCode(activity, movie.movie);
				if (index >= 0) {
					holder.getThumbView().setImageResource (activity.getResources().getIdentifier (movie.thumb, null, activity.getPackageName()));
				} else {
					// The locked art must exist under thumb plus "_lock"; otherwise getIdentifier
					// returns 0.
					holder.getThumbView().setImageResource (activity.getResources().getIdentifier (new StringBuilder (String.valueOf(movie.thumb)).append ("_lock").toString(), null, activity.getPackageName()));
				}
			} else {
				// Otherwise the level decides: a user at level 3 sees movies of levels 1 to 3
				// plain and level 4 ones locked.
				if (userLevel >= movie.level) {
					holder.getThumbView().setImageResource (activity.getResources().getIdentifier (movie.thumb, null, activity.getPackageName()));
				} else {
					holder.getThumbView().setImageResource (activity.getResources().getIdentifier (new StringBuilder (String.valueOf(movie.thumb)).append ("_lock").toString(), null, activity.getPackageName()));
				}
			}
		}
		
		return rowView;
	}
}
