/*
 * List adapter that renders ActionItem rows from adapter_action. A row is inflated only when no
 * recycled view is given, and its child views are cached in an ItemViewHolder stored as the row's
 * tag. Each bind then fills the title, the HTML-rendered message and a thumbnail looked up by
 * resource name.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.ActionItem;

import java.util.ArrayList;

public final class ActionAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<ActionItem> items;

	public ActionAdapter (Activity activity, ArrayList<ActionItem> items) {
		super (activity, R.layout.adapter_action, items);
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ItemViewHolder holder;
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_action, null);
			
			holder = new ItemViewHolder (rowView);
			rowView.setTag (holder);
		} else {
			// A recycled row carries the holder set when it was inflated, so lookups are not
			// repeated.
			holder = (ItemViewHolder) rowView.getTag();
		} 
		
		ActionItem actionItem = items.get(position);
		
		holder.getTitleView().setText (actionItem.title);
		holder.getMessageView().setText (Html.fromHtml (actionItem.message));
		// With a null type, getIdentifier needs thumb to include the resource type, such as
		// "drawable/name"; an unknown name yields 0.
		holder.getThumbView().setImageResource (activity.getResources().getIdentifier (actionItem.thumb, null, activity.getPackageName()));
		return rowView;
	}
}
