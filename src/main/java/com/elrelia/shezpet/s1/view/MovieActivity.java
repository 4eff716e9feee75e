/*
 * Shows movie thumbnails in a grid split into three tabs and runs a buy-all in-app purchase.
 * onCreate builds the grid through loadMovies and parses the region's unlock XML into MovieProduct
 * records, the first of which becomes firstMovie. It also starts billing setup with the region's
 * decoded key and sends a buy-all verify request to the backend. A tab click reloads the grid from
 * that tab's XML resource, and the buy-all button opens a confirm dialog. showInAppOfBuyAll and
 * purchaseMovie carry the purchase through to invoice and buy-all requests, and the shared static
 * MenuLockStore.locked is read at start and set after a purchase.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.net.HttpRequest;
import com.common.net.HttpRequestTask;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.SoundManager;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.BuyAllMovieRequest;
import com.elrelia.shezpet.s1.api.BuyAllMovieVerifyRequest;
import com.elrelia.shezpet.s1.api.InvoiceRequest;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.data.MovieEntry;
import com.elrelia.shezpet.s1.data.MovieProduct;
import com.elrelia.shezpet.s1.iap.ProductCode;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.SecretMovieStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;
import com.elrelia.shezpet.s1.view.adapter.MovieAdapter;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MovieActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = "MovieActivity";
	
	GridView gridView = null;

	private TextView dateTab = null;

	private TextView secretTab = null;

	private TextView endingTab = null;
	
	ImageButton buyAllButton = null;
	
	/**
	 * Rows shown by the grid; created once in loadMovies, then cleared and refilled on each tab
	 * switch, so the adapter keeps pointing at the same list.
	 */
	ArrayList<MovieEntry> movieItems = null;
	
	MovieAdapter adapter = null;

	/**
	 * Set to R.id.txtDate in onCreate before the first loadMovies; loadMovies and playMovie switch
	 * on it, and -1 matches none of their cases.
	 */
	int selectedTabId = -1;
	
	/**
	 * Only the date and secret tabs update this; the ending tab leaves the previous value in
	 * place.
	 */
	int selectedLevel = -1;
	
	/**
	 * First parsed unlock product, or null when parsing fails or finds no item; showInAppOfBuyAll
	 * and purchaseMovie read its fields, so they need parsing to have succeeded.
	 */
	MovieProduct firstMovie = null;
	
	ArrayList<MovieProduct> movies = null;
	
	/**
	 * These listeners and handlers are built at construction with a reference to this activity and
	 * are reused by every request started later.
	 */
	AdapterView.OnItemClickListener itemClickListener = new MovieItemClickListener(this);
	MovieRefreshHandler invoiceHandler = new MovieRefreshHandler(this);
	MovieBuyAllHandler buyAllHandler = new MovieBuyAllHandler(this);
	MovieBuyAllVerifyHandler buyAllVerifyHandler = new MovieBuyAllVerifyHandler(this);
	QueryInventoryFinishedListener queryInventoryListener = new MovieInventoryListener(this);
	OnIabPurchaseFinishedListener purchaseFinishedListener = new MoviePurchaseListener(this);
	OnConsumeFinishedListener consumeFinishedListener = new MovieConsumeListener(this);
	
	// The helper object
	IabHelper iabHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.movie);

		// initialize views
		((ImageButton)findViewById(R.id.btnBack)).setOnClickListener(this);
		((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.movie_title));

		// Views must be found before loadMovies, which colours the tab labels and binds the grid.
		gridView = (GridView)findViewById(R.id.grid);
		dateTab = (TextView)findViewById(R.id.txtDate);
		secretTab = (TextView)findViewById(R.id.txtSecret);
		endingTab = (TextView)findViewById(R.id.txtEnding);
		buyAllButton = (ImageButton)findViewById(R.id.btnBuyAll);
				
		dateTab.setOnClickListener(this);
        secretTab.setOnClickListener(this);
        endingTab.setOnClickListener(this);
        buyAllButton.setOnClickListener(this);
        
        // This check sees the value left by an earlier purchaseMovie, because onCreate resets the
        // flag to false only after this point.
        if (MenuLockStore.locked == true) {
        	buyAllButton.setVisibility(View.GONE);
        }
        
		// Must be set before loadMovies, which picks the XML resource by this id.
		selectedTabId = R.id.txtDate;
		
        loadMovies();
        
        // prefetch items
        
        if (movies == null) {
        	movies = new ArrayList<MovieProduct>();
        } else {
        	movies.clear();
        }
        		
    	// The unlock XML comes from the region's content fetcher as a string, so it is parsed from
    	// a StringReader rather than from a resource.
    	ContentFetcher fetcher = ContentFetcher.forRegion(Region.getRegion());
    	
    	XmlPullParser parser = null;
    	
    	try {
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        	factory.setNamespaceAware(true);
        	parser = factory.newPullParser();	        		
    		// If the factory or setInput fails, parser stays null and the first getEventType below
    		// throws, ending in the Throwable catch with firstMovie null.
    		parser.setInput(new StringReader(fetcher.getMovieUnlockXml()));
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}	    	
    	try {    		
    		MovieProduct movie = null;
    		
    		// Each item start tag creates a fresh MovieProduct and its end tag appends it.
    		// nextText consumes a child element up to its end tag, so parser.next then moves past
    		// it. A child tag seen before any item throws on the null movie, and the catch stops
    		// parsing.
    		while(parser.getEventType() != XmlPullParser.END_DOCUMENT)
    		{
    			if(parser.getEventType() == XmlPullParser.START_TAG) {
    				if (parser.getName().equals("item"))
    					movie = new MovieProduct();
    				if (parser.getName().equals("title")) 
    					movie.title = parser.nextText();
    				if (parser.getName().equals("inAppId")) 
    					movie.inAppId = parser.nextText();  		
    				if (parser.getName().equals("inAppIdSKT")) 
    					movie.inAppIdSKT = parser.nextText();  	
    				if (parser.getName().equals("inAppIdKT")) 
    					movie.inAppIdKT = parser.nextText();  	
    				if (parser.getName().equals("inAppIdLG")) 
    					movie.inAppIdLG = parser.nextText();  	
    				if (parser.getName().equals("inAppIdTTP")) 
    					movie.inAppIdTTP = parser.nextText();  	
    				if (parser.getName().equals("real")) 
    					movie.real = parser.nextText();  					
    			}
    			else if(parser.getEventType() == XmlPullParser.END_TAG) {

    	            if(parser.getName().equals("item")){

    	               movies.add(movie);

    	            }

    	        }
    			
    			parser.next();    			
    		}
    		
    			// get(0) throws on an empty list, so a document with no item also ends in the
    			// catch with firstMovie null.
    			firstMovie = movies.get(0);
    							
    	} catch(Throwable t) {
    			
    		Log.e(TAG, "ERROR");
    		
    		firstMovie = null;
    		
    	}
    	
    	// prefetch in-app codes
    	
    	String decoded = ProductCode.create(Region.getRegion()).getDecoded();
    			
        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d(TAG, "Creating IAB helper.");
        // The decoded region key is passed as the public key for signature checks; setup completes
        // asynchronously in MovieSetupListener.
        iabHelper = new IabHelper(this, decoded);

        // disable debug logging
        iabHelper.enableDebugLogging(false);

        Log.d(TAG, "Starting setup.");
        iabHelper.startSetup(new MovieSetupListener(this));
        
        // reset menu lock store
        
        MenuLockStore.locked = false;
    	
        // verify purchased flag
         
        HttpRequestTask task = new HttpRequestTask();
    	// The verify response goes to buyAllVerifyHandler; the device id sent is the platform's
    	// ANDROID_ID setting.
    	task.setHandler(buyAllVerifyHandler);
    	task.execute(new HttpRequest[]{new BuyAllMovieVerifyRequest("http://api.game-server.example", 
    			DeviceInfo.getUserIdx(this), 
    			Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID))});  
    	    	    	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// send start for analytics
		
		Analytics.activityStart(this);		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// send stop for analytics
		
		Analytics.activityStop(this);
	}

	@Override
	public void onClick(View view) {
				
		// play click sound
		
		SoundManager.getInstance().playSound(this, R.raw.click);
		
		// process buttons
						
		switch(view.getId()) {
		
			case R.id.btnBack:					
				
				finish();
				
				break;
				
			case R.id.txtDate:
			case R.id.txtSecret:
			case R.id.txtEnding:
				
				// The id is stored first because loadMovies reads it to pick the tab.
				selectedTabId = view.getId();
				loadMovies();
			   				
				break;

				case R.id.btnBuyAll: 
		
					// show confirmation dialog
					
					AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
			    	dialogBuilder.setTitleText(getString(R.string.buy_all_title));
			    	// The message string is rendered from HTML and flattened with toString, so any
			    	// styling is dropped.
			    	dialogBuilder.setMessage(Html.fromHtml(getString(R.string.buy_all_movie)).toString());
			    	dialogBuilder.setPositiveButton(R.drawable.style_subpage_btn_yes, new MovieRetryListener(this));
			    	dialogBuilder.setNegativeButton(R.drawable.style_subpage_btn_no, new MovieDialogDismissListener(this));
			    	dialogBuilder.create().show();			   	
		
					break;							
					
		}

	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (requestCode == 10001) {
        	if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
	            // not handled, so handle it ourselves
	            super.onActivityResult(requestCode, resultCode, data);
	        }
	        else {
	            Log.d(TAG, "onActivityResult handled by IABUtil.");
	        }
        } else {
			        	
        	// Any request code other than 10001 that returns RESULT_OK records the purchase of
        	// firstMovie through purchaseMovie.
        	if (resultCode == Activity.RESULT_OK) {
        		purchaseMovie(firstMovie);
        	}
		}
    }

    /**
     * Logs an analytics event for firstMovie and sends an invoice request with
     * product.purchaseState as the payment company and product.purchaseToken as the order id. It
     * then sends a buy-all request, sets the lock flag, refreshes the grid, hides the buy-all
     * button and reports the result.
     */
    void purchaseMovie(MovieProduct product) {

    	Analytics.sendEvent(this, firstMovie.title, "purchased", firstMovie.inAppId);
    	
    	// send request to backend      	    
    	
    	int paymentCompany = product.purchaseState;
    	String orderId = product.purchaseToken;
    	
    	HttpRequestTask task = new HttpRequestTask();
    	task.setHandler(invoiceHandler);
    	task.execute(new HttpRequest[]{new InvoiceRequest("http://api.game-server.example", 
    			DeviceInfo.getUserIdx(this), 
    			downloadStatus,
    			"buy_all_movie", paymentCompany, orderId)});
    	    	    
    	HttpRequestTask buyAllTask = new HttpRequestTask();
    	buyAllTask.setHandler(buyAllHandler);
    	buyAllTask.execute(new HttpRequest[]{new BuyAllMovieRequest("http://api.game-server.example", 
    			DeviceInfo.getUserIdx(this), 
    			Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID))});
    	
    	// set menu lock store
        
        MenuLockStore.locked = true;
        
        adapter.notifyDataSetChanged();
        buyAllButton.setVisibility(View.GONE);
        
    	// show the result
    	    	    	
		if (!isFinishing())   {
			
		    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
	    	dialogBuilder.setTitleText(getApplication().getString(R.string.msg_50));
	    	dialogBuilder.setMessage(getString(R.string.msg_56));
	    	dialogBuilder.setPositiveButton(R.drawable.style_subpage_btn_ok, new MovieDismissListener(this));
	    	dialogBuilder.create().show();			   	
		    
		} else {
			
			String dismissed = getString(R.string.msg_50);
		    String text = getString(R.string.msg_56);
		    Toast.makeText(getApplicationContext(), "["+dismissed+"]"+text, Toast.LENGTH_LONG).show();
		}    	    	    	    	    	
		
    }

    // opens the player for the selected movie with the pre-download list of the current tab
    void playMovie(String movie) {
    	Intent intent = new Intent(this, VideoViewActivity.class);
    	intent.putExtra("movie", movie);
    	int preDownloadList;
    	switch (selectedTabId) {
    		case R.id.txtDate:
    			// Each tab passes its own fixed number as the pre-download list extra; an
    			// unrecognised tab sends 0.
    			preDownloadList = 3;
    			break;
    		case R.id.txtSecret:
    			preDownloadList = 9;
    			break;
    		case R.id.txtEnding:
    			preDownloadList = 5;
    			break;
    		default:
    			preDownloadList = 0;
    			break;
    	}
    	intent.putExtra("xml_movie_pre_download_list", preDownloadList);
    	startActivity(intent);
    }

    void resetDownloadStatus() {
    	// Zeroes downloadStatus, the value purchaseMovie sends in the invoice request.
    	downloadStatus = 0;
    }

    // starts the in-app purchase flow for buying all movies
    void showInAppOfBuyAll() {
    	Log.i(TAG, "showInAppOfBuyAll");
    	// Needs firstMovie and a set-up iabHelper; the purchase result arrives in
    	// purchaseFinishedListener.
    	sendStatistics(firstMovie.title);
    	Region.getRegion();
    	iabHelper.launchPurchaseFlow(this, firstMovie.inAppId, purchaseFinishedListener);
    }
									
	/**
	 * The first call creates the list, the adapter and the click binding; later calls clear and
	 * refill the same list for selectedTabId. All labels are reset to the sub-title colour and
	 * only the selected one is turned white.
	 */
	private void loadMovies() {

		// create list of movies

		if (movieItems == null) {
			movieItems = new ArrayList<MovieEntry>();
			adapter = new MovieAdapter(this, movieItems);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(itemClickListener);
			gridView.setSelector(R.drawable.ghost);
		} else {
			movieItems.clear();
		}
		
		// clear tab colors

		dateTab.setTextColor(getResources().getColor(R.color.sub_title));
		secretTab.setTextColor(getResources().getColor(R.color.sub_title));
		endingTab.setTextColor(getResources().getColor(R.color.sub_title));
		
		XmlPullParser parser = null;

		// process xml data

		switch (selectedTabId) {
			case R.id.txtDate:
				
				Analytics.trackScreen(this, "MAIN/STAGE/MOVIE/DATE");
				// The date tab unlocks by saved level and the secret tab by the last saved secret
				// index; either value is handed to the adapter as its user level.
				selectedLevel = LevelStore.getLevel(this);
				adapter.setUserLevel(selectedLevel);
				adapter.setPurchaseMode(false);
				dateTab.setTextColor(getResources().getColor(android.R.color.white));
				parser = MovieActivity.this.getResources().getXml(R.xml.movie_date);
				break;
			case R.id.txtSecret:
				
				Analytics.trackScreen(this, "MAIN/STAGE/MOVIE/SECRET");
				selectedLevel = SecretMovieStore.getLastIndex(this);
				adapter.setUserLevel(selectedLevel);
				adapter.setPurchaseMode(false);
				secretTab.setTextColor(getResources().getColor(android.R.color.white));				
				parser = MovieActivity.this.getResources().getXml(R.xml.movie_secret);
				break;

			case R.id.txtEnding:
				
				Analytics.trackScreen(this, "MAIN/STAGE/MOVIE/ENDING");
				// The ending tab turns on purchase mode and keeps the adapter's user level from
				// the previous tab.
				adapter.setPurchaseMode(true);
				endingTab.setTextColor(getResources().getColor(android.R.color.white));		
				parser = MovieActivity.this.getResources().getXml(R.xml.movie_ending);
				
				break;

		}

		try {
			
			MovieEntry list = null;
			
			// Item parsing mirrors onCreate; level must be an integer, else parseInt throws and
			// the catch keeps only the items read so far. With no matching tab the parser is null
			// and the loop throws at once, leaving the cleared list empty.
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				
				if(parser.getEventType() == XmlPullParser.START_TAG) {
					
					if (parser.getName().equals("item"))
						list = new MovieEntry();
					if (parser.getName().equals("thumb")) 
						list.thumb = parser.nextText();
					if (parser.getName().equals("movie")) 
						list.movie = parser.nextText();
					if (parser.getName().equals("level"))
						list.level = Integer.parseInt(parser.nextText());
						
				}
				else if(parser.getEventType() == XmlPullParser.END_TAG) {

		            if(parser.getName().equals("item")){
		               movieItems.add(list);
		            }

		        }
				
				parser.next();
				
			}

		} catch (Throwable t) {
			Log.e("MovieActivity", "ERROR");
		}

		// Runs even after a parse error, so the grid shows whatever was read.
		adapter.notifyDataSetChanged();

	}
	
	@Override
	public void onDestroy() {
		
		// stop services
		
		Log.d(TAG, "Destroying helper.");
        // The helper is disposed and dropped before super.onDestroy; dispose is skipped when
        // onCreate never created it.
        if (iabHelper != null) iabHelper.dispose();
        iabHelper = null;
        
        super.onDestroy();
        		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Checked each time the window regains focus, so a blocked device is closed even after
		// returning from another screen.
		if (hasFocus) {
		
			// close on unsupported devices
			
			if (DeviceChecker.isBlocked()) {
				String text = getString(R.string.msg_45);
			    Toast.makeText(this,text, Toast.LENGTH_SHORT).show();
	            finish();							    	
			} 						
			
		}
				
	}
	
}
