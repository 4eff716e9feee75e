/*
 * List adapter that shows each EventMessage as plain text in txtMessage. Rows are inflated from
 * adapter_more_apps only when no recycled view is given, and null entries leave the row as it is.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.EventMessage;

import java.util.ArrayList;

public final class MoreAppsAdapter extends ArrayAdapter {
	
	private Activity activity = null;
	private final ArrayList<EventMessage> items;
	
	public MoreAppsAdapter (Activity act, ArrayList<EventMessage> data) {
		// This layout only reaches ArrayAdapter's own view creation, which the getView below
		// replaces.
		super(act, R.layout.adapter_store, data);
		activity = act;
		items = data;
	}
	
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		TextView msgView;
		EventMessage msg = items.get(position);
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_more_apps, null);
		}
		if (msg != null) {
			msgView = (TextView) rowView.findViewById (R.id.txtMessage);
			// The HTML is parsed and then flattened with toString, so the tags are dropped along
			// with their styling.
			msgView.setText (Html.fromHtml (msg.message).toString());
		}
		return rowView;
	}
}
