/*
 * Runs the store screen, which has four tabs: gold, cash, condition and etc. Each tab's products
 * are parsed from a region-specific XML string into one shared list that backs a StoreAdapter.
 * onCreate wires the back and tab clicks, loads the tab named by the "tab" intent extra, and then
 * starts asynchronous in-app billing setup. In-game cash purchases are charged directly through
 * CashStore in applyConditionItem and applyEtcItem. Real-money purchases go through
 * startInAppPurchase, with pendingItem holding the product until onActivityResult passes it to
 * showPurchaseResult. The currentTab field decides both which XML is parsed and whether gold or
 * cash is credited.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.net.HttpRequestTask;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.api.InvoiceRequest;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.data.MovieProduct;
import com.elrelia.shezpet.s1.iap.ProductCode;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;
import com.elrelia.shezpet.s1.view.adapter.StoreAdapter;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StoreActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView = null;
	private TextView goldTab = null;
	private TextView cashTab = null;
	
	
	private TextView conditionTab = null;
	private TextView etcTab = null;
	/**
	 * Holds the view id of the selected tab TextView, not a position index. showPurchaseResult
	 * reads it later to choose which balance to credit.
	 */
	int currentTab = 0;
	
	
	private StoreAdapter adapter = null;
	/**
	 * Created on the first loadTab call and then cleared and refilled in place, so the adapter
	 * always wraps this same list object.
	 */
	ArrayList<MovieProduct> items = null;
	
	

	/**
	 * Loads the items of the given tab from its XML and highlights the tab.
	 */
	private void loadTab(int tabId) {
		// Each <item> start tag creates a new product here. A field tag that appears before any
		// <item> would dereference null, which ends parsing through the catch below.
		MovieProduct item = null;
		this.currentTab = tabId;
		
		// The first call builds the adapter and attaches the item click listener. Later calls only
		// clear the list, so the adapter and listener are never replaced.
		if(items == null) {
			items = new ArrayList();
			
			adapter = new StoreAdapter(this, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
		} else {
			items.clear();
		}
	
		ContentFetcher contentSrc = ContentFetcher.forRegion(Region.getRegion());
		
		// All four tabs are reset to the sub_title colour first, and the switch then turns only
		// the selected tab white.
		goldTab.setTextColor(getResources().getColor(R.color.sub_title));
		cashTab.setTextColor(getResources().getColor(R.color.sub_title));
		
		
		conditionTab.setTextColor(getResources().getColor(R.color.sub_title));
		etcTab.setTextColor(getResources().getColor(R.color.sub_title));
		XmlPullParser parser = null;
		try {
			XmlPullParserFactory f = XmlPullParserFactory.newInstance();
			f.setNamespaceAware(true);
			parser = f.newPullParser();
			Log.i("StoreActivity", (this.currentTab + ":" + R.id.txtGold + "/" + R.id.txtCash + "/" + R.id.txtCondition + "/" + R.id.txtEtc));
			
			// The case labels are layout view ids, so tabId must be one of the four tab ids for
			// any XML to be set as input.
			switch(this.currentTab) {
			case R.id.txtGold:
				Analytics.trackScreen(this, "MAIN/STAGE/STORE/GOLD");
				
				goldTab.setTextColor(getResources().getColor(android.R.color.white));
				parser.setInput(new StringReader(contentSrc.getGoldProductsXml()));
				break;
				
			case R.id.txtCash:
				Analytics.trackScreen(this, "MAIN/STAGE/STORE/CASH");
				
				cashTab.setTextColor(getResources().getColor(android.R.color.white));
				parser.setInput(new StringReader(contentSrc.getHeartProductsXml()));
				break;
				
			case R.id.txtCondition:
				Analytics.trackScreen(this, "MAIN/STAGE/STORE/CONDITION");
				
				conditionTab.setTextColor(getResources().getColor(android.R.color.white));
				parser.setInput(new StringReader(contentSrc.getStatusResetStoreXml()));
				break;
				
			case R.id.txtEtc:
				Analytics.trackScreen(this, "MAIN/STAGE/STORE/ETC");
				
				etcTab.setTextColor(getResources().getColor(android.R.color.white));
				parser.setInput(new StringReader(contentSrc.getStoreToolsXml()));
				break;
			}
			
		} catch(XmlPullParserException e) {
			// If parser creation fails, parser stays null. The read loop below then throws, the
			// exception is caught, and the list is left empty.
			e.printStackTrace();
		}
		
		
		try {
			// Pull loop: a start tag with a known field name reads its text with nextText, which
			// stops on that field's end tag, and next() then moves past it. For example,
			// <item><title>A</title><cash>30</cash></item> yields one product with title "A" and
			// cash 30.
			while(parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if(parser.getEventType() == XmlResourceParser.START_TAG) {
					if(parser.getName().equals("item")) {
						item = new MovieProduct();
					}
					
					if(parser.getName().equals("title")) {
						item.title = parser.nextText();
					}
					
					if(parser.getName().equals("inAppId")) {
						item.inAppId = parser.nextText();
					}
					
					
					if(parser.getName().equals("inAppIdSKT")) {
						item.inAppIdSKT = parser.nextText();
					}
					
					if(parser.getName().equals("inAppIdKT")) {
						item.inAppIdKT = parser.nextText();
					}
					
					
					if(parser.getName().equals("inAppIdLG")) {
						item.inAppIdLG = parser.nextText();
					}
					
					if(parser.getName().equals("inAppIdTTP")) {
						item.inAppIdTTP = parser.nextText();
					}										
					
					if(parser.getName().equals("msg")) {
						item.msg = parser.nextText();
					}
					
					if(parser.getName().equals("value")) {
						// value, cash and category go through Integer.parseInt. Non-numeric text
						// throws NumberFormatException and ends parsing early.
						item.value = Integer.parseInt(parser.nextText());
					}

					if(parser.getName().equals("thumb")) {
						item.thumb = parser.nextText();
					}
					
					if(parser.getName().equals("cash")) {
						item.cash = Integer.parseInt(parser.nextText());
					}

					if(parser.getName().equals("real")) {
						item.real = parser.nextText();
					}
					
					if(parser.getName().equals("category")) {
						item.category = Integer.parseInt(parser.nextText());
					}
				} else if(parser.getEventType() == XmlResourceParser.END_TAG) {
						// A product is appended only at its closing </item>, so an item cut off by
						// an error is never added.
						if(parser.getName().equals("item")) {
							items.add(item);
						}
					}

				parser.next();
			}
		} catch(Throwable e) {

			Log.e("StoreActivity", "ERROR");
		}
		
		// The adapter is notified whatever the parse outcome, so the list view shows whatever was
		// collected, possibly nothing.
		adapter.notifyDataSetChanged();
			
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("StoreActivity", "onCreate()");
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.store);
		
		((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.store_title));
		
		listView = (ListView)findViewById(R.id.list);
		
		goldTab = (TextView)findViewById(R.id.txtGold);
		cashTab = (TextView)findViewById(R.id.txtCash);
		
		
		conditionTab = (TextView)findViewById(R.id.txtCondition);
		etcTab = (TextView)findViewById(R.id.txtEtc);
		
	
		ImageButton backBtn = (ImageButton)findViewById(R.id.btnBack);
		
		backBtn.setOnClickListener(this);
		
		goldTab.setOnClickListener(this);
		cashTab.setOnClickListener(this);
		
		
		conditionTab.setOnClickListener(this);
		etcTab.setOnClickListener(this);
		
		
		Intent intent = getIntent();
		// Falls back to the gold tab when the intent carries no "tab" extra.
		int tabId = intent.getIntExtra("tab", R.id.txtGold);
		
		
		// The list is filled before billing is set up, so the store items show even if billing
		// setup later fails.
		this.loadTab(tabId);
		
		String base64PublicKey = ProductCode.create(Region.getRegion()).getDecoded();

		
		// compute your public key and store it in base64PublicKey
		if (base64PublicKey.contains("CONSTRUCT_YOUR")) throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
		// Either check throws a RuntimeException that aborts onCreate before the billing helper is
		// created.
		if (getPackageName().startsWith("com.example")) throw new RuntimeException("Please change the sample's package name! See README.");
		
		// Create the helper, passing it our context and the public key to verify signatures with
		Log.d("StoreActivity", "Creating IAB helper.");
		this.iabHelper = new IabHelper(this, base64PublicKey);
		this.iabHelper.enableDebugLogging(true);
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d("StoreActivity", "Starting setup.");
		// Setup completes asynchronously, and StoreSetupListener receives this activity to act on
		// the result.
		this.iabHelper.startSetup(new StoreSetupListener(this));

	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	// The helper object
	IabHelper iabHelper;
	
	// Item waiting for the result of its purchase
	MovieProduct pendingItem = null;
	
	// Listener that's called when we finish querying the items and subscriptions we own
	QueryInventoryFinishedListener mGotInventoryListener = new StoreInventoryListener(this);
	
	// Called when a purchase is finished
	OnIabPurchaseFinishedListener mPurchaseFinishedListener = new StorePurchaseListener(this);
	
	// Called when consumption is complete
	OnConsumeFinishedListener mConsumeFinishedListener = new StoreConsumeListener(this);
	
	AdapterView.OnItemClickListener itemClickListener = new StoreItemClickListener(this);

	/**
	 * Receives the result of the invoice HttpRequestTask started in showPurchaseResult.
	 */
	InvoiceSendHandler invoiceSendHandler = new InvoiceSendHandler(this);
	
	/**
	 * A null item does nothing. Otherwise the credit depends on currentTab. On the gold tab, an
	 * item with value 100 adds 100 gold and the message is msg_16 followed by "100". The cash tab
	 * credits cash the same way. On the condition and etc tabs nothing is credited and msgData
	 * stays empty, but the invoice is still sent and the result is still shown.
	 */
	void showPurchaseResult(MovieProduct item) {
		if(item != null) {
			String msgData = "";
	
			switch(this.currentTab) {
	
			case R.id.txtGold:
				
				msgData = getString(R.string.msg_16) + item.value;
				GoldStore.addGold(this, item.value);
				break;
			case R.id.txtCash:
				msgData = getString(R.string.msg_17) + item.value;
				CashStore.addCash(this, item.value);
				break;
			}
			
			
			// Invoicing
            String content = item.title;
            // The invoice carries the title as content, purchaseState as the payment company,
            // purchaseToken as the order id, and the current downloadStatus as preIdx.
            int paymentCompany = item.purchaseState;
            int preIdx = downloadStatus;
            String orderId = item.purchaseToken;

			HttpRequestTask httpTask = new HttpRequestTask();
			httpTask.setHandler(invoiceSendHandler);
			// The request runs asynchronously, and this method does not wait for it before showing
			// the result.
			httpTask.execute(
				new InvoiceRequest("http://pet01.invoice.example", DeviceInfo.getUserIdx(this), preIdx, content, paymentCompany, orderId)
			);
			
			// When the activity is finishing, the message falls back to a long toast on the
			// application context, which needs no live activity window.
			if(!this.isFinishing()) {
				AlertDialogBuilder dialog = new AlertDialogBuilder(this);
				
				dialog.setTitleText(getApplication().getString(R.string.msg_50));
				dialog.setMessage(Html.fromHtml(msgData).toString());
				dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new StoreDismissListener(this));
				dialog.create().show();
			} else {
				Toast.makeText(getApplicationContext(), "["+getString(R.string.msg_50)+"]" + Html.fromHtml(msgData).toString(), Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Asks whether to buy the item with in-game cash.
	 */
	void showCashPurchaseDialog(MovieProduct item, boolean isCondition) {
		// The message joins the title, the front text, the formatted cash price, the cash unit and
		// the back text, parsed as HTML and flattened to plain text. The balance is not checked
		// here.
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		
		dialog.setTitleText(getString(R.string.buy_msg_title));
		dialog.setMessage(Html.fromHtml(item.title + getString(R.string.buy_msg_front)
				+ NumberFormatter.format(item.cash) + getString(R.string.cash)
				+ getString(R.string.buy_msg_back)).toString());
		// The confirm listener gets both the item and isCondition so it can tell a condition
		// purchase apart from an etc purchase.
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new StoreBuyConfirmListener(this, isCondition, item));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new StoreCancelListener(this));
		dialog.create().show();
	}
	
	/**
	 * Asks whether to buy the item with real money.
	 */
	void showRealPurchaseDialog(MovieProduct item) {
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		
		dialog.setTitleText(getString(R.string.buy_msg_title));
		// The real-money price is shown as the raw item.real text, without number formatting.
		dialog.setMessage(Html.fromHtml(item.title + getString(R.string.buy_msg_front)
				+ item.real + getString(R.string.real_cash)
				+ getString(R.string.buy_msg_back)).toString());
		dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new StoreConsumeDialogListener(this, item));
		dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new StoreDialogDismissListener(this));
		dialog.create().show();
	}
	
	void clearDownloadStatus() {
		// Resets the value that showPurchaseResult sends as preIdx.
		downloadStatus = 0;
	}
	
	/**
	 * Shows a notice when the cash is not enough for the item.
	 */
	boolean hasEnoughCash(MovieProduct item) {
		// A balance equal to the price counts as enough; for example, a cash balance of 50 and a
		// price of 50 returns true with no dialog.
		if(CashStore.getCash(this) >= item.cash) {
			return true;
		}
		
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		
		dialog.setTitleText(getApplication().getString(R.string.msg_50));
		dialog.setMessage(getString(R.string.cash) + getString(R.string.buy_msg_fin_f));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new StoreAlertDismissListener(this));
		dialog.create().show();
		return false;
	}
	
	/**
	 * Pays for a condition item and raises the condition of its category, up to 300.
	 */
	void applyConditionItem(MovieProduct item) {
		// Categories 1 to 4 map to the tried, hunger, boring and dirty maxima. If that maximum is
		// already at 300 or more, nothing is charged and only a notice is shown. Otherwise cash
		// drops by item.cash and the maximum grows by item.value. For example, a hunger max of 280
		// with value 30 is charged and shows msg_23 followed by the level that addHungerMax
		// returns. The cash balance is not checked here.
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		
		dialog.setTitleText(getApplication().getString(R.string.msg_50));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new StoreInfoDismissListener(this));
		
		switch(item.category) {
		case 1: {
			if(ConditionStore.getTriedMax(this) >= 300) {
				dialog.setMessage(getString(R.string.msg_24));
				break;
			}
			// Multiplying by -1 turns the price into a deduction.
			CashStore.addCash(this, item.cash * -1);
			int level = ConditionStore.addTriedMax(this, item.value);
			dialog.setMessage(getString(R.string.msg_25) + level);
			break;
		}
		case 2: {
			if(ConditionStore.getHungerMax(this) >= 300) {
				dialog.setMessage(getString(R.string.msg_22));
				break;
			}
			CashStore.addCash(this, item.cash * -1);
			int level = ConditionStore.addHungerMax(this, item.value);
			dialog.setMessage(getString(R.string.msg_23) + level);
			break;
		}
		case 3: {
			if(ConditionStore.getBoringMax(this) >= 300) {
				dialog.setMessage(getString(R.string.msg_18));
				break;
			}
			CashStore.addCash(this, item.cash * -1);
			int level = ConditionStore.addBoringMax(this, item.value);
			dialog.setMessage(getString(R.string.msg_19) + level);
			break;
		}
		case 4: {
			if(ConditionStore.getDirtyMax(this) >= 300) {
				dialog.setMessage(getString(R.string.msg_20));
				break;
			}
			CashStore.addCash(this, item.cash * -1);
			int level = ConditionStore.addDirtyMax(this, item.value);
			dialog.setMessage(getString(R.string.msg_21) + level);
			break;
		}
		// Any category outside 1 to 4, including 0, charges the price and calls
		// ConditionStore.cure.
		default:
			CashStore.addCash(this, item.cash * -1);
			ConditionStore.cure(this);
			dialog.setMessage(getString(R.string.msg_26));
			break;
		}
		
		dialog.create().show();
	}
	
	/**
	 * Pays for an etc item and applies it, unless it is already in use.
	 */
	void applyEtcItem(MovieProduct item) {
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		
		dialog.setTitleText(getApplication().getString(R.string.msg_50));
		dialog.setPositiveButton(R.drawable.style_subpage_btn_ok, new StoreNoticeDismissListener(this));
		
		// Category 1 charges only while the glass is still locked. Categories 2 and 3 charge only
		// while the stored value equals 10, then replace it with item.value. After that, the same
		// purchase only shows msg_27. Any other category charges nothing and shows a dialog with a
		// title but no message.
		switch(item.category) {
		case 1:
			if(MenuLockStore.isGlass(this)) {
				dialog.setMessage(getString(R.string.msg_27));
				break;
			}
			CashStore.addCash(this, item.cash * -1);
			MenuLockStore.unlockGlass(this);
			dialog.setMessage(getString(R.string.msg_49));
			break;
		case 2:
			if(GoldStore.getSec(this) == 10) {
				CashStore.addCash(this, item.cash * -1);
				GoldStore.setSec(this, item.value);
				dialog.setMessage(getString(R.string.msg_29));
				break;
			}
			dialog.setMessage(getString(R.string.msg_27));
			break;
		case 3:
			if(GoldStore.getValue(this) == 10) {
				CashStore.addCash(this, item.cash * -1);
				GoldStore.setValue(this, item.value);
				dialog.setMessage(getString(R.string.msg_30));
				break;
			}
			dialog.setMessage(getString(R.string.msg_27));
			break;
		}
		
		dialog.create().show();
	}
	
	/**
	 * Starts the in-app purchase flow of the item.
	 */
	void startInAppPurchase(MovieProduct item) {
		Log.i("StoreActivity", "inApp 0 : invoicePreSend");
		// The item is stored before the flow starts, so onActivityResult can credit it later.
		this.pendingItem = item;
		
		try {
			sendStatistics(this.pendingItem.title);
			Log.i("StoreActivity", "inApp 2 : start : " + this.pendingItem.inAppId);
			// Exceptions from starting the flow are only logged, and pendingItem stays set to this
			// item.
			this.iabHelper.launchPurchaseFlow(this, this.pendingItem.inAppId, this.mPurchaseFinishedListener);
			Log.i("StoreActivity", "inApp 2 : end : " + this.pendingItem.inAppId);
		} catch(Exception e) {
			Log.d("StoreActivity", "inApp Exception " + e.getMessage());
		}
	}
	
	
	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {
		// very important:
		Log.d("StoreActivity", "Destroying helper.");
		if(iabHelper != null) {
			// The helper is disposed and cleared here. Any later onActivityResult with code 10001
			// would then use a null helper.
			iabHelper.dispose();
		}
		
		iabHelper = null;
		
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if(requestCode == 10001) {
			if(!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
		    	// not handled, so handle it ourselves (here's where you'd
		        // perform any handling of activity results not related to in-app
		        // billing...
		        super.onActivityResult(requestCode, resultCode, data);
		    } else {
		        Log.d("StoreActivity", "onActivityResult handled by IABUtil.");
		    }
		}  else {
			if(resultCode == RESULT_OK) {
				this.showPurchaseResult(pendingItem);
				pendingItem = null;
			}
		}
	}

	
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus)
		{
			// Each time the window regains focus on a blocked device, a notice is shown and the
			// store closes.
			if (DeviceChecker.isBlocked())
			{
				Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	@Override
	public void onClick(View v) {		
		// The click sound plays for every click before dispatch, including the back button.
		SoundManager.getInstance().playSound(this, R.raw.click);
		
		switch(v.getId()) {
		case R.id.btnBack:
        	finish();
        	break;
        	
		case R.id.txtGold:
		case R.id.txtCash:
		case R.id.txtCondition:
		case R.id.txtEtc:
			// Clicking the tab that is already selected re-parses its XML and rebuilds the list.
			this.loadTab(v.getId());
			break;
		}		
	}
	
	protected void onStart() {
		super.onStart();
		// activityStart here is paired with activityStop in onStop.
		Analytics.activityStart(this);
	}
	
	public void onStop() {
		super.onStop();
		Analytics.activityStop(this);
	}
}
