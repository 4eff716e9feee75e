/*
 * List adapter that puts each ranking line into the txtMsg view of an adapter_ranking row. The
 * items are CharSequences, so styled text passes through unchanged. Rows are reused when recycled,
 * with their views cached in an ItemViewHolder tag.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrelia.shezpet.s1.R;

import java.util.ArrayList;

public final class RankingAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<CharSequence> items;
	
	public RankingAdapter (Activity activity, ArrayList<CharSequence> items) {
		super(activity, R.layout.adapter_ranking, items);
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ItemViewHolder holder;
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_ranking, null);
			
			holder = new ItemViewHolder (rowView);
			rowView.setTag (holder);
		} else {
			holder = (ItemViewHolder) rowView.getTag();
		} 
		
		// No null check, so a null entry clears the text.
		CharSequence text = items.get(position);
		
		holder.getMessageView().setText (text);
		
		return rowView;
	}
}
