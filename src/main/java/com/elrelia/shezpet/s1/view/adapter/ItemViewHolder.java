/*
 * Lazy cache of one row's child views, used by the item, action, movie, ranking and store
 * adapters. Each getter looks up its view by id on its first call and keeps it, so later binds of
 * a recycled row skip findViewById. When the row's layout lacks the id the getter returns null;
 * because null is not cached, the lookup repeats on every such call.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.shezpet.s1.R;

public final class ItemViewHolder {
	/**
	 * The inflated row; all lookups are scoped to it rather than to the activity.
	 */
	private final View itemView;
	private TextView titleView;
	private TextView messageView;
	private ImageView thumbView;
	private TextView priceView;
	private TextView hasView;
	private ImageView buyView;
	private TextView levelView;
	private TextView category1View;
	private TextView category2View;
	private TextView value1View;
	private TextView value2View;
	private LinearLayout priceLayout;
	private ImageView newView;
	
	public ItemViewHolder(View itemView) {
		this.itemView = itemView;
	}
		
	public final TextView getTitleView() {
		if (this.titleView == null) {
			this.titleView = (TextView) this.itemView.findViewById(R.id.txtTitle);
		}
		return this.titleView;
	}
	
	public final TextView getMessageView() {
		if (this.messageView == null) { 
			this.messageView = (TextView) this.itemView.findViewById(R.id.txtMsg);
		}
		return this.messageView;
	}
	
	/**
	 * Not every row layout has txtHas, so callers null-check the result.
	 */
	public final TextView getHasView() {
		if (this.hasView == null) { 
			this.hasView = (TextView) this.itemView.findViewById(R.id.txtHas);
		}
		return this.hasView;
	}
		
	public final ImageView getThumbView() {
		if (this.thumbView == null) {
			this.thumbView = (ImageView) this.itemView.findViewById(R.id.imgThumb);
		}
		return this.thumbView;
	}
	
	public final TextView getPriceView() {
		if (this.priceView == null) {
			this.priceView = (TextView) this.itemView.findViewById(R.id.txtPrice);
		}
		return this.priceView;
	}
	
	public final TextView getLevelView() {
		if (this.levelView == null) {
			this.levelView = (TextView) this.itemView.findViewById(R.id.txtLevel);
		}
		return this.levelView;
	}
	
	public final TextView getCategory1View() {
		if (this.category1View == null) {
			this.category1View = (TextView) this.itemView.findViewById(R.id.txtCate1);
		}
		return this.category1View;
	}
	
	public final TextView getCategory2View() {
		if (this.category2View == null) {
			this.category2View = (TextView) this.itemView.findViewById(R.id.txtCate2);
		}
		return this.category2View;
	}
	
	public final TextView getValue1View() {
		if (this.value1View == null) {
			this.value1View = (TextView) this.itemView.findViewById(R.id.txtValue1);
		}
		return this.value1View;
	}
	
	public final TextView getValue2View() {
		if (this.value2View == null) {
			this.value2View = (TextView) this.itemView.findViewById(R.id.txtValue2);
		}
		return this.value2View;
	}
	
	/**
	 * The view with this id must be a LinearLayout, or the cast throws ClassCastException.
	 */
	public final LinearLayout getPriceLayout() {
		if (this.priceLayout == null) {
			this.priceLayout = (LinearLayout) this.itemView.findViewById(R.id.layoutPriceAndEffect);
		}
		return this.priceLayout;
	}
	
	public final ImageView getBuyView() {
		if (this.buyView == null) {
			this.buyView = (ImageView) this.itemView.findViewById(R.id.imgBuy);
		}
		return this.buyView;
	}
	
	/**
	 * imgNew is optional in the same way as txtHas.
	 */
	public final ImageView getNewView() {
		if (this.newView == null) {
			this.newView = (ImageView) this.itemView.findViewById(R.id.imgNew);
		}
		return this.newView;
	}
}
