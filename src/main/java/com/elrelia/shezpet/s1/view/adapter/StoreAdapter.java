/*
 * List adapter that shows each MovieProduct in an adapter_store row: its title, its HTML-rendered
 * description and a thumbnail resolved by resource name at bind time. Rows are inflated only when
 * no recycled view is supplied, and an ItemViewHolder in the tag lets each row look up its child
 * views once.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.MovieProduct;

import java.util.ArrayList;

public final class StoreAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<MovieProduct> items;
	
	public StoreAdapter (Activity act, ArrayList<MovieProduct> data) {
		super(act, R.layout.adapter_store, data);
		activity = act;
		items = data;
	}
	
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ItemViewHolder holder;
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_store, null);
			
			holder = new ItemViewHolder (rowView);
			rowView.setTag (holder);
		} else {
			holder = (ItemViewHolder) rowView.getTag();
		} 
		
		MovieProduct product = items.get(position);
		
		holder.getTitleView().setText (product.title);
		holder.getMessageView().setText (Html.fromHtml (product.msg));
		// thumb must name the resource with its type, because getIdentifier gets no type here; an
		// unknown name yields 0.
		holder.getThumbView().setImageResource (activity.getResources().getIdentifier (product.thumb, null, activity.getPackageName()));
		
		return rowView;
	}
}
