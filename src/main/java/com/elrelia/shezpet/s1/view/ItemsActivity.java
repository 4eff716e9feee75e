/*
 * Lists shop items of one kind, chosen by the "type" extra, which holds a button id (the Present
 * list or the Glass list). Buying an unowned item shows a confirm dialog, and tapping an owned
 * item opens a video. onCreate parses the region's XML into items and gives that same list to
 * ItemAdapter. refreshAllBuyButton then decides whether the all-buy button shows. Ownership is
 * read from MenuLockStore codes, and funds and level from the prefs stores. The static helpers let
 * code outside the instance reach the private dialog and video methods.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;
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
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.NumberFormatter;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.data.ShopItem;
import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.view.adapter.ItemAdapter;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Handles clicks on the back and all-buy buttons itself; taps on list rows go to itemClickListener
 * instead.
 */
public class ItemsActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView = null;
	/**
	 * Filled once in onCreate in XML document order, and shared with the adapter,
	 * refreshAllBuyButton and the all-buy sum.
	 */
	ArrayList<ShopItem> items = null;
	ItemAdapter adapter = null;
	/**
	 * Holds the button id from the intent extra, or 0 when the extra is absent. It picks the XML
	 * source, title, ownership store and video event code.
	 */
	int type = -1;
	ImageButton allBuyButton = null;
	
	AdapterView.OnItemClickListener itemClickListener = new ItemsItemClickListener(this);
	
	// Applies an item's bonus value to the stat selected by its category code
	static StatChange applyBonus(ItemsActivity activity, int category, int value) {
		// Codes 1 to 9 each feed one ConditionStore adder; any other code changes nothing but is
		// still returned. For example, category 2 with value 10 calls addHunger(activity, 10) and
		// returns a StatChange of 2 and 10.
		switch(category) {
			case 1:
				ConditionStore.addTried(activity, value);
				break;
			case 2:
				ConditionStore.addHunger(activity, value);
				break;
			case 3:
				ConditionStore.addBoring(activity, value);
				break;
			case 4:
				ConditionStore.addDirty(activity, value);
				break;
			case 5:
				ConditionStore.addValueSmart(activity, value);
				break;
			case 6:
				ConditionStore.addValueSexy(activity, value);
				break;
			case 7:
				ConditionStore.addValuePure(activity, value);
				break;
			case 8:
				ConditionStore.addValueCute(activity, value);
				break;
			case 9:
				ConditionStore.addMood(activity, value);
				break;
			default:
				break;
		}
		StatChange result = new StatChange();
		result.category = category;
		result.amount = value;
		return result;
	}
	
	private void refreshAllBuyButton(){

        try {
            // The Glass list has no all-buy; onCreate hid it for good.
            if (type == R.id.btnGlass) return;
            // The button is hidden first and shown again only if some listed item is unowned, so
            // an empty list leaves it invisible.
            allBuyButton.setVisibility(View.INVISIBLE);
            int totCount = items.size();


            // For the Present list, one key missing from the present codes is enough: three items
            // with two owned leaves the button visible. Any other type counts every item as
            // bought.
            for(int i = 0 ; i < totCount ; i++){
                ShopItem info = items.get(i);
                boolean bBought = false;

                switch (type) {
                    case R.id.btnPresent:
                        if(MenuLockStore.indexOfPresentCode(this, info.key) == -1) bBought = false;
                        else bBought = true;
                        break;
                    case R.id.btnGlass:
                        if(MenuLockStore.indexOfGlassCode(this, info.key) == -1) bBought = false;
                        else bBought = true;
                        break;
                    default:
                        bBought = true;
                        break;
                }

                if(bBought == false) allBuyButton.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e) {
            // If the scan throws, the Present list falls back to showing the button so the all-buy
            // stays reachable, and Glass keeps it gone.
            if(allBuyButton != null){
                switch (type) {
                    case R.id.btnPresent:
                        allBuyButton.setVisibility(View.VISIBLE);
                        break;
                    case R.id.btnGlass:
                        allBuyButton.setVisibility(View.GONE);
                        break;
                    default:

                        break;
                }
            }
        }


	}
        
	/**
	 * what is R.id.txtGold or R.id.txtCash; it selects the message and is handed on to the
	 * open-store listener. The neutral button is added only when RegionFlags allows it.
	 */
	private void showInsufficientFunds(int what) {
		AlertDialogBuilder adb = new AlertDialogBuilder(this);
		adb.setTitleText(getString(R.string.msg_50));
		if(what == R.id.txtGold) {
			adb.setMessage( Html.fromHtml(getString(R.string.msg_47)).toString());
		} else {
			adb.setMessage(Html.fromHtml(getString(R.string.msg_48)).toString());
		}       
        
		adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new ItemsOpenStoreListener(this, what));
		adb.setNegativeButton(R.drawable.style_subpage_btn_no, new ItemsNoopListener(this));
		if(RegionFlags.isAllowedRegion()) adb.setNeutralButton(new ItemsAdDismissListener(this));
		adb.create().show();
	}
	
	private void startVideo(ShopItem info) {		
		Intent i = new Intent(ItemsActivity.this, VideoViewActivity.class);
		i.putExtra("movie", info.key);
		// The event code is 6 for presents, 7 for glass, and stays 0 for any other type.
		int event_code = 0;
		switch(type) {
			case R.id.btnPresent:
				event_code = 6;				
				break;
			case R.id.btnGlass:
				event_code = 7;
				break;
		}
		i.putExtra("xml_movie_pre_download_list", event_code);
		startActivity(i);
		// Finishing removes this list from the back stack once the video starts.
		finish();
	}
	
	/**
	 * Static bridge so code holding only the activity can open the insufficient-funds dialog.
	 */
	static void openInsufficientFunds(ItemsActivity activity, int what) {
		activity.showInsufficientFunds(what);
	}
	
	// Glass items are bought with gold
	static void buyWithGold(ItemsActivity activity, ShopItem info) {
		// An unowned item must pass canAfford before the confirm dialog. canAfford shows its own
		// failure dialog, so nothing else happens here on false. An owned item goes straight to
		// its video.
		if(MenuLockStore.indexOfGlassCode(activity, info.key) == -1) {
			if(activity.canAfford(info, true)) {
				AlertDialogBuilder adb = new AlertDialogBuilder(activity);
				adb.setTitleText(activity.getString(R.string.buy_msg_title));
				// Html.fromHtml(...).toString() turns the assembled markup into plain text for the
				// dialog.
				adb.setMessage(Html.fromHtml(info.title + activity.getString(R.string.buy_msg_front) + NumberFormatter.format(info.gold) + activity.getString(R.string.gold) + activity.getString(R.string.buy_msg_back)).toString());
				adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new ItemsGlassPurchaseListener(activity, info));
				adb.setNegativeButton(R.drawable.style_subpage_btn_no, new ItemsCloseDialogListener(activity));
				adb.create().show();
			}
		} else {
			activity.startVideo(info);
		}
	}
	
	static void showMessage(ItemsActivity activity, String message) {
		AlertDialogBuilder adb = new AlertDialogBuilder(activity);
		adb.setTitleText(activity.getString(R.string.msg_50));
		adb.setMessage(message);
		adb.setPositiveButton(R.drawable.style_subpage_btn_ok, new ItemsDialogDismissListener(activity));
		adb.create().show();
	}
	
	/**
	 * The level check comes first. If the level is too low, a level dialog shows and money is
	 * never compared. Otherwise gold or cash is compared and the matching insufficient-funds
	 * dialog shows on a shortfall. For example, at level 5 an item of level 3 costing 120 gold
	 * with 100 gold held returns false with the gold dialog.
	 */
	final boolean canAfford(ShopItem info, boolean gold) {
		boolean rtnCanAfford = false;
		if(LevelStore.getLevel(this) >= info.level) {
			if(gold) {
				Log.e("ROOEX", GoldStore.getGold(this)+"/"+info.gold);
				if(GoldStore.getGold(this) >= info.gold) {
					rtnCanAfford = true;
				} else {
					showInsufficientFunds(R.id.txtGold);
				}
			} else {
				if(CashStore.getCash(this) >= info.cash) {
					rtnCanAfford = true;
				} else {
					showInsufficientFunds(R.id.txtCash);
				}
			}
		} else {
			AlertDialogBuilder adb = new AlertDialogBuilder(this);
			adb.setTitleText(getApplication().getString(R.string.msg_50));
			adb.setMessage(getString(R.string.level)+getString(R.string.buy_msg_fin_f));
			adb.setPositiveButton(R.drawable.style_subpage_btn_ok, new ItemsDismissListener(this));
			adb.create().show();
		}
		return rtnCanAfford;
	}
	
	// Present items are bought with cash
	static void buyWithCash(ItemsActivity activity, ShopItem info) {
		// Same flow as buyWithGold, but ownership is read from the present codes and the price is
		// cash.
		if(MenuLockStore.indexOfPresentCode(activity, info.key) == -1) {
			if(activity.canAfford(info, false)) {
				AlertDialogBuilder adb = new AlertDialogBuilder(activity);
				adb.setTitleText(activity.getString(R.string.buy_msg_title));
				adb.setMessage(Html.fromHtml(info.title + activity.getString(R.string.buy_msg_front) + NumberFormatter.format(info.cash) + activity.getString(R.string.cash) + activity.getString(R.string.buy_msg_back)).toString());
				adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new ItemsPresentPurchaseListener(activity, info));
				adb.setNegativeButton(R.drawable.style_subpage_btn_no, new ItemsCloseListener(activity));
				adb.create().show();
			}
		} else {
			activity.startVideo(info);
		}
	}
	
	static void openVideo(ItemsActivity activity, ShopItem info) {
		activity.startVideo(info);
	}
	
      @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Each time the window regains focus, a blocked device gets a toast and the activity
            // closes.
            if (hasFocus) {
                if(DeviceChecker.isBlocked()) {
                    Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }

	@Override
	public void onClick(View v) {
		// The click sound plays for every click before the id is dispatched.
		SoundManager.getInstance().playSound(this, R.raw.click);
		switch(v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.btnAllBuy:{
                // The sums cover the listed presents not owned yet (only the Present list shows
                // this button).
                int totCount = items.size();
                int cashSum = 0;
                int goldSum = 0;
                String priceCodes = "";
                for(int i = 0 ; i < totCount ; i++){
                    // Owned presents are skipped. The keys of the rest are joined into priceCodes
                    // with no separator.
                    if(MenuLockStore.indexOfPresentCode(this, items.get(i).key) != -1) continue;
                    cashSum = cashSum + items.get(i).cash;
                    goldSum = goldSum + items.get(i).gold;
                    priceCodes = priceCodes + (items.get(i).key);
                }


                // 20% discount when buying the whole list
                cashSum = cashSum - (int)(cashSum * 0.2);
                // The cast truncates the discount, so it rounds down: 1000 becomes 800, and 999
                // becomes 999 - 199 = 800.
                goldSum = goldSum - (int)(goldSum * 0.2);

                String buyMsg = "";
                // The message quotes cash whenever any cash is due, else gold. The listener still
                // receives both sums.
                if(cashSum > 0) buyMsg = getString(R.string.buy_all_msg_front) + cashSum + getString(R.string.cash) + getString(R.string.buy_msg_back);
                else buyMsg = getString(R.string.buy_all_msg_front) + goldSum + getString(R.string.gold) + getString(R.string.buy_msg_back);

                AlertDialogBuilder adb = new AlertDialogBuilder(this);
                adb.setTitleText(getString(R.string.buy_all_title));
                adb.setMessage( Html.fromHtml(buyMsg).toString());
                adb.setPositiveButton(R.drawable.style_subpage_btn_yes, new ItemBuyConfirmListener(this, goldSum, priceCodes, cashSum));
                adb.setNegativeButton(R.drawable.style_subpage_btn_no, new ItemsCancelListener(this));
                adb.create().show();

				break;
                }
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.items);
		
		// The type must be read before the switches below, which set the title, visibility and XML
		// source from it.
		type = getIntent().getIntExtra("type", 0);
		
		listView = (ListView)findViewById(R.id.list);
		((ImageButton)findViewById(R.id.btnBack)).setOnClickListener(this);
		allBuyButton = (ImageButton)findViewById(R.id.btnAllBuy);
        allBuyButton.setOnClickListener(this);
		
		// Glass hides the all-buy button with GONE, and Present only sets its title. Any other
		// type keeps the layout's title.
		switch(type) {
			case R.id.btnPresent:
				((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.present_title));
				Analytics.trackScreen(this, "MAIN/STGAGE/PRESENT");
				break;
			case R.id.btnGlass:
				((ImageButton)findViewById(R.id.btnAllBuy)).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.glass_title));
                Analytics.trackScreen(this, "MAIN/STGAGE/GLASS");
				break;
		}
		
		items = new ArrayList<ShopItem>();				
		
		// The fetcher is chosen by region, so item content can differ per region.
		ContentFetcher mContentFetcher = ContentFetcher.forRegion(Region.getRegion());
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	 	  	factory.setNamespaceAware(true);
	 	  	XmlPullParser xpp = factory.newPullParser();
 	  	  

	 	  	// Only the Present and Glass types set parser input.
	 	  	switch(type) {
	 	  		case R.id.btnPresent:
			 	  	xpp.setInput(new StringReader(mContentFetcher.getGiftItemsXml()));
			 	  	break;
	 	  		case R.id.btnGlass:
			 	  	xpp.setInput(new StringReader(mContentFetcher.getPaparazziEventsXml()));
			 	  	break;
	 	  	}
	 	  	
			ShopItem infoC = null;
			// An item start tag makes a fresh ShopItem, child tags fill its fields through
			// nextText, and the item end tag appends it. If a child tag comes before any item,
			// infoC is null and the parse aborts. Non-numeric text in a number tag also aborts
			// through parseInt.
			while(xpp.getEventType() != XmlPullParser.END_DOCUMENT) {	              
				if(xpp.getEventType() == XmlPullParser.START_TAG) {					
					if (xpp.getName().equals("item")) {
						infoC = new ShopItem();
					}
					if (xpp.getName().equals("title")) {
		      		  	infoC.title = xpp.nextText();
					}
					if (xpp.getName().equals("msg")) {
		      		  	infoC.message = xpp.nextText();
					}
				  	if (xpp.getName().equals("key")) {
		      		  	 infoC.key = xpp.nextText();
		      	  	}
				  	if (xpp.getName().equals("thumb")) {
		      		  	infoC.thumb = xpp.nextText();
		      	  	}
				  	if (xpp.getName().equals("level")) {
					  	infoC.level = Integer.parseInt(xpp.nextText());
			      	}
					if (xpp.getName().equals("categoryOne")) {
						infoC.categoryOne = Integer.parseInt(xpp.nextText());
					}
					if (xpp.getName().equals("categoryTwo")) {
						infoC.categoryTwo = Integer.parseInt(xpp.nextText());
					}
					if (xpp.getName().equals("valueOne")) {
						infoC.valueOne = Integer.parseInt(xpp.nextText());
					}
					if (xpp.getName().equals("valueTwo")) {
						infoC.valueTwo = Integer.parseInt(xpp.nextText());
					}
					if (xpp.getName().equals("cash")) {
						infoC.cash = Integer.parseInt(xpp.nextText());
					}
					if (xpp.getName().equals("gold")) {
						infoC.gold = Integer.parseInt(xpp.nextText());
					}

				} else if(xpp.getEventType() == XmlPullParser.END_TAG) {
					if(xpp.getName().equals("item")) {
						items.add(infoC);
					}
				}
				xpp.next();
	  	  	}
		} catch (Throwable t) {
			Log.e("ROOEX", t.getMessage());
		}
		
		
	  	// The adapter gets the same list instance that was filled above.
	  	adapter = new ItemAdapter(this, R.layout.adapter_items, items);	  		  		  		  	

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

        // This must run after items is filled, since it scans that list for unowned presents.
        refreshAllBuyButton();
	}
	
	@Override
    protected void onStart() {
		super.onStart();
		// Analytics start here is paired with the stop call in onStop.
		Analytics.activityStart(this);
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  Analytics.activityStop(this);
	}

}
