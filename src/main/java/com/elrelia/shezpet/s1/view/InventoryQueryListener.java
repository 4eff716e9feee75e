package com.elrelia.shezpet.s1.view;

import android.util.Log;

import com.example.android.trivialdrivesample.a.o;
import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.q;
import com.elrelia.shezpet.s1.data.MovieProduct;

final class InventoryQueryListener
		implements o
{

	InventoryQueryListener(final CoverActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	final CoverActivity activity;

	@Override
	public final void a(final p result, final q inv)
	{
		Log.d("PETVIEW", "Query inventory finished.");

		// Is it a failure?
		if (result.c())
		{
			Log.e("PETVIEW", "**** TrivialDrive Error: " + result);
			return;
		}

		Log.d("PETVIEW", "Query inventory was successful.");

		for (MovieProduct singleMovie : this.activity.products)
		{
			if (inv.b(singleMovie.inAppId)) // If IAB system has the movie
			{
				Log.d("PETVIEW", "We have " + singleMovie.title + ".Consuming it.");

				this.activity.product = singleMovie;	
				this.activity.iabHelper.a(inv.a(this.activity.product.inAppId), this.activity.inventoryListener);

				return;
			}
		}
		
		Log.d("PETVIEW", "Initial inventory query finished; enabling main UI.");
	}
}
