/*
 * List click handler that asks the ranking activity for more rows only when the clicked row's id
 * is -1; other rows are ignored.
 */
package com.elrelia.shezpet.game.view.popup;

import android.view.View;
import android.widget.AdapterView;

final class RankingItemClickListener implements 
		AdapterView.OnItemClickListener {

	final RankingActivity activity;

	RankingItemClickListener(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (id == -1L) {
			activity.loadMore();
		}
	}
}
