/*
 * Handles the result of a billing inventory query for the cover screen. On failure it only logs
 * and returns. On success it walks the activity's product list in order, and for the first product
 * whose in-app id has a purchase in the inventory, it sets that product as the activity's current
 * product and starts an asynchronous consume using the activity's consume listener.
 */
package com.elrelia.shezpet.s1.view;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.elrelia.shezpet.s1.data.MovieProduct;

final class CoverInventoryListener
		implements QueryInventoryFinishedListener
{

	CoverInventoryListener(final CoverActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	final CoverActivity activity;

	@Override
	public final void onQueryInventoryFinished(final IabResult result, final Inventory inv)
	{
		Log.d("PETVIEW", "Query inventory finished.");

		// Is it a failure?
		if (result.isFailure())
		{
			Log.e("PETVIEW", "**** TrivialDrive Error: " + result);
			return;
		}

		Log.d("PETVIEW", "Query inventory was successful.");

		// Only the first owned product is consumed per query. The method returns right after
		// starting that consume, so any other owned products stay unconsumed until a later query.
		for (MovieProduct singleMovie : this.activity.products)
		{
			if (inv.hasPurchase(singleMovie.inAppId)) // If IAB system has the movie
			{
				Log.d("PETVIEW", "We have " + singleMovie.title + ".Consuming it.");

				this.activity.product = singleMovie;	
				this.activity.iabHelper.consumeAsync(inv.getPurchase(this.activity.product.inAppId), this.activity.consumeFinishedListener);

				return;
			}
		}
		
		Log.d("PETVIEW", "Initial inventory query finished; enabling main UI.");
	}
}
