/*
 * List adapter for ShopItem rows that works with any layout id the caller passes, as long as its
 * views match the ItemViewHolder ids. Each bind first resets visibility to defaults, then sets the
 * price as gold, cash or hidden, and writes the two condition labels with their values. It then
 * checks the item key against the owned dress, present and glass codes in MenuLockStore to switch
 * between the buy and use states. Optional views such as the owned label and the new-arrival badge
 * are touched only when the layout has them.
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
import com.elrelia.shezpet.s1.data.ShopItem;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;

import java.util.ArrayList;

public final class ItemAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<ShopItem> items;
	/**
	 * Used for both the superclass and inflation, so every row of this adapter shares one layout.
	 */
	private final int layoutId;
	
	public ItemAdapter(Activity activity, int layoutId, ArrayList<ShopItem> items) {
		super(activity, layoutId, items);
		this.activity = activity;
		this.layoutId = layoutId;
		this.items = items;
	}
	
	/**
	 * Maps condition codes 1 to 9 onto their string resources; any other code leaves the text view
	 * untouched, so a recycled row keeps the previous item's label.
	 */
	private void setConditionText(TextView tv, int condition) {
		switch (condition) {
		case 1:
			tv.setText(activity.getString(R.string.condition_tried));
			break;
		case 2:
			tv.setText(activity.getString(R.string.condition_hunger));
			break;
		case 3:
			tv.setText(activity.getString(R.string.condition_boring));
			break;
		case 4:
			tv.setText(activity.getString(R.string.condition_dirty));
			break;
		case 5:
			tv.setText(activity.getString(R.string.condition_smart));
			break;
		case 6:
			tv.setText(activity.getString(R.string.condition_sexy));
			break;
		case 7:
			tv.setText(activity.getString(R.string.condition_pure));
			break;
		case 8:
			tv.setText(activity.getString(R.string.condition_cute));
			break;
		case 9:
			tv.setText(activity.getString(R.string.condition_popularity));
			break;
		}
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ItemViewHolder holder;
		
		// A new row gets a holder in its tag; a recycled row reuses the holder it already has.
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate(layoutId, null);
			
			holder = new ItemViewHolder(rowView);
			rowView.setTag(holder);
		} else {
			holder = (ItemViewHolder) rowView.getTag();
		} 
		
		ShopItem item = items.get(position);
		
		holder.getTitleView().setText(item.title);
		holder.getMessageView().setText(Html.fromHtml(item.message));
		// For example, level 5 is shown as " : 5".
		holder.getLevelView().setText(" : " + String.valueOf(item.level));
		
		// Defaults are restored first because rows are recycled; otherwise a hidden price or a
		// visible owned label would carry over from an earlier item.
		if (holder.getHasView() != null) holder.getHasView().setVisibility(View.GONE);
		holder.getPriceLayout().setVisibility(View.VISIBLE);
		holder.getBuyView().setVisibility(View.VISIBLE);
		
		// A non-zero gold is shown as a gold price; otherwise a cash other than -1
		// is shown as cash; with neither, the price and buy button are hidden.
		if (item.gold != 0) {
			holder.getPriceView().setText(" : " + String.valueOf(item.gold) + activity.getString(R.string.gold));
		} else if (item.cash != -1) {
			holder.getPriceView().setText(" : " + String.valueOf(item.cash) + activity.getString(R.string.cash));
		} else {
			holder.getPriceLayout().setVisibility(View.INVISIBLE);
			holder.getBuyView().setVisibility(View.INVISIBLE);
		}
		
		setConditionText(holder.getCategory1View(), item.categoryOne);
		setConditionText(holder.getCategory2View(), item.categoryTwo);
		holder.getValue1View().setText(String.valueOf(item.valueOne));
		holder.getValue2View().setText(String.valueOf(item.valueTwo));
		
		// An item counts as owned when its key is in any of the three code lists: the price is
		// removed, the buy image becomes the use image, and msg_51 is shown where the layout has
		// the owned label. With a null key the buy image is left as the recycled row had it.
		if (item.key != null) {
			if (MenuLockStore.indexOfDressCode(activity, item.key) != -1
					|| MenuLockStore.indexOfPresentCode(activity, item.key) != -1
					|| MenuLockStore.indexOfGlassCode(activity, item.key) != -1) {
				holder.getPriceLayout().setVisibility (View.GONE);
				holder.getBuyView().setImageResource (R.drawable.style_subpage_btn_use);
				
				if (holder.getHasView() != null) {
					holder.getHasView().setVisibility(View.VISIBLE);
					holder.getHasView().setText(Html.fromHtml(activity.getString(R.string.msg_51)));
				}
				
			} else {
				holder.getBuyView().setImageResource (R.drawable.style_subpage_btn_buy);
			}
		}
		
		holder.getThumbView().setImageResource (activity.getResources().getIdentifier (item.thumb, null, activity.getPackageName()));
		// Layouts without imgNew get null from the holder, so the new-arrival badge is optional.
		if (holder.getNewView() != null) {
			if (item.newArrival) {
				holder.getNewView().setVisibility (View.VISIBLE);
			} else {
				holder.getNewView().setVisibility (View.INVISIBLE);
			}
		}
		return rowView;
	}
}
