/*
 * Shows a ranking list that loads in pages. onCreate sends an account request keyed by the device
 * id and the stored user index to one handler, then asks for the first page. A loading flag keeps
 * one page request in flight; resetLoading clears it. The footer row is a plain text view whose
 * clicks go to RankingItemClickListener like other rows.
 */
package com.elrelia.shezpet.game.view.popup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.common.net.HttpRequestTask;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.AccountRequest;
import com.elrelia.shezpet.s1.api.RankingRequest;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.view.adapter.RankingAdapter;

import java.util.ArrayList;

public class RankingActivity extends Activity implements View.OnClickListener {
	private final int defaultRank = -1;
	/**
	 * True while a page request is in flight.
	 */
	boolean loading = false;
	
	RankingAdapter rankingAdapter = null;
	
	ArrayList<CharSequence> rankings = new ArrayList<CharSequence>();
	
	AdapterView.OnItemClickListener itemClickListener =  new RankingItemClickListener(this);
	
	/**
	 * Receives the account request's reply; the page replies go to pageHandler.
	 */
	private Handler loadHandler = new RankInfoHandler(this);

	private Handler pageHandler = new RankingListHandler(this);
	
	
	
	/**
	 * 페이지 더보기
	 */
	final void loadMore() {
		// A second call while loading is true sends nothing.
		if(!loading) {
			loading = true;
			
			HttpRequestTask task = new HttpRequestTask();
			task.setHandler(pageHandler);
			// The offset is the count already held, so with 20 rankings loaded the next request
			// starts at 20.
			task.execute(new RankingRequest("http://pet01.example", rankings.size()));
		}
	}
	
	/**
	 * Until this runs after a request, every loadMore call is ignored.
	 */
	final void resetLoading() {
		loading = false;
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnExit:
			this.finish();
		break;
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ranking);
		
		((ImageButton)findViewById(R.id.btnExit)).setOnClickListener(this);
		
		rankingAdapter = new RankingAdapter(this, rankings);
		
		ListView listView = (ListView)findViewById(R.id.list);
		// the footer row is the one with item id -1 that loads the next page
		TextView more = new TextView(this);
		more.setText(R.string.ranking_more);
		listView.addFooterView(more);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(rankingAdapter);
		
		// ANDROID_ID and the stored user index identify the account to the server.
		String android_id = Settings.Secure.getString(RankingActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
		int user_idx = DeviceInfo.getUserIdx(RankingActivity.this);
		HttpRequestTask task = new HttpRequestTask();
		task.setHandler(loadHandler);
		task.execute(new AccountRequest("http://pet01.example", android_id, user_idx));
		
		// The first page is requested right after the account request, without waiting for its
		// reply.
		loadMore();
	}

	
}
